/*
 * Stores a record value with one declared field, result, held in a Java field, while any other key
 * falls through to the inherited map storage. Each map operation switches on the key's string
 * form, handles result directly and otherwise defers to MapValueImpl. result always counts as
 * present and cannot be removed. Keys must be BString.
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
 * {@code $ToolExecutionResult} represents a Ballerina record value.
 * 
 */
public final class $ToolExecutionResult<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * result accepts any object, including null. It reads as null until assigned.
     */
    Object result;

    @Override
    public V get(Object key) {
        // A non-BString key throws at the cast. The original key is passed on for the fallback
        // lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "result" -> {
                return (V) result;
            }
        }
        // Keys other than result are looked up in the inherited map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "result" -> {
                V oldValue = (V) result;
                // No presence flag is kept, since result is required and always reported.
                result = value;
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        // result comes first, followed by the inherited entries in their own order. The entry is a
        // new SimpleEntry, so updating it does not change the field.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("result"), (V) result));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "result" -> {
                // This is true even when result holds null or was never assigned.
                return true;
            }
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add((V) result);
    }

    @Override
    public int size() {
        int size = super.size();
        // The count is inherited entries plus one for result. For example, with no rest entries,
        // size is 0 + 1 = 1.
        return size + 1;
    }

    @Override
    public void clear() {
        // result cannot be removed, so clearing always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyStringValue = ((BString) key).getValue();
        // The freeze check runs first, so a frozen value is checked even for rest-key removal.
        super.validateFreezeStatus();
        return (V) remove(keyStringValue, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            // Removing the required field throws. Other keys are removed from the inherited map.
            case "result" -> throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // result comes first, followed by the inherited keys, copied into a BString[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("result"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolExecutionResult(TypedescValue type) {
        super(type);
    }

    public $ToolExecutionResult(Type type) {
        super(type);
    }
}
