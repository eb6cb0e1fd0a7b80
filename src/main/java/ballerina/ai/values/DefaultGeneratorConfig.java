/*
 * Wraps a Ballerina map with no fixed fields: every key and value is kept by the inherited
 * MapValueImpl storage. Each method only adds a BString key check, a copy or a refusal before
 * delegating.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DefaultGeneratorConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        // the cast rejects keys that are not BString
        ((BString) key).getValue();
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        ((BString) key).getValue();
        // Reached only after the cast above has accepted the key as a BString.
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // A new set is returned, so adding to or removing from it leaves the map untouched.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        ((BString) key).getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        // Copied into a new list, so callers may change the list without affecting the map.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int result = super.size();
        // With no field-backed keys, the count is just the inherited one.
        result = result + 0;
        return result;
    }

    @Override
    public void clear() {
        // Always throws; entries can only be dropped one at a time through remove.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        ((BString) key).getValue();
        // Runs after the key cast, so a non-BString key fails with ClassCastException before the
        // freeze check.
        super.validateFreezeStatus();
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());
        // Returns the inherited keys as a BString array, in the inherited key order.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public DefaultGeneratorConfig(TypedescValue type) {
        super(type);
    }

    public DefaultGeneratorConfig(Type type) {
        super(type);
    }
}
