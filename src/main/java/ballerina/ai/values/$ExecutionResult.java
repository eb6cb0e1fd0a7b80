/*
 * Holds a record with two fixed keys, tool and observation, in Java fields and keeps any other key
 * in the inherited map storage. Lookups, writes, membership checks, iteration and size each switch
 * on the string value of the BString key. They use the matching field for tool or observation and
 * delegate to the superclass for anything else. Both fields always count as present: they can be
 * replaced but not removed, and clear is refused.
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

public final class $ExecutionResult<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * tool must hold a map value, while observation accepts any value, including null.
     */
    MapValue tool;

    Object observation;

    /**
     * Requires a BString key. The unwrapped name picks the field, and any other name falls back to
     * the inherited lookup using the original key.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "tool" :
                return tool;
            case "observation" :
                return observation;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each case stores the new value and returns the one it replaced, or null on the first store.
     * The tool value is cast to MapValueImpl, so a map of another implementation class throws
     * ClassCastException even though the field is declared as MapValue.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "tool":
                MapValue originalTool = tool;
                tool = (MapValueImpl) value;
                return originalTool;
            case "observation":
                Object originalObservation = observation;
                observation = value;
                return originalObservation;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Entries come out in the order tool, observation, and then the inherited entries. Each entry
     * is a snapshot, so changing it does not update the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("tool"), (V) tool));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("observation"), (V) observation));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "tool":
                return true;
            case "observation":
                return true;
        }
        return super.containsKey(key);
    }

    /**
     * Puts both field values first, even when they are null, followed by the inherited values.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection valueList) {
        valueList.add(tool);
        valueList.add(observation);
    }

    /**
     * Always adds two for the fixed fields, so a value with no extra keys reports a size of 2.
     */
    @Override
    public int size() {
        int size = super.size();
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs first, before the name is matched against a field.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * tool and observation cannot be removed. Only extra keys reach the inherited remove.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "tool":
                throw new UnsupportedOperationException();
            case "observation":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Returns tool and observation first, then the inherited keys, as a BString array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("tool"));
        keys.add((K) StringUtils.fromString("observation"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ExecutionResult(TypedescValue type) {
        super(type);
    }

    public $ExecutionResult(Type type) {
        super(type);
    }
}
