/*
 * Holds a JSON array schema as a Ballerina map whose type and items keys are kept in typed Java
 * fields, while any other key is stored in the inherited MapValueImpl. Every keyed operation reads
 * the text of the BString key and switches on it, sending type and items to the fields and
 * everything else to the superclass. Both fixed keys always count as present: containsKey says
 * true, size adds two, entrySet, values and getKeys list them first, and removing them or clearing
 * the map throws.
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

public final class $JsonArraySchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * type must be a BString and items a MapValueImpl, because putValue casts each incoming value
     * to that type.
     */
    BString type;

    MapValue items;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String target, Object key) {
        switch (target) {
            case "type":
                return type;
            case "items":
                return items;
            default:
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "type":
                return type;
            default:
                return (BString) get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the value that was replaced, as Map.put does. An items value that is not a
     * MapValueImpl throws ClassCastException before the field is changed.
     */
    protected Object putValue(String target, Object key, Object value) {
        switch (target) {
            case "type":
                BString oldtype = type;
                type = (BString) value;
                return oldtype;
            case "items":
                MapValue olditems = items;
                items = (MapValueImpl) value;
                return olditems;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps insertion order, so the order is type, then items, then the
        // inherited entries.
        LinkedHashSet<Map.Entry<K, V>> entry = new LinkedHashSet<>();
        addEntry(entry);
        entry.addAll(super.entrySet());
        return entry;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entry) {
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("type"), (V) type));
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("items"), (V) items));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Both fixed keys report true even before any value has been written, which keeps this
     * consistent with size.
     */
    public boolean containsKey(String target, Object key) {
        switch (target) {
            case "type":
                return true;
            case "items":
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

    private void values(Collection<V> values) {
        values.add((V) type);
        values.add((V) items);
    }

    @Override
    public int size() {
        int size = super.size();
        // Both field-backed keys are always counted; for example, a schema with one other key
        // reports 3.
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String target = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it applies to fixed and other keys alike.
        this.validateFreezeStatus();
        return (V) remove(target, key);
    }

    protected Object remove(String target, Object key) {
        switch (target) {
            case "type":
                throw new UnsupportedOperationException();
            case "items":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so K must be BString; type and items come first, then
        // the inherited keys.
        return keys.toArray((K[]) new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("type"));
        keys.add((K) StringUtils.fromString("items"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $JsonArraySchema(TypedescValue type) {
        super(type);
    }

    public $JsonArraySchema(Type type) {
        super(type);
    }

}
