/*
 * Holds one integer field, trimCount, as an unboxed long that counts as always present, while any
 * other key is kept in the inherited MapValueImpl storage. Each operation takes a BString key,
 * switches on its string and either serves trimCount directly or delegates to the superclass. The
 * listings put trimCount first, and size adds one to the superclass count. trimCount can be
 * overwritten but not removed, and clear always throws.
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

/**
 * {@code TrimOverflowHandlerConfigurationReadonly} is the read-only value class of the
 * {@code TrimOverflowHandlerConfiguration} record, backed by {@link MapValueImpl}.
 *
 * @param <K> Type of the keys
 * @param <V> Type of the values
 */
public final class TrimOverflowHandlerConfigurationReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stored unboxed, so it reads as 0 until a value is put, and get boxes it to a Long on each
     * call.
     */
    long trimCount;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Every key must be a BString; any other key type fails this cast with ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "trimCount":
                return trimCount;
            default:
                break;
        }
        return super.get(key);
    }

    /**
     * Returns trimCount boxed; for other keys the stored value is cast to Long, which throws
     * ClassCastException if it holds another type.
     */
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "trimCount":
                return trimCount;
            default:
                break;
        }
        return (Long) get(key);
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "trimCount":
                return trimCount;
            default:
                break;
        }
        // Other keys are converted with TypeChecker.anyToInt instead of being cast.
        return TypeChecker.anyToInt(get(key));
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "trimCount":
                // The old value is boxed before the overwrite so it can be returned as the
                // previous value.
                Long previous = trimCount;
                // anyToInt converts the incoming object to a long, so the field holds a plain
                // number rather than the object passed in.
                trimCount = TypeChecker.anyToInt(value);
                return previous;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet entries) {
        // The entry holds a boxed copy taken now, so later writes to trimCount do not change an
        // entry already returned.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("trimCount"), trimCount));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "trimCount":
                // Always present, even while it still holds 0.
                return true;
            default:
                break;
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

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        values.add(trimCount);
    }

    @Override
    public int size() {
        // Example: with two other keys in the superclass map, size is 2 + 1 = 3.
        int size = super.size();
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so the per-field rules below apply only when it
        // passes.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "trimCount":
                // trimCount is required, so removing it throws.
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is allocated as BString[] sized exactly to the set, with trimCount first.
        return keys.toArray((K[]) (new BString[keys.size()]));
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("trimCount"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public TrimOverflowHandlerConfigurationReadonly(TypedescValue type) {
        super(type);
    }

    public TrimOverflowHandlerConfigurationReadonly(Type type) {
        super(type);
    }
}
