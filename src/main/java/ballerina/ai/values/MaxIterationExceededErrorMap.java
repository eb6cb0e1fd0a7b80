/*
 * Backs a Ballerina map value whose record type requires one field, steps, kept in a Java field
 * instead of the inherited MapValueImpl storage. Each public operation casts the key to BString,
 * takes its string value and routes "steps" to the field, while all other keys go to the inherited
 * map. Listings put steps first and then the inherited entries, and size adds one for it. steps
 * can be replaced but not removed, and clear is refused.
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
 * Value of the anonymous record type used by {@code MaxIterationExceededError}, with a required
 * {@code steps} field.
 */
public final class MaxIterationExceededErrorMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the steps array; it stays null until a value is put under "steps", yet containsKey
     * reports the key as present from the start.
     */
    ArrayValue steps;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Lookup by string name used by get; the original key object is only needed for the inherited
     * fallback.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "steps":
                return this.steps;
        }
        return super.get(key);
    }

    @Override 
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Replacing steps returns the previous array, null on the first put; a value that is not an
     * ArrayValue fails with ClassCastException before the field changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "steps":
                ArrayValue oldVal = this.steps;
                this.steps = (ArrayValue) value;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh set on each call; the steps entry is an AbstractMap.SimpleEntry, so setValue
     * on it changes only that entry and not the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> set) {
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("steps"), (V) this.steps));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * steps counts as present whatever its value, including null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "steps":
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

    private void values(Collection<V> values) {
        values.add((V) this.steps);
    }

    @Override
    public int size() {
        // Example: with two extra keys in the inherited map, size is 2 + 1 = 3.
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
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing steps always throws UnsupportedOperationException because the record requires it;
     * any other key is removed from the inherited map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "steps":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Returns the keys as a BString array with steps first; a key in the inherited map that is not
     * a BString would raise ArrayStoreException.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keysSet = new LinkedHashSet<>();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keysSet) {
        keysSet.add((K) StringUtils.fromString("steps"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public MaxIterationExceededErrorMap(TypedescValue type) {
        super(type);
    }


    public MaxIterationExceededErrorMap(Type type) {
        super(type);
    }

}
