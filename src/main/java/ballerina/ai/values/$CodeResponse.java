/*
 * Stores a record value whose only field-backed key is "flowId", a BString, with any other key
 * kept in the inherited MapValueImpl storage. Each keyed override unwraps the BString key and
 * switches on its name, and only "flowId" is served from the field. The views put "flowId" ahead
 * of the inherited entries, and size adds one for it. Since there is no presence flag, "flowId" is
 * always reported as present and cannot be removed.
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
public final class $CodeResponse<K, V> extends  MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * The "flowId" field stays null until it is put, yet it is still counted and listed as
     * present.
     */
    BString flowId;
    
    @Override
    public V get(Object o) {
        // A key that is not a BString fails with ClassCastException before any lookup.
        return (V) this.get(((BString)o).getValue(), o);
    }
    
    public Object get(String name, Object o) {
        switch (name) {
             case "flowId":
                 return this.flowId;
             default:
                 break;
         }         return super.get(o);
    }
    
    @Override
    public BString getStringValue(BString o) {
        // "flowId" is returned straight from the field; any other key goes through get and its
        // result is cast to BString, so that key must hold a string or nothing.
        switch (o.getValue()) {
             case "flowId":
                 return this.flowId;
             default:
                 break;
         }         return (BString)this.get(o);
    }
    
    @Override
    protected V putValue(K o, V v) {
        return(V) this.putValue(((BString)o).getValue(), o, v);
    }
    
    protected Object putValue(String name, Object o, Object v) {
        switch (name) {
             case "flowId":
                 Object oldValue = this.flowId;
                 // A value that is not a BString throws ClassCastException and leaves the old
                 // value in place.
                 this.flowId = (BString)v;
                 return oldValue;
             default:
                 break;
         }         return super.putValue((K) o, (V) v);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts the "flowId" entry before the inherited ones; the entries are
        // copies, so changing them does not update the record.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("flowId"), this.flowId));
    }
    
    @Override
    public boolean containsKey(Object o) {
        return this.containsKey(((BString)o).getValue(), o);
    }
    
    public boolean containsKey(String name, Object o) {
        switch (name) {
             case "flowId":
                 // This reports true even before "flowId" has been put.
                 return true;
             default:
                 break;
         }         return super.containsKey(o);
    }
    
    @Override
    public Collection<V> values() {
        // The values list starts with flowId, which may be null, followed by the inherited values.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(Collection values) {
        values.add(this.flowId);
    }
    
    @Override
    public int size() {
        // For example, with two extra keys in the inherited map the size is 2 + 1 = 3.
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
        // The freeze-status check runs before the switch, for the field key and the inherited keys
        // alike.
        super.validateFreezeStatus();
        return(V) this.remove(name, o);
    }
    
    protected Object remove(String name, Object o) {
        switch (name) {
             case "flowId":
                 // The "flowId" key can never be removed, only replaced with put.
                 throw new UnsupportedOperationException();
             default:
                 break;
         }         return super.remove(o);
    }
    
    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        // The keys come back as a BString array with "flowId" first.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("flowId"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    public $CodeResponse(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $CodeResponse(Type type) {
        super(type);
    }
}
