/*
 * A Ballerina map value with no fields of its own: every read, write, membership test and removal
 * goes to the inherited MapValueImpl storage after the key is cast to BString, so keys must be
 * Ballerina strings. The views returned by entrySet, values and getKeys are copied into new
 * collections, so changing them leaves the map untouched.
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

public final class AnyRecordDeepObjectStyleRequestMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
      /**
       * A non-BString key fails the cast with ClassCastException, and a null key passes the cast
       * but throws NullPointerException at getValue.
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
     * The LinkedHashSet keeps the superclass iteration order while detaching the returned set from
     * the map.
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
     * Always throws, so entries can only be dropped one key at a time through remove.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        fieldName.getValue();
        // The freeze check runs before super.remove, so any error it raises leaves the map
        // unchanged.
        super.validateFreezeStatus();
        return super.remove(key);
    }
    
    
    
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        
        keys.addAll(super.keySet());
        // The array is built as BString[], so K must be BString at runtime; an empty map gives an
        // empty array.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    public AnyRecordDeepObjectStyleRequestMap(TypedescValue type) {
        super(type);
    }

    public AnyRecordDeepObjectStyleRequestMap(Type type) {
        super(type);
    }
}
