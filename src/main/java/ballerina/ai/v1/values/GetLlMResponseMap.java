/*
 * A Ballerina map value that keeps the key "value" in a Java field and sends every other key to
 * the inherited MapValueImpl storage. Each operation casts the key to BString, switches on its
 * text and handles "value" locally before falling back to the superclass, so the two stores act as
 * one map. The "value" entry is always counted and listed, even while it holds null, and it cannot
 * be removed.
 */
package ballerina.ai.v1.values;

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

public final class GetLlMResponseMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * Stores the "value" entry as an untyped Object; put stores whatever it is given without a
       * cast.
       */
      Object value;
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * "value" is answered from the field alone; any other name goes to super.get with the original
     * key.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
                        case "value": return value;
            default: break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Unlike the other keys, "value" never reaches super.putValue, so superclass handling does not
     * apply to it; the previous field value, null at first, is returned.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
                
            case "value":{
                Object oldValue = this.value;
                this.value = value;
                
                return oldValue;
            }
            default: break;
        }
        return super.putValue((K) key, (V) value);
    }

    
        
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The "value" entry is inserted before the superclass entries, so it always comes first
        // when iterating.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    

    private void addEntry(LinkedHashSet entrySet) {
            
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("value"), (V) this.value));
    }
    
    
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            
            case "value": return true;
            default: break;
        }
        return super.containsKey(key);
    }
    

    
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        
        return values;
    }

    private void values(Collection values) {
            
        values.add((V) this.value);
    }
    
    
    public int size() {
        int size = super.size();
            
        // Counts the "value" field, which is stored apart from the superclass; an otherwise empty
        // map has size 1.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameString = fieldName.getValue();
        super.validateFreezeStatus();
        return (V) remove(fieldNameString, key);
    }

    protected Object remove(String fieldNameString, Object key) {
         switch (fieldNameString) {
                            // Removing "value" always throws, after validateFreezeStatus has run.
                            case "value": throw new UnsupportedOperationException();
             default: break;
         }
        return super.remove(key);
    }

    

    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        // Key order matches entrySet, with "value" ahead of the superclass keys.
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    

    private void getKeys(LinkedHashSet keys) {
            
        keys.add((K) StringUtils.fromString("value"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        
        super.populateInitialValues(initialValues);
    }

    public GetLlMResponseMap(TypedescValue type) {
        super(type);
        
        
    }
    
    public GetLlMResponseMap(Type type) {
        super(type);
        
        
    }
}
