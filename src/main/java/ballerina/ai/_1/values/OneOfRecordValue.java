/*
 * Keeps a string-keyed record map whose "oneOf" entry is held in a dedicated ArrayValue field,
 * while every other key lives in the MapValueImpl base map. Each public map method turns the
 * BString key into a Java string and switches on it, sending "oneOf" to the field and any other
 * name to the superclass. The entrySet, values and getKeys views are rebuilt on every call, with
 * the "oneOf" entry first and the base map's contents after it. Because the field sits outside the
 * base map, size adds one, and removing "oneOf" or clearing the map throws.
 */
package ballerina.ai._1.values;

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

public final class OneOfRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the "oneOf" value outside the base map; it stays null until a put on "oneOf" sets it.
     */
    ArrayValue oneOf;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails this cast, and a null key fails when getValue is
        // called on it.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
        case "oneOf":
            return this.oneOf;
        default:
            return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous field value, which is null on the first set; a value that is not an
     * ArrayValue fails the cast before the field is replaced.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
        case "oneOf":
            Object prevValue = this.oneOf;
            this.oneOf = (ArrayValue) value;
            return prevValue;
        default:
            return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Adding the fixed entry first makes iteration yield "oneOf" and then the base entries in
        // the order the base set gives them.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("oneOf"), this.oneOf));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Reports "oneOf" as present even while the field is still null.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
        case "oneOf":
            return true;
        default:
            return super.containsKey(key);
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
        values.add(oneOf);
    }

    @Override
    public int size() {
        // With base keys "a" and "b", this returns 3.
        int count = super.size();
        count++;
        return count;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // The base class's freeze check runs before the key dispatch, so it also applies to the
        // "oneOf" case.
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
        case "oneOf":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // With base keys "a" and "b", this returns ["oneOf", "a", "b"]; the array is allocated as
        // BString[], so a key of another class would raise ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("oneOf"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public OneOfRecordValue(TypedescValue td) {
        super(td);
    }

    public OneOfRecordValue(Type type) {
        super(type);
    }
}
