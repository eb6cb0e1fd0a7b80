/*
 * Presents a map whose "filters" and "condition" entries live in two Java fields, while every
 * other key goes to the inherited map storage. Each override turns the key into its string value
 * and switches on it. The two names are read, written or checked on the fields, and any other name
 * is handed to the superclass. Both field entries always count as present: size adds two,
 * containsKey reports true, and entrySet, values and getKeys list them first, ahead of the
 * inherited entries. Removing either name, or clearing the map, throws
 * UnsupportedOperationException.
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

public final class MetadataFiltersReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Kept outside the inherited storage, so when these names are written through putValue they
     * never become keys of the superclass map.
     */
    ArrayValue filters;
    Object condition;

    @Override
    public V get(Object key) {
        // Any key that is not a BString fails this cast with ClassCastException before any lookup
        // happens.
        BString k = (BString) key;
        return (V) get(k.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "filters":
                // Returned even if never assigned, giving null rather than a lookup in the
                // inherited storage.
                return this.filters;
            case "condition":
                return this.condition;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        BString k = (BString) key;
        return (V) this.putValue(k.getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "filters":
                ArrayValue filters = this.filters;
                // A value that is not an ArrayValue fails this cast before the field changes, so
                // the old array stays in place.
                this.filters = (ArrayValue) value;
                // Returns the replaced value, which is null on the first assignment.
                return filters;
            case "condition":
                Object condition = this.condition;
                this.condition = value;
                return condition;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so with one inherited key "x" the entries come out
        // as filters, condition, x.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet set) {
        set.add(
                new AbstractMap.SimpleEntry<>(
                        StringUtils.fromString("filters"),
                        this.filters));
        set.add(
                new AbstractMap.SimpleEntry<>(
                        StringUtils.fromString("condition"),
                        this.condition));
    }

    @Override
    public boolean containsKey(Object key) {
        BString k = (BString) key;
        return containsKey(k.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "filters":
                return true;
            case "condition":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List valueList = new ArrayList();
        this.values(valueList);
        valueList.addAll(super.values());
        return valueList;

    }

    private void values(Collection valueList) {
        valueList.add(this.filters);
        valueList.add(this.condition);
    }

    @Override
    public int size() {
        int size = super.size();
        // The two fields always count, so a map holding three inherited keys reports 5.
        size += 2;

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString k = (BString) key;
        String fieldName = k.getValue();
        // Runs before the name dispatch, so it applies to field names and inherited keys alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "filters":
                // These entries can't be removed; containsKey and size go on counting them.
                throw new UnsupportedOperationException();
            case "condition":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @Override
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array is built as BString[], matching the keys that both the field names and the
        // inherited keys supply here.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("filters"));
        keys.add(StringUtils.fromString("condition"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public MetadataFiltersReadonly(TypedescValue type) {
        super(type);
    }

    public MetadataFiltersReadonly(Type type) {
        super(type);
    }
}
