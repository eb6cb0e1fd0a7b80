/*
 * Holds a map value with four required entries, "name", "description", "parameters" and "caller",
 * plus an optional "auth", each kept in its own Java field, while unknown keys go to the inherited
 * MapValueImpl storage. Every keyed operation switches on the key's text. The views and size list
 * the four required fields, then auth when authPresent is set, then the base map's entries. The
 * required fields are reported present from construction and cannot be removed, whereas auth
 * appears only after a put and can be removed again, which clears its flag.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;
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

public final class ToolConfigReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The four required fields start null but are reported present from construction; name and
     * description are typed BString, parameters accepts any Object, and caller must be an FPValue.
     */
    BString name;
    BString description;
    Object parameters;
    FPValue caller;
    // Whether the optional "auth" field has been set.
    boolean authPresent;
    /**
     * Valid only while authPresent is true; like parameters, it is stored without a cast.
     */
    Object auth;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so any other key type throws ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "name":
                return name;
            case "description":
                return description;
            case "parameters":
                return parameters;
            case "caller":
                return caller;
            case "auth":
                // An absent auth yields null regardless of what the field holds.
                if (!this.authPresent) {
                    return null;
                }
                return auth;
            default:
                break;
        }

        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {

        // Only name and description are answered directly; every other key, including parameters
        // and caller, goes through get and the BString cast, so a non-string value there throws
        // ClassCastException.
        switch ((key).getValue()) {
            case "name":
                return name;
            case "description":
                return description;
            default:
                break;
        }

        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString oldName = name;
                // The casts for name, description and caller throw ClassCastException on a wrong
                // type before the field changes; each branch returns the previous value.
                name = (BString) value;
                return oldName;
            case "description":
                BString oldDescription = description;
                description = (BString) value;
                return oldDescription;
            case "parameters":
                Object oldParameters = parameters;
                parameters = value;
                return oldParameters;
            case "caller":
                FPValue oldCaller = caller;
                caller = (FPValue) value;
                return oldCaller;
            case "auth":
                Object oldAuth = auth;
                auth = value;
                // Setting the flag makes auth visible to get, containsKey, the views and size.
                authPresent = true;
                return oldAuth;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Base-map entries are appended after the field entries, so iteration starts with the
        // fixed field order.
        LinkedHashSet entrySet = new LinkedHashSet();

        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Order is name, description, parameters, caller, then auth if present; a required field
        // that was never put appears with a null value.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), name));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("parameters"), parameters));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("caller"), caller));

        if (authPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("auth"), auth));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "name":
                return true;
            case "description":
                return true;
            case "parameters":
                return true;
            case "caller":
                return true;
            case "auth":
                // Only auth depends on a flag; the four required names answer true
                // unconditionally.
                return authPresent;
            default:
                break;
        }

        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();

        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        // Mirrors addEntry's order and condition, so values() and entrySet() correspond element by
        // element.
        values.add(name);
        values.add(description);
        values.add(parameters);
        values.add(caller);

        if (authPresent) {
            values.add(auth);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (authPresent) {
            size++;
        }
        // The fixed 4 counts the required fields. Example: with auth set and one extra key, 1 + 1
        // + 4 gives 6.
        return size + 4;
    }

    @Override
    public void clear() {
        // clear always throws, because the four required fields cannot be emptied.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, ahead of both the required-field exceptions and
        // auth's removal.
        validateFreezeStatus();

        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String key, Object keyRef) {

        switch (key) {
            // record fields.
            case "name":
                // Each required field refuses removal by throwing.
                throw new UnsupportedOperationException();
            case "description":
                throw new UnsupportedOperationException();
            case "parameters":
                throw new UnsupportedOperationException();
            case "caller":
                throw new UnsupportedOperationException();
            case "auth":
                // Dropping the flag and nulling auth together hides it from every view and from
                // size; the old value is returned.
                this.authPresent = false;
                Object value = this.auth;
                this.auth = null;
                return value;
            default:
                return super.remove(keyRef);
        }
    }

    public K[] getKeys() {

        // Field keys come first, then base-map keys, matching entrySet, and the result is copied
        // into a BString array.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("description"));
        keys.add(StringUtils.fromString("parameters"));
        keys.add(StringUtils.fromString("caller"));

        if (authPresent) {
            keys.add(StringUtils.fromString("auth"));
        }
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only forward the type to MapValueImpl, so auth starts absent and the
     * required fields start null.
     */
    public ToolConfigReadonly(TypedescValue type) {
        super(type);
    }

    public ToolConfigReadonly(Type type) {
        super(type);
    }
}
