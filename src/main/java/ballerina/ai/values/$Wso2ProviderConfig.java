/*
 * Stores a Ballerina map record whose two keys, serviceUrl and accessToken, live in Java fields.
 * Every other key falls through to the inherited MapValueImpl storage. Each map operation first
 * casts the key to BString and switches on its text, then either answers from the fields or
 * delegates to super. Both field keys always count as present, even before any value is put. So
 * they show up in size, containsKey, keys, entries and values, and they can never be removed.
 * Field entries come before inherited entries in every listing.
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

public final class $Wso2ProviderConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the serviceUrl value; it is null until a put, yet the key is still reported as
     * present.
     */
    BString serviceUrl;

    BString accessToken;

    @Override
    public V get(Object key) {
        // The cast throws ClassCastException for any key that is not a BString, so non-string keys
        // never reach the field switch.
        String fieldName = ((BString) key).getValue();
        return (V) get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                return serviceUrl;
            case "accessToken":
                return accessToken;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        String fieldName = key.getValue();
        switch (fieldName) {
            case "serviceUrl":
                return serviceUrl;
            case "accessToken":
                return accessToken;
        }
        // Other keys go through get and the result is cast, so a non-string value stored under an
        // extra key throws ClassCastException here.
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        return (V) putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "serviceUrl": {
                Object oldValue = serviceUrl;
                // null passes this cast, but a non-BString value throws ClassCastException; the
                // previous value, possibly null, is returned.
                serviceUrl = (BString) value;
                return oldValue;
            }
            case "accessToken": {
                Object oldValue = accessToken;
                accessToken = (BString) value;
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        // Field entries are added first, so iteration runs serviceUrl, accessToken, then inherited
        // keys; the result is a new set.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("serviceUrl"), serviceUrl));
        entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("accessToken"), accessToken));
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        return containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                // Returns true even when no value was ever put, which keeps it consistent with
                // size and getKeys.
                return true;
            case "accessToken":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        collection.add(serviceUrl);
        collection.add(accessToken);
    }

    @Override
    public int size() {
        int result = super.size();
        // Adds the two field keys, which always count; with one extra inherited key the result is
        // 1 + 2 = 3.
        result = result + 2;
        return result;
    }

    @Override
    public void clear() {
        // Always throws, since the two field keys can never be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the field switch, for field keys and extra keys
        // alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                // Neither field key can be removed; the caller gets UnsupportedOperationException
                // instead.
                throw new UnsupportedOperationException();
            case "accessToken":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Returns a BString array with serviceUrl and accessToken first and inherited keys after,
        // in the order the LinkedHashSet kept.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("serviceUrl"));
        keys.add(StringUtils.fromString("accessToken"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Wso2ProviderConfig(TypedescValue type) {
        super(type);
    }

    public $Wso2ProviderConfig(Type type) {
        super(type);
    }
}
