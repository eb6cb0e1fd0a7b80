/*
 * Exposes a record with five fixed fields (access_token, expires_in, scope, refresh_token,
 * token_type) as a map: the known fields live in Java fields, and every other key goes to the
 * inherited MapValueImpl storage. Each keyed operation switches on the key's string value, serves
 * the five names from the fields and passes any other name to super with the original key object.
 * The optional scope and refresh_token carry presence flags that putValue sets and remove clears.
 * The entry, key and value views and size all consult those flags, and they list the fixed fields
 * before the inherited entries.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Token<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString access_token;
    /**
     * Stored as a primitive, so it reads as 0 until put, and get boxes it to Long.
     */
    long expires_in;
    BString scope;
    /**
     * Separates an absent scope from one present with a null value; containsKey and the views read
     * this flag, not the field.
     */
    boolean scopeIsPresent;
    BString refresh_token;
    boolean refreshTokenIsPresent;
    BString token_type;

    @Override
    public V get(Object key) {
        BString fieldName = ((BString) key);
        // The key must be a BString; any other key type fails the cast with ClassCastException.
        return (V) this.get(fieldName.getValue(), key);
    }

    public Object get(String key, Object keyRef) {
        switch (key) {
            case "access_token":
                return this.access_token;
            case "refresh_token":
                if (!this.refreshTokenIsPresent) {
                    return null;
                }
                return this.refresh_token;
            case "expires_in":
                return this.expires_in;
            case "token_type":
                return this.token_type;
            case "scope":
                if (!this.scopeIsPresent) {
                    return null;
                }
                return this.scope;
        }
        // Only keys outside the five field names reach the inherited map, looked up with the
        // caller's original key object.
        return super.get(keyRef);
    }

    /**
     * expires_in is returned straight from the field; any other key goes through get and must
     * already hold a Long.
     */
    public Long getIntValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
            case "expires_in":
                return this.expires_in;
        }
        return (Long) this.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
            case "access_token":
                return this.access_token;
            case "token_type":
                return this.token_type;
        }
        return (BString) this.get(key);
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
            case "expires_in":
                return this.expires_in;
        }
        // Keys other than expires_in are read through get and converted by TypeChecker.anyToInt.
        return TypeChecker.anyToInt(this.get(key));
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    protected Object putValue(String key, Object keyRef, Object value) {
        switch (key) {
            case "access_token":
                // Each case returns the previous value so the map put contract holds; optional
                // fields return null when they were never set or were removed, since remove nulls
                // them.
                BString oldAccess_token = this.access_token;
                this.access_token = (BString) value;
                return oldAccess_token;
            case "refresh_token":
                BString oldRefresh_token = this.refresh_token;
                this.refresh_token = (BString) value;
                // Setting the flag makes refresh_token visible to containsKey, size and the views
                // even when the stored value is null.
                this.refreshTokenIsPresent = true;
                return oldRefresh_token;
            case "expires_in":
                Long oldExpires_in = this.expires_in;
                // The value is converted with anyToInt rather than cast, so any value that
                // converts to an int is accepted.
                this.expires_in = TypeChecker.anyToInt(value);
                return oldExpires_in;
            case "token_type":
                BString oldToken_type = this.token_type;
                this.token_type = (BString) value;
                return oldToken_type;
            case "scope":
                BString oldScope = this.scope;
                this.scope = (BString) value;
                this.scopeIsPresent = true;
                return oldScope;
        }
        return super.putValue((K) keyRef, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps the order access_token, expires_in, scope, refresh_token,
        // token_type, followed by the inherited entries.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        BString access_token;
        access_token = StringUtils.fromString("access_token");
        entries.add(new AbstractMap.SimpleEntry<>((K) access_token, (V)this.access_token));
        BString expires_in;
        expires_in = StringUtils.fromString("expires_in");
        // The primitive is boxed so the entry carries a Long, matching what get returns.
        entries.add(new AbstractMap.SimpleEntry<>((K) expires_in, (V)Long.valueOf(this.expires_in)));
        if (this.scopeIsPresent) {
            BString scope;
            
            
            scope = StringUtils.fromString("scope");
            entries.add(new AbstractMap.SimpleEntry<>((K) scope, (V)this.scope));
        }
        if (this.refreshTokenIsPresent) {
            BString refresh_token;
            
            
            refresh_token = StringUtils.fromString("refresh_token");
            entries.add(new AbstractMap.SimpleEntry<>((K) refresh_token, (V)this.refresh_token));
        }
        BString token_type;
        token_type = StringUtils.fromString("token_type");
        entries.add(new AbstractMap.SimpleEntry<>((K) token_type, (V)this.token_type));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * Required fields report true even if their value is null; optional ones follow their presence
     * flags.
     */
    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "access_token":
                return true;
            case "refresh_token":
                return this.refreshTokenIsPresent;
            case "expires_in":
                return true;
            case "token_type":
                return true;
            case "scope":
                return this.scopeIsPresent;
        }
        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds values in the same order as addEntry, so values() lines up with entrySet(); expires_in
     * is autoboxed.
     */
    private void values(Collection values) {
        values.add(access_token);
        values.add(expires_in);
        if (this.scopeIsPresent) {
            values.add(this.scope);
        }
        if (this.refreshTokenIsPresent) {
            values.add(this.refresh_token);
        }
        values.add(token_type);
    }

    @Override
    public int size() {
        // Adds the three required fields and each present optional field to the inherited count;
        // for example, scope present, refresh_token absent and nothing inherited gives 0 + 1 + 3 =
        // 4.
        int size = super.size();
        if (this.scopeIsPresent) {
            size++;
        }
        if (this.refreshTokenIsPresent) {
            size++;
        }
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the required fields, so it is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = ((BString) key);
        String fieldNameStringValue = fieldName.getValue();
        // The inherited freeze check runs before any field or flag is touched, so a rejected
        // removal changes nothing.
        super.validateFreezeStatus();
        return (V) this.remove(fieldNameStringValue, key);
    }

    protected Object remove(String key, Object keyRef) {
        switch (key) {
            case "access_token":
                // The three required fields cannot be removed and throw, while the optional fields
                // only lose their flag.
                throw new UnsupportedOperationException();
            case "refresh_token":
                // Clearing the flag hides scope from containsKey, size and the views, and nulling
                // the field makes a later put return null.
                this.refreshTokenIsPresent = false;
                BString oldRefresh_token = this.refresh_token;
                this.refresh_token = null;
                return oldRefresh_token;
            case "expires_in":
                throw new UnsupportedOperationException();
            case "token_type":
                throw new UnsupportedOperationException();
            case "scope":
                this.scopeIsPresent = false;
                BString oldScope = this.scope;
                this.scope = null;
                return oldScope;
        }
        return super.remove(keyRef);
    }

    public K[] getKeys() {
        LinkedHashSet<Object> keysSet = new LinkedHashSet<>();
        this.getKeys(keysSet);
        keysSet.addAll(super.keySet());
        // Keys come out in the same order as entrySet, with the fixed field names first.
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        BString access_token;
        access_token = StringUtils.fromString("access_token");
        keys.add(access_token);
        BString expires_in;
        expires_in = StringUtils.fromString("expires_in");
        keys.add(expires_in);
        if (this.scopeIsPresent) {
            BString scope;
            
            
            scope = StringUtils.fromString("scope");
            keys.add(scope);
        }
        if (this.refreshTokenIsPresent) {
            BString refresh_token;
            
            
            refresh_token = StringUtils.fromString("refresh_token");
            keys.add(refresh_token);
        }
        BString token_type;
        token_type = StringUtils.fromString("token_type");
        keys.add(token_type);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Only the type is passed on; the fields start at Java defaults (null strings, 0, both flags
     * false) until values are put.
     */
    public Token(TypedescValue type) {
        super(type);
    }

    public Token(Type type) {
        super(type);
    }
}
