/*
 * Stores a record value whose "role", "content" and optional "name" keys live in Java fields
 * instead of the inherited map storage. Each key-based override casts the key to BString, switches
 * on its Java string, and falls back to the MapValueImpl method for any other name. The entrySet,
 * values and getKeys views list the field entries first, in the order role, content, name, and
 * then append the inherited entries. The flag for "name" is read by get, containsKey, size and the
 * views, so remove and put must change it together with the field.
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
public final class $ChatUserMessage<K, V> extends  MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * Neither "role" nor "content" has a presence flag, so both count as present even while their
     * field is still null.
     */
    Object role;
    Object content;
    /**
     * Whether "name" is present is decided by nameIsPresent, not by whether this field is null.
     */
    BString name;
    // Tracks whether the optional "name" field has been set.
    boolean nameIsPresent;
    
    @Override
    public V get(Object o) {
        // A key that is not a BString fails with ClassCastException here; the original key o is
        // passed on so unknown names reach the inherited map unchanged.
        return (V) this.get(((BString)o).getValue(), o);
    }
    
    public Object get(String name, Object o) {
        switch (name) {
             case "name":
                 // When "name" is unset, the lookup reads as null whatever the field holds.
                 if (!this.nameIsPresent) {
                    return null;
                 }
                 return this.name;
             case "role":
                 return this.role;
             case "content":
                 return this.content;
             // Names other than the three fields drop out of the switch and are looked up in the
             // inherited storage.
             default:
                 break;
         }         return super.get(o);
    }
    
    @Override
    protected V putValue(K o, V v) {
        // The key is unwrapped the same way as in get, so field names never reach the inherited
        // map through this path.
        return(V) this.putValue(((BString)o).getValue(), o, v);
    }
    
    protected Object putValue(String name, Object o, Object v) {
        switch (name) {
             case "name":
                 Object oldValue = this.name;
                 // The cast runs before the flag is set, so a non-BString value throws and leaves
                 // "name" absent.
                 this.name = (BString)v;
                 this.nameIsPresent = true;
                 return oldValue;
             case "role":
                 // The "role" and "content" fields accept any Object without a cast.
                 oldValue = this.role;
                 this.role = v;
                 return oldValue;
             case "content":
                 oldValue = this.content;
                 this.content = v;
                 return oldValue;
             default:
                 break;
         }         return super.putValue((K) o, (V) v);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the field entries come first; they are new
        // SimpleEntry objects, and setValue on them does not write back to the record.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("role"), this.role));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), this.content));
        if (this.nameIsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        }
        
    }
    
    @Override
    public boolean containsKey(Object o) {
        return this.containsKey(((BString)o).getValue(), o);
    }
    
    public boolean containsKey(String name, Object o) {
        switch (name) {
             case "name":
                 // After remove("name") this reports false until "name" is put again.
                 return this.nameIsPresent;
             case "role":
                 return true;
             case "content":
                 return true;
             default:
                 break;
         }         return super.containsKey(o);
    }
    
    @Override
    public Collection<V> values() {
        // The values are collected in a list in the same order as entrySet, so equal values are
        // all kept.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(Collection values) {
        values.add(this.role);
        values.add(this.content);
        if (this.nameIsPresent) {
            values.add(this.name);
        }
        
    }
    
    @Override
    public int size() {
        // For example, with "name" set and one extra key stored in the inherited map, the size is
        // 1 + 1 + 2 = 4, where the constant 2 counts role and content.
        int size = super.size();
        size += this.nameIsPresent ? 1 : 0;
        size += 2;
        return size;
    }
    
    @Override
    public void clear() {
        // clear always throws, so keys must be removed one at a time, and remove in turn refuses
        // "role" and "content".
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object o) {
        String name = ((BString)o).getValue();
        // The freeze-status check runs before the switch, so it covers field-backed keys and
        // inherited keys alike.
        super.validateFreezeStatus();
        return(V) this.remove(name, o);
    }
    
    protected Object remove(String name, Object o) {
        switch (name) {
             case "name":
                 // Clearing the flag and nulling the field keeps get, containsKey, size and the
                 // views in agreement; the previous value is returned.
                 this.nameIsPresent = false;
                 Object oldValue = this.name;
                 this.name = null;
                 return oldValue;
             case "role":
                 // The "role" and "content" keys can never be removed.
                 throw new UnsupportedOperationException();
             case "content":
                 throw new UnsupportedOperationException();
             default:
                 break;
         }         return super.remove(o);
    }
    
    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        // The keys go into a BString array sized to the set, ordered with the field names first.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("role"));
        keySet.add(StringUtils.fromString("content"));
        if (this.nameIsPresent) {
            keySet.add(StringUtils.fromString("name"));
        }
        
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // This override only delegates to MapValueImpl.
        super.populateInitialValues(initialValues);
    }
    
    public $ChatUserMessage(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $ChatUserMessage(Type type) {
        super(type);
    }
}
