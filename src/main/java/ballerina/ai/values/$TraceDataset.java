/*
 * Represents a dataset record as a map with four fixed keys, id, name, description and threads,
 * held in typed fields, with any further keys kept in the inherited map. Unlike the chat message
 * types, none of the fixed keys is optional, so there are no presence flags. Each fixed key is
 * always a member, always counted, and can never be removed. Every method resolves the BString key
 * to a Java string and switches to either a field or the superclass. Enumeration always lists id,
 * name, description and threads first, in that order, whatever order the switches use, and then
 * the inherited entries.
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

public final class $TraceDataset<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The three string fields default to null until a put fills them, yet they still count as
     * present keys.
     */
    BString id;
    BString name;
    BString description;
    /**
     * Kept as an ArrayValue; a put with any other kind of value fails the cast.
     */
    ArrayValue threads;

    @Override
    public V get(Object keyObject) {
        BString key = (BString) keyObject;
        // The BString cast rejects other key types with ClassCastException before any lookup takes
        // place.
        return (V) get(key.getValue(), keyObject);
    }

    public Object get(String key, Object keyObject) {
        // The order of the cases does not affect the result, because each key maps to exactly one
        // field.
        switch (key) {
            case "description":
                return description;
            case "threads":
                return threads;
            case "id":
                return id;
            case "name":
                return name;
            default:
                return super.get(keyObject);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "description":
                return description;
            case "id":
                return id;
            case "name":
                return name;
            default:
                return (BString) get(key);
        }
    }

    @Override
    protected V putValue(K keyObject, V newValue) {
        BString key = (BString) keyObject;
        return (V) putValue(key.getValue(), keyObject, newValue);
    }

    /**
     * Each fixed key swaps its field and returns the old value, which is null for a first write;
     * other keys are stored by the superclass.
     */
    protected Object putValue(String key, Object keyObject, Object newValue) {
        Object oldValue;
        switch (key) {
            case "description":
                oldValue = this.description;
                this.description = (BString) newValue;
                return oldValue;
            case "threads":
                oldValue = this.threads;
                // The cast to ArrayValue happens at write time, so a value of the wrong type never
                // reaches the field.
                this.threads = (ArrayValue) newValue;
                return oldValue;
            case "id":
                oldValue = this.id;
                this.id = (BString) newValue;
                return oldValue;
            case "name":
                oldValue = this.name;
                this.name = (BString) newValue;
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
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), this.id));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("threads"), this.threads));
    }

    @Override
    public boolean containsKey(Object keyObject) {
        BString key = (BString) keyObject;
        return containsKey(key.getValue(), keyObject);
    }

    public boolean containsKey(String key, Object keyObject) {
        // All four fixed keys report true even while their fields are still null.
        switch (key) {
            case "description":
                return true;
            case "threads":
                return true;
            case "id":
                return true;
            case "name":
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
        list.add(id);
        list.add(name);
        list.add(description);
        list.add(threads);
    }

    @Override
    public int size() {
        int size = super.size();
        size = size + 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        BString key = (BString) keyObject;
        // The freeze check runs before the key is examined, so a frozen value raises that failure
        // instead of UnsupportedOperationException.
        super.validateFreezeStatus();
        return (V) remove(key.getValue(), keyObject);
    }

    protected Object remove(String key, Object keyObject) {
        Object removedValue;
        // Every fixed key throws; only keys held in the inherited map can actually be removed.
        switch (key) {
            case "description":
                throw new UnsupportedOperationException();
            case "threads":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            default:
                removedValue = super.remove(keyObject);
                break;
        }
        return removedValue;
    }

    public K[] getKeys() {
        // Builds an ordered set and copies it into a BString array of the same length, so the
        // array's runtime type is BString[].
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        BString[] resultArray = new BString[keys.size()];
        return keys.toArray((K[]) resultArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("id"));
        set.add(StringUtils.fromString("name"));
        set.add(StringUtils.fromString("description"));
        set.add(StringUtils.fromString("threads"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type, either as a typedesc value or as a type, to the superclass.
     */
    public $TraceDataset(TypedescValue type) {
        super(type);
    }

    public $TraceDataset(Type type) {
        super(type);
    }
}
