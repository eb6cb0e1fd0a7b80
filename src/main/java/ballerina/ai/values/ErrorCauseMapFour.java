package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;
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
 * Record-like map that keeps the "cause" field in a Java field instead of the inherited storage;
 * every map operation below routes that one key to the field and all other keys to the superclass.
 */
public final class ErrorCauseMapFour<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ErrorValue cause;

    @Override
    public V get(Object obj) {
        // Every key must be a BString; any other key type fails the cast with ClassCastException.
        return (V) get(((BString) obj).getValue(), obj);
    }

    public Object get(String key, Object accessKey) {
        switch (key) {
            case "cause":
                // Returns the field even when it was never set, so a missing cause reads as null
                // rather than falling through to the superclass.
                return this.cause;
            default:
                return super.get(accessKey);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String key, Object accessKey, Object value) {
        switch (key) {
            case "cause":
                ErrorValue oldValue = this.cause;
                // Only an ErrorValue may be stored under "cause"; any other value fails this cast
                // before the field changes.
                this.cause = (ErrorValue) value;
                return oldValue;
            default:
                return super.putValue((K) accessKey, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps "cause" first, ahead of the superclass entries in their own order.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // The entry is a snapshot: setValue on it does not update the field.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("cause"), this.cause));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object accessKey) {
        switch (key) {
            case "cause":
                // Always true, even while the field is still null, because the key is treated as
                // always present.
                return true;
            default:
                return super.containsKey(accessKey);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.cause);
    }

    @Override
    public int size() {
        int size = super.size();
        // Counts the "cause" field on top of the superclass entries, e.g. two stored keys report a
        // size of 3.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the fixed "cause" key, so it is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {

        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the key dispatch, so a frozen map fails here even for
        // "cause".
        super.validateFreezeStatus();
        return (V)remove(fieldName,key);
    }

    protected Object remove(String key, Object accessKey) {
        switch (key) {
            case "cause":
                // "cause" cannot be removed; only keys held by the superclass can.
                throw new UnsupportedOperationException();
            default:
                return super.remove(accessKey);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so K must be BString for callers that read it as K[].
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("cause"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ErrorCauseMapFour(TypedescValue type) {
        super(type);
    }

    public ErrorCauseMapFour(Type type) {
        super(type);
    }
}
