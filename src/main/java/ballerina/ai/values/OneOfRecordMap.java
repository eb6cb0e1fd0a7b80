/*
 * Backs a Ballerina map value whose record type requires one array field, oneOf, kept in a Java
 * field instead of the inherited MapValueImpl storage. Every operation casts the key to BString
 * and switches on its string value, serving "oneOf" from the field and every other key from the
 * inherited map. Listings put oneOf ahead of the inherited entries, and size adds one for it.
 * oneOf can be replaced but never removed, and clear is refused.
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
 * Value of an anonymous record type with a required array {@code oneOf} field.
 */
public final class OneOfRecordMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the oneOf array; it is null until first put, while containsKey already reports the key
     * as present.
     */
    ArrayValue oneOf;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Lookup by string name behind get; the key object is passed on only for the inherited
     * fallback.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "oneOf":
                return this.oneOf;
        }
        return super.get(key);
    }

    @Override 
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Putting oneOf returns the previous array, null the first time; a value that is not an
     * ArrayValue throws ClassCastException and leaves the field unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "oneOf":
                ArrayValue oldVal = this.oneOf;
                this.oneOf = (ArrayValue) value;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Each call builds a new set; the oneOf entry is an AbstractMap.SimpleEntry, so setValue on it
     * does not write back to the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> set) {
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("oneOf"), (V) this.oneOf));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * oneOf is always reported present, whatever its current value.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "oneOf":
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
        values.add((V) this.oneOf);
    }

    /**
     * Example: an inherited map with one extra key gives 1 + 1 = 2.
     */
    @Override
    public int size() {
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
     * Removing oneOf always throws UnsupportedOperationException because the field is required;
     * other keys are removed from the inherited map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "oneOf":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Keys come back as a BString array with oneOf first; an inherited key that is not a BString
     * would raise ArrayStoreException.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keysSet = new LinkedHashSet<>();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keysSet) {
        keysSet.add((K) StringUtils.fromString("oneOf"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    /**
     * A new value starts with oneOf null, which get returns until an array is put.
     */
    public OneOfRecordMap(TypedescValue type) {
        super(type);
    }


    public OneOfRecordMap(Type type) {
        super(type);
    }

}
