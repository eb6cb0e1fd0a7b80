/*
 * Represents a record with two required fields, dense (an array value) and sparse (a map value),
 * as a map. The two named fields are held in Java fields, and any other key falls through to the
 * inherited map storage. Each map operation turns the BString key into a Java string and switches
 * on it, so the two field names never reach the inherited storage. The whole-map views (entrySet,
 * values, getKeys and size) list dense, then sparse, then the inherited entries. The two fields
 * can be replaced but not removed, and clear is refused, so size always counts them.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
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
 * Implementation of Ballerina record type 'ai:HybridVector'.
 */
public final class $HybridVector<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Stays null until putValue stores an array, yet containsKey still reports dense as present
     * and size still counts it.
     */
    ArrayValue dense;
    MapValue sparse;

    @Override
    public V get(Object key) {
        // A key that is not a BString makes this cast throw ClassCastException, and a null key
        // fails with NullPointerException before any lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "sparse":
                return sparse;
            case "dense":
                return dense;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "sparse":
                MapValue oldSparse = sparse;
                // The cast runs before the assignment, so a non-map value throws
                // ClassCastException and leaves the previous sparse value in place.
                sparse = (MapValueImpl) value;
                return oldSparse;
            case "dense":
                ArrayValue oldDense = dense;
                dense = (ArrayValue) value;
                return oldDense;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet<>();
        addEntry(entries);
        // Inherited entries are appended after the two field entries, so iteration order is dense,
        // sparse, then any other keys.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("dense"), dense));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sparse"), sparse));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "sparse":
                return true;
            case "dense":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List entries = new ArrayList<>();
        values(entries);
        entries.addAll(super.values());
        return entries;
    }

    private void values(Collection entries) {
        entries.add(dense);
        entries.add(sparse);
    }

    @Override
    public int size() {
        int size = super.size();
        // The two required fields never sit in the inherited storage, so they are added here; with
        // no extra keys the result is 2.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the field dispatch, so it applies to every key, including
        // dense and sparse, which then throw.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "sparse":
                throw new UnsupportedOperationException();
            case "dense":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // Keys follow the same order as entrySet and values, dense, sparse, then inherited keys,
        // which keeps positions aligned across the three views.
        return (K[]) entries.toArray(new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet entries) {
        entries.add(StringUtils.fromString("dense"));
        entries.add(StringUtils.fromString("sparse"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $HybridVector(TypedescValue type) {
        super(type);
    }

    public $HybridVector(Type type) {
        super(type);
    }
}
