/*
 * A Ballerina map value with two optional keys, contentType and contentLength, each kept in a Java
 * field beside a presence flag, while every other key goes to the inherited MapValueImpl storage.
 * Writing one of these keys sets its flag and removing it clears the flag. Each read, listing and
 * count consults the flags, so an unset key is absent rather than reported with a default. Keys
 * are cast to BString and switched on by their text before falling back to the superclass.
 */
package ballerina.ai.v1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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

public final class HeadersHttpOutputMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * Only meaningful while contentTypePresent is true; remove sets it back to null.
       */
      BString contentType;

    boolean contentTypePresent;

    /**
     * Kept as a primitive long, so presence is tracked by contentLengthPresent rather than by
     * null; it is boxed whenever it is handed out.
     */
    long contentLength;

    boolean contentLengthPresent;
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * An absent optional key yields null instead of its stored field, so a contentLength that was
     * never set reads as null, not 0.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
                        case "contentType": 
              if (!this.contentTypePresent) {
                 return null;
              }

              return this.contentType;
            case "contentLength": 
              if (!this.contentLengthPresent) {
                 return null;
              }

              return this.contentLength;
            default: break;
        }
        return super.get(key);
    }

    
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
                
            // The old value is returned even when the key was absent, so the first write returns
            // null here.
            case "contentType":{
                BString oldValue = this.contentType;
                this.contentType = (BString) value;
                this.contentTypePresent = true;
                return oldValue;
            }
        
            // anyToInt converts the incoming value to a long; before the first write the returned
            // old value is 0 because the field starts at its default.
            case "contentLength":{
                Long oldValue = this.contentLength;
                this.contentLength = TypeChecker.anyToInt(value);
                this.contentLengthPresent = true;
                return oldValue;
            }
            default: break;
        }
        return super.putValue((K) key, (V) value);
    }

    
        
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // Present optional keys are listed first, contentType before contentLength, then the
        // superclass entries in their order.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    

    
    private void addEntry(LinkedHashSet entrySet) {
            
        if (this.contentTypePresent) {
          entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("contentType"), (V) this.contentType));
        }
        if (this.contentLengthPresent) {
          entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("contentLength"), (V) Long.valueOf(this.contentLength)));
        }
    }
    
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            
            case "contentType": 
              // Membership follows the presence flag, so a removed or never-set key reports false
              // even though its field may still hold a value.
              return this.contentTypePresent;
            case "contentLength": 
              return this.contentLengthPresent;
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
            
        if (this.contentTypePresent) {
          values.add((V) this.contentType);
        }
        if (this.contentLengthPresent) {
          values.add((V) Long.valueOf(this.contentLength));
        }
    }
    
    
    /**
     * Each present optional key adds one; contentType set, contentLength unset and two other keys
     * give 3.
     */
    public int size() {
        int size = super.size();
            
        if (this.contentTypePresent) {
          size++;
        }
        if (this.contentLengthPresent) {
          size++;
        }
        
        size += 0;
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
                            case "contentType": 
              {
                 // Clearing the flag hides the key from get, containsKey, size and every listing;
                 // the field is also set to null.
                 this.contentTypePresent = false;
                 BString oldValue = this.contentType;
                 this.contentType = null;
                 return oldValue;
              }
            case "contentLength": 
              {
                 // Only the flag is cleared; the stored long is returned, even if the key was
                 // already absent, and stays in the field until the next write.
                 this.contentLengthPresent = false;
                 return this.contentLength;
              }
             default: break;
         }
        return super.remove(key);
    }

    

    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        // Keys appear in the same order as entrySet: the present optional keys first, then the
        // superclass keys.
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    
    private void getKeys(LinkedHashSet keys) {
        
        if (this.contentTypePresent) {
          keys.add((K) StringUtils.fromString("contentType"));
        }
        if (this.contentLengthPresent) {
          keys.add((K) StringUtils.fromString("contentLength"));
        }
    }

    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        
        super.populateInitialValues(initialValues);
    }

    public HeadersHttpOutputMap(TypedescValue type) {
        super(type);
        
        
    }
    
    public HeadersHttpOutputMap(Type type) {
        super(type);
        
        
    }
}
