/*
 * A Ballerina map value with no dedicated fields: each key is cast to BString and then handed to
 * the inherited MapValueImpl storage for get, put, containsKey and remove. The entrySet, values
 * and getKeys results are fresh copies, so edits to them do not reach the map.
 */
package ballerina.ai.v1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnyRecordFormStyleRequestMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * The cast makes a non-BString key throw ClassCastException, and a null key throws
       * NullPointerException once getValue is called.
       */
      public V get(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return super.get(key);
    }
      protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return super.putValue(key, value);
    }
    
     
    
    /**
     * Copying into a LinkedHashSet keeps the superclass order and isolates callers from later map
     * changes.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
          
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        return super.containsKey(key);
    }
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
            
        values.addAll(super.values());
        
        return values;
    }
    
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }
    
    /**
     * Always throws, so the map can only shrink through remove.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        // The freeze check comes before the removal, so a failure there leaves the entry in place.
        super.validateFreezeStatus();
        return super.remove(key);
    }
    
    
    
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        
        keys.addAll(super.keySet());
        // The array type is BString[], so K must be BString at runtime; with no keys the array is
        // empty.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    public AnyRecordFormStyleRequestMap(TypedescValue type) {
        super(type);
    }

    public AnyRecordFormStyleRequestMap(Type type) {
        super(type);
    }
}
