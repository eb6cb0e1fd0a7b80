/*
 * Keeps a string-keyed record map with its "type" entry in a BString field and every other key in
 * the MapValueImpl base map. Each public map method reads the string inside the BString key and
 * switches on it, sending "type" to the field and any other name to the superclass. The entrySet,
 * values and getKeys views are rebuilt on each call, with "type" ahead of the base map's contents.
 * Since the field lies outside the base map, size counts one extra, and removing "type" or
 * clearing the map throws.
 */
package ballerina.ai._1.values;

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

public final class TypeRecordValue2<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for "type", kept apart from the base map; it remains null until a put on
     * "type".
     */
    BString type;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails the cast, and a null key fails when getValue is
        // called.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
        case "type":
            return this.type;
        default:
            return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        // Returns the field for "type"; for other keys the value comes from this.get and is cast,
        // so a non-string value raises ClassCastException.
        switch(key.getValue()) {
        case "type":
            return this.type;
        default:
            return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * The previous field value is returned, null on the first set; a value that is not a BString
     * fails the cast before assignment.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
        case "type":
            Object prevValue = this.type;
            this.type = (BString) value;
            return prevValue;
        default:
            return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The fixed entry goes in first, so iteration yields "type" before the base entries, which
        // keep the base set's order.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), this.type));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Answers true for "type" even while the field is null.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
        case "type":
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
        values.add(type);
    }

    @Override
    public int size() {
        // For a base map holding "a" and "b", the result is 3.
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
        // The base class's freeze check runs ahead of the key switch, so the "type" branch passes
        // through it too.
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
        case "type":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // For base keys "a" and "b", this returns ["type", "a", "b"]; the BString[] array raises
        // ArrayStoreException if it is given a key of another class.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("type"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public TypeRecordValue2(TypedescValue td) {
        super(td);
    }

    public TypeRecordValue2(Type type) {
        super(type);
    }
}
