/*
 * Stores a record value with a single field-backed key, "authData", and keeps every other key in
 * the inherited MapValueImpl storage. The keyed overrides cast the key to BString, answer
 * "authData" from the field, and pass any other key to the parent method. Because this field has
 * no presence flag, "authData" always counts as present: it is counted in size, listed first in
 * every view, and refused by remove. Values stored under this key must be MapValueImpl instances.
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
import java.util.Map;
import java.util.Set;

// Record value whose declared fields live in Java fields; any other key is kept in the underlying map.
public final class $Code<K, V> extends  MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * The "authData" field stays null until it is put, yet get returns it and containsKey reports
     * the key as present even then.
     */
    MapValue authData;
    
    @Override
    public V get(Object o) {
        // A key that is not a BString fails with ClassCastException here.
        return (V) this.get(((BString)o).getValue(), o);
    }
    
    public Object get(String name, Object o) {
        switch (name) {
             case "authData":
                 return this.authData;
             default:
                 break;
         }         return super.get(o);
    }
    
    @Override
    protected V putValue(K o, V v) {
        return(V) this.putValue(((BString)o).getValue(), o, v);
    }
    
    protected Object putValue(String name, Object o, Object v) {
        switch (name) {
             case "authData":
                 Object oldValue = this.authData;
                 // A value that is not a MapValueImpl throws ClassCastException before the field
                 // changes.
                 this.authData = (MapValueImpl)v;
                 return oldValue;
             default:
                 break;
         }         return super.putValue((K) o, (V) v);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The "authData" entry goes in first, so it precedes every inherited entry in iteration
        // order.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("authData"), this.authData));
    }
    
    @Override
    public boolean containsKey(Object o) {
        return this.containsKey(((BString)o).getValue(), o);
    }
    
    public boolean containsKey(String name, Object o) {
        switch (name) {
             case "authData":
                 // This reports true unconditionally, including before any put.
                 return true;
             default:
                 break;
         }         return super.containsKey(o);
    }
    
    @Override
    public Collection<V> values() {
        // The values list starts with authData, which may be null, followed by the inherited
        // values.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(Collection values) {
        values.add(this.authData);
    }
    
    @Override
    public int size() {
        // The added 1 counts "authData", so an empty inherited map gives size 1.
        int size = super.size();
        size += 1;
        return size;
    }
    
    @Override
    public void clear() {
        // clear always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object o) {
        String name = ((BString)o).getValue();
        // The freeze-status check runs before the key is examined, for every key.
        super.validateFreezeStatus();
        return(V) this.remove(name, o);
    }
    
    protected Object remove(String name, Object o) {
        switch (name) {
             case "authData":
                 // The "authData" key can never be removed, only overwritten with put.
                 throw new UnsupportedOperationException();
             default:
                 break;
         }         return super.remove(o);
    }
    
    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        // The keys come back as a BString array with "authData" at index 0.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("authData"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    public $Code(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $Code(Type type) {
        super(type);
    }
}
