/*
 * A Ballerina map value that keeps the key "code" in a Java field and every other key in the
 * inherited MapValueImpl storage. Each public operation casts the key to BString, switches on its
 * text and handles "code" locally before falling back to the superclass, so reads, writes, counts
 * and listings see both stores as one map. The code field is treated as always present: it is
 * listed and counted before any write, and removing it throws.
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

public final class AuthDataCodeMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * Holds the "code" entry; it stays null until the first put but is still reported as
       * present.
       */
      BString code;
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * get("code") returns the field without touching the superclass, while get("other") goes to
     * super.get with the original key object.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
                        case "code": return code;
            default: break;
        }
        return super.get(key);
    }

    /**
     * Any name other than "code" goes through get and is cast to BString, so a non-string value
     * stored under it throws ClassCastException.
     */
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
                        case "code": return code;
            default: break;
        }
        return (BString) get(fieldName);
    }
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Writing "code" casts the value to BString and returns the previous field value without
     * calling super.putValue, so superclass handling runs only for other keys.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
                
            case "code":{
                BString oldValue = this.code;
                this.code = (BString) value;
                
                return oldValue;
            }
            default: break;
        }
        return super.putValue((K) key, (V) value);
    }

    
        
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The code entry is added first, so iteration always starts with "code" and then follows
        // the superclass order.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    

    private void addEntry(LinkedHashSet entrySet) {
            
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("code"), (V) this.code));
    }
    
    
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            
            case "code": return true;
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
            
        values.add((V) this.code);
    }
    
    
    public int size() {
        int size = super.size();
            
        // The extra one is for the code field, which the superclass never holds; two other keys
        // give a size of 3.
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
                            // The code field cannot be removed; the exception comes after the
                            // freeze check has already run.
                            case "code": throw new UnsupportedOperationException();
             default: break;
         }
        return super.remove(key);
    }

    

    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        // The key order matches entrySet: "code" first, then the superclass keys.
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    

    private void getKeys(LinkedHashSet keys) {
            
        keys.add((K) StringUtils.fromString("code"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        
        super.populateInitialValues(initialValues);
    }

    public AuthDataCodeMap(TypedescValue type) {
        super(type);
        
        
    }
    
    public AuthDataCodeMap(Type type) {
        super(type);
        
        
    }
}
