/*
 * A Ballerina map value that keeps the key "url" in a Java field and every other key in the
 * inherited MapValueImpl storage. Each public operation casts the key to BString, switches on its
 * text and answers "url" from the field before falling back to the superclass, so both stores
 * appear as one map. The url entry is always reported as present, counted and listed, even while
 * null, and removing it throws.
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

public final class ImageUrlImageContentPartMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * Holds the "url" entry; it is null until the first put but still counts toward size and
       * containsKey.
       */
      BString url;
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * get("url") reads the field directly, while any other name goes to super.get with the
     * original key object.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
                        case "url": return url;
            default: break;
        }
        return super.get(key);
    }

    /**
     * Other names are routed through get and cast to BString, so a non-string value stored under
     * them throws ClassCastException.
     */
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
                        case "url": return url;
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
     * A "url" write casts the value to BString, so a non-string throws ClassCastException before
     * the field changes; it skips super.putValue and returns the previous url.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
                
            case "url":{
                BString oldValue = this.url;
                this.url = (BString) value;
                
                return oldValue;
            }
            default: break;
        }
        return super.putValue((K) key, (V) value);
    }

    
        
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The url entry is added before the superclass entries, so iteration always begins with
        // "url".
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    

    private void addEntry(LinkedHashSet entrySet) {
            
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("url"), (V) this.url));
    }
    
    
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            
            case "url": return true;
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
            
        values.add((V) this.url);
    }
    
    
    public int size() {
        int size = super.size();
            
        // One is added for the url field kept outside the superclass; with three other keys the
        // size is 4.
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
                            // The url key cannot be removed; this throws only after
                            // validateFreezeStatus has run.
                            case "url": throw new UnsupportedOperationException();
             default: break;
         }
        return super.remove(key);
    }

    

    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        // The key order follows entrySet: "url" first, then the superclass keys.
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    

    private void getKeys(LinkedHashSet keys) {
            
        keys.add((K) StringUtils.fromString("url"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        
        super.populateInitialValues(initialValues);
    }

    public ImageUrlImageContentPartMap(TypedescValue type) {
        super(type);
        
        
    }
    
    public ImageUrlImageContentPartMap(Type type) {
        super(type);
        
        
    }
}
