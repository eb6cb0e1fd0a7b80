/*
 * Wraps the inherited map without any fixed fields: each operation delegates to the superclass. It
 * adds a BString requirement on keys, returns fresh copies for the entry and value views, and
 * refuses clear. Keys are cast to BString before delegation, so another key type fails with
 * ClassCastException, and a null key fails at getValue before the inherited map is touched.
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
import java.util.Map;
import java.util.Set;

public final class PassthroughMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return (V) super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return (V) super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entries are copied into a new LinkedHashSet, so adding to or removing from the
        // returned set does not alter the map.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // The values are copied into a new list, so changes to the returned list do not alter the
        // map.
        ArrayList<V> values = new ArrayList<>();
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused even though this map has no fixed keys.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        // The freeze check runs after the key cast and before delegation.
        validateFreezeStatus();
        return (V) super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Collects the inherited keys, in their iteration order, into a BString array.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }    
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public PassthroughMap(TypedescValue type) {
        super(type);
    }
    
    public PassthroughMap(Type type) {
        super(type);
    }    
}
