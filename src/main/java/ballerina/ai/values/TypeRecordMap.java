/*
 * Backs a Ballerina map value whose record type requires one string field, type, kept in a Java
 * field instead of the inherited MapValueImpl storage. Each operation casts the key to BString and
 * routes "type" to the field and every other key to the inherited map, and getStringValue reads
 * the field directly. Listings put type first, and size adds one for it. type can be replaced but
 * not removed, and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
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
 * Value of an anonymous record type with a required string {@code type} field.
 */
public final class TypeRecordMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the type string; it is null until first put, though containsKey reports it present
     * from the start.
     */
    BString type;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Lookup by string name behind get; the key object is used only for the inherited fallback.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "type":
                return this.type;
        }
        return super.get(key);
    }

    /**
     * Returns type straight from the field; any other name goes through get, and a stored value
     * that is not a BString fails with ClassCastException.
     */
    @Override
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "type":
                return this.type;
        }
        return (BString) get(fieldName);
    }

    @Override 
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Putting type returns the old string, null the first time; a value that is not a BString
     * throws ClassCastException before the field changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "type":
                BString oldVal = this.type;
                this.type = (BString) value;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new set on each call; the type entry is an AbstractMap.SimpleEntry, so setValue on
     * it leaves the field unchanged.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> set) {
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("type"), (V) this.type));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * type is always reported present, even while the field is null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "type":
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
        values.add((V) this.type);
    }

    /**
     * Example: with three extra keys in the inherited map, size is 3 + 1 = 4.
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
     * Removing type always throws UnsupportedOperationException because the field is required;
     * other keys are removed from the inherited map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "type":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Keys come back as a BString array with type first; an inherited key that is not a BString
     * would raise ArrayStoreException.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keysSet = new LinkedHashSet<>();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keysSet) {
        keysSet.add((K) StringUtils.fromString("type"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    /**
     * A new value starts with type null, which both get and getStringValue return until a string
     * is put.
     */
    public TypeRecordMap(TypedescValue type) {
        super(type);
    }


    public TypeRecordMap(Type type) {
        super(type);
    }

}
