/*
 * Represents a record value with no fixed fields, so every entry lives in the inherited runtime
 * map and each override only wraps the parent's behaviour. Each key-based call casts its key to
 * BString before delegating, so keys of any other type are rejected with ClassCastException.
 * Entry, value and key views come back as new collections in the parent's iteration order, removal
 * runs the parent's freeze-status check first, and clearing is refused.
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

/**
 * {@code EmptyRecordValue6} provides a mutable {@code MapValue} implementation for an anonymous record
 * without declared fields.
 *
 * @param <K> Type of the Key
 * @param <V> Type of the Value
 */
public final class EmptyRecordValue6<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The cast to BString throws ClassCastException for any other key type before the parent
     * lookup.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        String k = ((BString) key).getValue();
        return super.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        String k = ((BString) key).getValue();
        return super.putValue(key, value);
    }

    /**
     * Builds a new LinkedHashSet from the parent's entries, so changes to it are not seen by this
     * map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entrySetData = new LinkedHashSet<>();
        entrySetData.addAll(super.entrySet());
        return entrySetData;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = ((BString) key).getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List valueList = new ArrayList();
        valueList.addAll(super.values());
        return valueList;
    }

    /**
     * Counts only the parent's entries, as no fixed fields exist; keys a and b give 2.
     */
    @Override
    public int size() {
        int size = 0;
        size += super.size();
        size += 0;
        return size;
    }

    /**
     * Always throws UnsupportedOperationException; remove keys one by one to empty the value.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String k = ((BString) key).getValue();
        super.validateFreezeStatus();
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K[] getKeys() {
        Set entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.keySet());
        return (K[]) entrySet.toArray(new BString[entrySet.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public EmptyRecordValue6(TypedescValue type) {
        super(type);
    }

    public EmptyRecordValue6(Type type) {
        super(type);
    }
}
