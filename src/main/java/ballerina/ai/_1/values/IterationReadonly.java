/*
 * Keeps a map value with four keys in Java fields: startTime, endTime and history (each an
 * ArrayValue) and output (any object), while every other key is stored by the inherited
 * MapValueImpl. Single-key operations convert the BString key to a string and switch on it; the
 * four keys can be read and replaced but never removed, and clear is refused. Entry sets, value
 * lists and key arrays present the field keys first, in the order history, output, startTime,
 * endTime, followed by inherited entries, and size adds four.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IterationReadonly<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    @Override
    public V get(Object objKey) {
        // Non-BString keys fail with ClassCastException before any lookup.
        BString str = ((BString)objKey);
        return (V) get(str.getValue(), objKey);
    }
    
    /**
     * Returns the stored field for the four fixed keys, or null if unset; other keys use the
     * inherited lookup.
     */
    public Object get(String strKey, Object objKey) {
        switch (strKey) {
        case "startTime":
            return startTime;
        case "endTime":
            return endTime;
        case "output":
            return output;
        case "history":
            return history;
        default:
            return super.get(objKey);
        }
    }
    
    
    ArrayValue startTime;
    ArrayValue endTime;
    Object output;
    ArrayValue history;
    
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString)key).getValue(),key,value);
    }
    
    /**
     * The output key accepts any value, while startTime, endTime and history must be an ArrayValue
     * or the cast throws ClassCastException; the previous value, possibly null, is returned.
     */
    protected Object putValue(String key, Object objKey, Object value) {
        switch (key) {
        case "startTime":
            ArrayValue oldStartTime = this.startTime;
            this.startTime = (ArrayValue)value;
            return oldStartTime;
        case "endTime":
            ArrayValue oldEndTime = this.endTime;
            this.endTime = (ArrayValue)value;
            return oldEndTime;
        case "output":
            Object oldOutput = this.output;
            this.output = value;
            return oldOutput;
        case "history":
            ArrayValue oldHistory = this.history;
            this.history = (ArrayValue)value;
            return oldHistory;
        default:
            // Any other key is written to inherited storage.
            return super.putValue((K) objKey, (V) value);
        }
    }
    
    
    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet<java.util.Map.Entry<K,V>>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    /**
     * Entries are copies built on each call, so setValue on one leaves the field unchanged.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("history"),(V)history));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("output"),(V)output));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("startTime"),(V)startTime));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("endTime"),(V)endTime));
    }
    
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }
    
    /**
     * The fixed keys count as present even before a value is stored.
     */
    public boolean containsKey(String key, Object objKey) {
        switch (key) {
        case "startTime":
            return true;
        case "endTime":
            return true;
        case "output":
            return true;
        case "history":
            return true;
        default:
            return super.containsKey(objKey);
        }
    }
    
    
    @Override
    public Collection<V> values() {
        List list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }
    
    /**
     * Uses the same order as addEntry, so values and entries correspond position by position.
     */
    private void values(Collection collection) {
        collection.add((V)history);
        collection.add((V)output);
        collection.add((V)startTime);
        collection.add((V)endTime);
    }
    
    
    @Override
    public int size() {
        // With two extra keys in the inherited map, the result is 2 + 4 = 6.
        int size = super.size();
        return size + 4;
    }
    
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object objKey) {
        String key = ((BString)objKey).getValue();
        // A frozen map is rejected here, before any key check.
        super.validateFreezeStatus();
        return (V) remove(key, objKey);
    }
    
    /**
     * The fixed keys throw UnsupportedOperationException; only other keys are removed from
     * inherited storage.
     */
    protected Object remove(String key, Object objKey) {
        switch (key) {
        case "startTime":
            throw new UnsupportedOperationException();
        case "endTime":
            throw new UnsupportedOperationException();
        case "output":
            throw new UnsupportedOperationException();
        case "history":
            throw new UnsupportedOperationException();
        }
        return super.remove(objKey);
    }
    
    
    @Override
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet<Object>();
        getKeys(set);
        set.addAll(super.keySet());
        // Inherited keys must be BString values to fit into the BString array.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("history"));
        set.add(StringUtils.fromString("output"));
        set.add(StringUtils.fromString("startTime"));
        set.add(StringUtils.fromString("endTime"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors forward the type; all four fields start null.
     */
    public IterationReadonly(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public IterationReadonly(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
