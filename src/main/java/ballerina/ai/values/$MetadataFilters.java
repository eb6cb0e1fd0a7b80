/*
 * Keeps a Ballerina map value whose two required keys, "filters" and "condition", are held in Java
 * fields, while every other key lives in the inherited MapValueImpl storage. Each map operation
 * casts the key to BString, takes its string and switches on it: the two field names are served
 * from the fields, and anything else falls through to super. The entrySet, values and getKeys
 * views list "filters" then "condition" first, followed by the inherited entries. The two fields
 * can be read and replaced but never removed, and clear is refused.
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

public final class $MetadataFilters<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed as ArrayValue, so putValue casts on write and a non-array value for "filters" fails
     * there with ClassCastException.
     */
    ArrayValue filters;
    /**
     * Untyped, so any value, null included, can be stored under "condition".
     */
    Object condition;
    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException here, before any lookup happens.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "condition":
                return condition;
            case "filters":
                return filters;
            default:
                break;
        }
        // Keys other than the two field names are looked up in the inherited map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the value previously held under the key, as Map.put does.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "condition":
            {
                Object oldCondition = condition;
                condition = value;
                return oldCondition;
            }
            case "filters":
            {
                ArrayValue oldFilters = filters;
                filters = (ArrayValue)value;
                return oldFilters;
            }
            default:
                break;
        }
        // Keys other than the two field names are stored in the inherited map, so the fields and
        // the inherited map never hold the same key.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the two field entries always come before the
        // inherited ones. The field entries are new SimpleEntry objects, so calling setValue on
        // them does not write back to the fields.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet finalSet) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("filters"),
                    filters
            ));
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("condition"),
                    condition
            ));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "condition":
                // Both required keys report as present even while their field is still null.
                return true;
            case "filters":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List finalList = new ArrayList();
        values(finalList);
        finalList.addAll(super.values());
        return finalList;
    }

    private void values(Collection list) {
        list.add(filters);
        list.add(condition);
    }

    @Override
    public int size() {
        // Adds one for each required field to the inherited count. Example: three extra keys give
        // 3 + 1 + 1 = 5.
        int count = 0;
        count += super.size();
        count++; // count for non-optional value
        count++; // count for non-optional value
        return count;
    }

    @Override
    public void clear() {
        // Refused because the two required fields cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies to field names and inherited keys
        // alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "condition":
                throw new UnsupportedOperationException();
            case "filters":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }


    public K[] getKeys() {
        LinkedHashSet finalSet = new LinkedHashSet();
        getKeys(finalSet);
        finalSet.addAll(super.keySet());
        // The unchecked cast to K[] only holds when K is BString, since every key is copied into a
        // BString array of exact size.
        return (K[]) finalSet.toArray(new BString[finalSet.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("filters"));
        set.add(StringUtils.fromString("condition"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $MetadataFilters(TypedescValue type) {
        super(type);
    }

    public $MetadataFilters(Type type) {
        super(type);
    }
}
