/*
 * Holds a map value with two keys, sparse (a MapValueImpl) and dense (an ArrayValue), in Java
 * fields instead of the inherited map storage, while other keys use the inherited MapValueImpl
 * behaviour. Get, put, containsKey and remove convert the BString key to a string and switch on
 * it. Entry, value and key views list dense then sparse before any inherited entries, and size
 * adds two for these keys.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HybridVectorReadonly<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    @Override
    public V get(Object objKey) {
        // A key that is not a BString fails here with ClassCastException.
        BString str = ((BString)objKey);
        return (V) get(str.getValue(), objKey);
    }
    
    /**
     * Both fields are returned as stored, or null if never written; any other key uses the
     * inherited lookup.
     */
    public Object get(String strKey, Object objKey) {
        switch (strKey) {
        case "sparse":
            return sparse;
        case "dense":
            return dense;
        default:
            return super.get(objKey);
        }
    }
    
    
    MapValue sparse;
    ArrayValue dense;
    
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString)key).getValue(),key,value);
    }
    
    /**
     * Returns the prior field value; a sparse value that is not a MapValueImpl, or a dense value
     * that is not an ArrayValue, throws ClassCastException.
     */
    protected Object putValue(String key, Object objKey, Object value) {
        switch (key) {
        case "sparse":
            MapValue oldSparse = this.sparse;
            this.sparse = (MapValueImpl)value;
            return oldSparse;
        case "dense":
            ArrayValue oldDense = this.dense;
            this.dense = (ArrayValue)value;
            return oldDense;
        default:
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
     * Builds snapshot entries in the order dense, sparse; calling setValue on them does not reach
     * the fields.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("dense"),(V)dense));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("sparse"),(V)sparse));
    }
    
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }
    
    /**
     * Both fixed keys always report true, even while their field is still null.
     */
    public boolean containsKey(String key, Object objKey) {
        switch (key) {
        case "sparse":
            return true;
        case "dense":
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
    
    private void values(Collection collection) {
        collection.add((V)dense);
        collection.add((V)sparse);
    }
    
    
    @Override
    public int size() {
        // The two field-backed keys are always counted, so a map with nothing in inherited storage
        // has size 2.
        int size = super.size();
        return size + 2;
    }
    
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object objKey) {
        String key = ((BString)objKey).getValue();
        // Frozen state is checked before the key is examined.
        super.validateFreezeStatus();
        return (V) remove(key, objKey);
    }
    
    /**
     * Neither fixed key may be removed; only keys held by the inherited map reach super.remove.
     */
    protected Object remove(String key, Object objKey) {
        switch (key) {
        case "sparse":
            throw new UnsupportedOperationException();
        case "dense":
            throw new UnsupportedOperationException();
        }
        return super.remove(objKey);
    }
    
    
    @Override
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet<Object>();
        getKeys(set);
        set.addAll(super.keySet());
        // Copying into a BString array requires every inherited key to be a BString.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("dense"));
        set.add(StringUtils.fromString("sparse"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Fields start null; the type is only handed to the superclass.
     */
    public HybridVectorReadonly(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public HybridVectorReadonly(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
