/*
 * Holds a map value with three keys in Java fields: key (a BString) and operator and value (any
 * objects), with all other keys kept by the inherited MapValueImpl. Get, put, containsKey and
 * remove switch on the string form of the BString key; the three keys can be read and replaced but
 * not removed, and clear is refused. getStringValue returns the key field directly, and the views
 * list key, operator and value ahead of inherited entries, with size adding three.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MetadataFilterReadonly<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    @Override
    public V get(Object objKey) {
        // A key that is not a BString throws ClassCastException.
        BString str = ((BString)objKey);
        return (V) get(str.getValue(), objKey);
    }
    
    public Object get(String strKey, Object objKey) {
        switch (strKey) {
        case "operator":
            return operator;
        case "key":
            return key;
        case "value":
            return value;
        default:
            return super.get(objKey);
        }
    }
    
    
    @Override
    public BString getStringValue(BString objKey) {
        BString str = objKey;
        switch (str.getValue()) {
        case "key":
            return key;
        default:
            return (BString) get(objKey);
        }
    }
    
    
    /**
     * The field named key holds the value stored under the map key "key"; it is separate from the
     * map keys used for lookup.
     */
    BString key;
    Object operator;
    Object value;
    
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString)key).getValue(),key,value);
    }
    
    /**
     * The parameters named key and value shadow the fields of the same names, which is why the
     * fields are reached through this. The previous field value is returned, and only the key
     * entry is cast, so a non-BString there throws ClassCastException.
     */
    protected Object putValue(String key, Object objKey, Object value) {
        switch (key) {
        case "operator":
            Object oldOperator = this.operator;
            this.operator = value;
            return oldOperator;
        case "key":
            BString oldKey = this.key;
            this.key = (BString)value;
            return oldKey;
        case "value":
            Object oldValue = this.value;
            this.value = value;
            return oldValue;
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
     * Makes copies in the order key, operator, value; changing an entry does not update the
     * fields.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("key"),(V)key));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("operator"),(V)operator));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("value"),(V)value));
    }
    
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }
    
    /**
     * The three fixed keys always report true, whether or not a value was stored.
     */
    public boolean containsKey(String key, Object objKey) {
        switch (key) {
        case "operator":
            return true;
        case "key":
            return true;
        case "value":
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
        collection.add((V)key);
        collection.add((V)operator);
        collection.add((V)value);
    }
    
    
    @Override
    public int size() {
        // For example, one inherited key gives 1 + 3 = 4.
        int size = super.size();
        return size + 3;
    }
    
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object objKey) {
        String key = ((BString)objKey).getValue();
        // The freeze check comes first, so a frozen map rejects every removal.
        super.validateFreezeStatus();
        return (V) remove(key, objKey);
    }
    
    /**
     * Removing a fixed key throws; other keys fall through to the inherited remove.
     */
    protected Object remove(String key, Object objKey) {
        switch (key) {
        case "operator":
            throw new UnsupportedOperationException();
        case "key":
            throw new UnsupportedOperationException();
        case "value":
            throw new UnsupportedOperationException();
        }
        return super.remove(objKey);
    }
    
    
    @Override
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet<Object>();
        getKeys(set);
        set.addAll(super.keySet());
        // The BString array requires every inherited key to be a BString.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("key"));
        set.add(StringUtils.fromString("operator"));
        set.add(StringUtils.fromString("value"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * The type goes to the superclass; the three fields start null.
     */
    public MetadataFilterReadonly(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public MetadataFilterReadonly(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
