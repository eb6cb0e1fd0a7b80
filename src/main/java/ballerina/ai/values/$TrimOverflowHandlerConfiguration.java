/*
 * Keeps a configuration record whose only fixed key, trimCount, is stored as a primitive long,
 * while any other key goes into the inherited map. Reads box the long when a generic object is
 * needed, and writes convert the incoming value through TypeChecker.anyToInt, so the field never
 * holds a non-integer. trimCount is always a member, counted in size and listed first, and cannot
 * be removed. Because the field is a primitive, it reads as 0 before any write.
 */
package ballerina.ai.values;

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

public final class $TrimOverflowHandlerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Primitive storage means an unset value reads as 0, not null; containsKey still reports the
     * key as present.
     */
    long trimCount;

    @Override
    public V get(Object keyObject) {
        BString key = (BString) keyObject;
        // Non-BString keys fail the cast with ClassCastException.
        return (V) get(key.getValue(), keyObject);
    }

    public Object get(String key, Object keyObject) {
        switch (key) {
            case "trimCount":
                // The long is autoboxed to a Long on the way out, because this method returns
                // Object.
                return trimCount;
            default:
                return super.get(keyObject);
        }
    }

    /**
     * Boxed accessor: trimCount is boxed from the field, while any other key's value is fetched
     * through get and cast to Long.
     */
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "trimCount":
                return trimCount;
            default:
                return (Long) get(key);
        }
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "trimCount":
                return trimCount;
            default:
                return TypeChecker.anyToInt(get(key));
        }
    }

    @Override
    protected V putValue(K keyObject, V newValue) {
        BString key = (BString) keyObject;
        return (V) putValue(key.getValue(), keyObject, newValue);
    }

    /**
     * The old value is captured before the assignment and returned boxed; for example, the first
     * write of 5 returns 0 and leaves 5 in the field.
     */
    protected Object putValue(String key, Object keyObject, Object newValue) {
        Object oldValue;
        switch (key) {
            case "trimCount":
                oldValue = this.trimCount;
                // The conversion through TypeChecker.anyToInt happens here, so a value it cannot
                // turn into an int surfaces from this put.
                this.trimCount = TypeChecker.anyToInt(newValue);
                return oldValue;
            default:
                return super.putValue((K) keyObject, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("trimCount"), this.trimCount));
    }

    @Override
    public boolean containsKey(Object keyObject) {
        BString key = (BString) keyObject;
        return containsKey(key.getValue(), keyObject);
    }

    public boolean containsKey(String key, Object keyObject) {
        // trimCount is always reported as present; other keys are checked in the inherited map.
        switch (key) {
            case "trimCount":
                return true;
            default:
                return super.containsKey(keyObject);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void values(Collection list) {
        list.add(trimCount);
    }

    @Override
    public int size() {
        int size = super.size();
        size = size + 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        BString key = (BString) keyObject;
        // The freeze check runs before dispatch, so a frozen value fails even for keys the
        // superclass holds.
        super.validateFreezeStatus();
        return (V) remove(key.getValue(), keyObject);
    }

    protected Object remove(String key, Object keyObject) {
        Object removedValue;
        switch (key) {
            // Removing the fixed key always throws; only inherited keys can be removed.
            case "trimCount":
                throw new UnsupportedOperationException();
            default:
                removedValue = super.remove(keyObject);
                break;
        }
        return removedValue;
    }

    public K[] getKeys() {
        // The key set is copied into a BString array of exact size, with trimCount first.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        BString[] resultArray = new BString[keys.size()];
        return keys.toArray((K[]) resultArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("trimCount"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Each constructor hands its type argument, either a typedesc value or a type, to the
     * superclass unchanged.
     */
    public $TrimOverflowHandlerConfiguration(TypedescValue type) {
        super(type);
    }

    public $TrimOverflowHandlerConfiguration(Type type) {
        super(type);
    }
}
