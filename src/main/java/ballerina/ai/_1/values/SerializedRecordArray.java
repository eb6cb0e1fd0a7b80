/*
 * Represents a Ballerina record with no fixed fields. Every key lives in the inherited
 * MapValueImpl storage, and each override delegates to it. Keys are still cast to BString, so a
 * key of another type fails with ClassCastException. entrySet, values and getKeys return new
 * collections in the inherited order, and clear is rejected.
 */
package ballerina.ai._1.values;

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

public final class SerializedRecordArray<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        String str = ((BString) key).getValue();
        return super.get(key);
    }

    @Override
    protected V putValue(K k, V v) {
        String str = ((BString) k).getValue();
        return super.putValue(k, v);
    }

    /**
     * Copies the inherited entries into a new set, so edits to the result do not reach the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String str = ((BString) key).getValue();
        return super.containsKey(key);
    }

    /**
     * Returns a new list of the inherited values, detached from the record.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    @Override
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }

    /**
     * clear always throws UnsupportedOperationException, so keys can only be removed one at a
     * time.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before delegation, so when it fails nothing is removed.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return super.remove(key);
    }

    /**
     * Inherited keys are copied into a BString array in their iteration order.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public SerializedRecordArray(TypedescValue type) {
        super(type);
    }

    public SerializedRecordArray(Type type) {
        super(type);
    }
}
