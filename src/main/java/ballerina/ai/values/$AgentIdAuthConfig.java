/*
 * Stores the fields of an authentication-configuration record in plain Java fields while still
 * presenting the value as a map keyed by BString. Every map operation switches on the key's string
 * value. A recognised field name is served from its field, and any other key falls through to the
 * MapValueImpl superclass, which holds the extra entries. The optional clientSecret and scopes
 * fields each pair with a presence flag that get, containsKey, entrySet, values, getKeys and size
 * all consult, so a field whose flag is off reads as absent. The other five fields always count as
 * present and cannot be removed.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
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

/**
 * Every override casts its key to BString, so a key of another type fails with ClassCastException
 * before any lookup.
 */
public final class $AgentIdAuthConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString baseAuthUrl;

    BString clientId;

    BString clientSecret;
    /**
     * Set by putValue and cleared by remove; while it is false, clientSecret is skipped by every
     * read and the key reads as missing.
     */
    boolean $clientSecret$isPresent;

    BString redirectUri;

    Object scopes;
    boolean $scopes$isPresent;

    /**
     * Primitive, so it reads false before any put, and putValue unboxes the incoming Boolean,
     * which throws NullPointerException for a null value.
     */
    boolean isPkceEnabled;

    Object secureSocket;

    @Override
    public V get(Object key) {
        // Unwraps the key once: the plain string drives the field switch, and the original BString
        // is kept for the superclass fallback.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Optional fields return null while their flag is false, and required fields return their
     * field directly. So get of clientId before any put also yields null, but containsKey still
     * reports that key.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "clientSecret":
                if (!(($clientSecret$isPresent))) {
                    return null;
                }
                return clientSecret;
            case "scopes":
                if (!(($scopes$isPresent))) {
                    return null;
                }
                return scopes;
            case "secureSocket":
                return secureSocket;
            case "clientId":
                return clientId;
            case "isPkceEnabled":
                return isPkceEnabled;
            case "baseAuthUrl":
                return baseAuthUrl;
            case "redirectUri":
                return redirectUri;
        }
        // Names the record does not declare are looked up in the inherited map storage with the
        // original key.
        return super.get(key);
    }

    /**
     * Reads isPkceEnabled straight from the field; any other key goes through get and is cast to
     * Boolean, so a value of another type throws ClassCastException.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "isPkceEnabled":
                return isPkceEnabled;
        }
        return (Boolean) get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "clientId":
                return clientId;
            case "baseAuthUrl":
                return baseAuthUrl;
            case "redirectUri":
                return redirectUri;
        }
        return (BString) get(key);
    }

    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "isPkceEnabled":
                return isPkceEnabled;
        }
        return (Boolean) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Writes the matching field and returns what the field held before. Optional fields also get
     * their flag set, so putting a null still makes the key present. Unknown names are stored by
     * the superclass.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "clientSecret": {
                BString old = clientSecret;
                clientSecret = (BString) value;
                var present = true;
                $clientSecret$isPresent = present;
                return old;
            }
            case "scopes": {
                Object old = scopes;
                scopes = value;
                var present = true;
                $scopes$isPresent = present;
                return old;
            }
            case "secureSocket": {
                Object old = secureSocket;
                secureSocket = value;
                return old;
            }
            case "clientId": {
                BString old = clientId;
                clientId = (BString) value;
                return old;
            }
            case "isPkceEnabled": {
                Boolean old = isPkceEnabled;
                isPkceEnabled = (Boolean) value;
                return old;
            }
            case "baseAuthUrl": {
                BString old = baseAuthUrl;
                baseAuthUrl = (BString) value;
                return old;
            }
            case "redirectUri": {
                BString old = redirectUri;
                redirectUri = (BString) value;
                return old;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Appends entries in a fixed order, which becomes the iteration order of entrySet; optional
     * entries appear only while their flag is set.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("baseAuthUrl"), this.baseAuthUrl));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("clientId"), this.clientId));
        if (($clientSecret$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("clientSecret"), this.clientSecret));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("redirectUri"), this.redirectUri));
        if (($scopes$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("scopes"), this.scopes));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("isPkceEnabled"), this.isPkceEnabled));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), this.secureSocket));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Required names answer true unconditionally, even while their field is still null; optional
     * names answer their flag.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "clientSecret":
                return $clientSecret$isPresent;
            case "scopes":
                return $scopes$isPresent;
            case "secureSocket":
                return true;
            case "clientId":
                return true;
            case "isPkceEnabled":
                return true;
            case "baseAuthUrl":
                return true;
            case "redirectUri":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.baseAuthUrl);
        collection.add(this.clientId);
        if (($clientSecret$isPresent)) {
            collection.add(this.clientSecret);
        }
        collection.add(this.redirectUri);
        if (($scopes$isPresent)) {
            collection.add(this.scopes);
        }
        collection.add(this.isPkceEnabled);
        collection.add(this.secureSocket);
    }

    @Override
    public int size() {
        int size = super.size();
        if (($clientSecret$isPresent)) {
            size++;
        }
        if (($scopes$isPresent)) {
            size++;
        }
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    /**
     * An optional field has its flag cleared and its field nulled, and its old content is
     * returned. A required field throws UnsupportedOperationException, and other names are removed
     * from the superclass map.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "clientSecret": {
                $clientSecret$isPresent = false;
                BString old = clientSecret;
                clientSecret = null;
                return old;
            }
            case "scopes": {
                $scopes$isPresent = false;
                Object old = scopes;
                scopes = null;
                return old;
            }
            case "secureSocket": {
                throw new UnsupportedOperationException();
            }
            case "clientId": {
                throw new UnsupportedOperationException();
            }
            case "isPkceEnabled": {
                throw new UnsupportedOperationException();
            }
            case "baseAuthUrl": {
                throw new UnsupportedOperationException();
            }
            case "redirectUri": {
                throw new UnsupportedOperationException();
            }
        }
        return super.remove(key);
    }

    /**
     * Returns the keys as a BString array in the same order as entrySet: field names first, then
     * superclass keys.
     */
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("baseAuthUrl"));
        set.add(StringUtils.fromString("clientId"));
        if (($clientSecret$isPresent)) {
            set.add(StringUtils.fromString("clientSecret"));
        }
        set.add(StringUtils.fromString("redirectUri"));
        if (($scopes$isPresent)) {
            set.add(StringUtils.fromString("scopes"));
        }
        set.add(StringUtils.fromString("isPkceEnabled"));
        set.add(StringUtils.fromString("secureSocket"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    /**
     * The constructors only pass the type information up, so each field starts at its Java
     * default, null or false, and both presence flags start false.
     */
    public $AgentIdAuthConfig(TypedescValue typedesc) {
        super(typedesc);
    }

    public $AgentIdAuthConfig(Type type) {
        super(type);
    }
}
