/*
 * Stores a record value whose "type", optional "metadata" and "content" keys live in Java fields,
 * while any other key stays in the inherited MapValueImpl storage. Every keyed override unwraps
 * the BString key, handles the three field names in a switch, and defers to the parent for
 * anything else. The views list type, then metadata only when its flag is set, then content, and
 * after them the inherited entries. The metadataIsPresent flag is shared by get, containsKey,
 * size, the views and remove.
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
public final class $Chunk<K, V> extends  MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * The "type" field is read directly by getStringValue as well as by get.
     */
    BString type;
    /**
     * putValue casts the incoming value to MapValueImpl, so any map value stored here must be of
     * that class.
     */
    MapValue metadata;
    // Tracks whether the optional "metadata" field has been set.
    boolean metadataIsPresent;
    /**
     * Like "type", the "content" field has no presence flag and is always counted as present.
     */
    Object content;
    
    @Override
    public V get(Object o) {
        // A key that is not a BString fails with ClassCastException before the lookup.
        return (V) this.get(((BString)o).getValue(), o);
    }
    
    public Object get(String name, Object o) {
        switch (name) {
             case "metadata":
                 // An unset "metadata" reads as null even if the field still holds an object.
                 if (!this.metadataIsPresent) {
                    return null;
                 }
                 return this.metadata;
             case "type":
                 return this.type;
             case "content":
                 return this.content;
             default:
                 break;
         }         return super.get(o);
    }
    
    @Override
    public BString getStringValue(BString o) {
        // "type" is returned from its field; every other key goes through get and the result is
        // cast to BString, so the caller must ask only for keys whose value is a string or absent.
        switch (o.getValue()) {
             case "type":
                 return this.type;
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
             case "metadata":
                 Object oldValue = this.metadata;
                 // The cast runs before the flag is set, so a value of the wrong class throws and
                 // leaves "metadata" absent.
                 this.metadata = (MapValueImpl)v;
                 this.metadataIsPresent = true;
                 return oldValue;
             case "type":
                 oldValue = this.type;
                 this.type = (BString)v;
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
        // The order of keys in the set follows addEntry, with "metadata" placed between "type" and
        // "content" when it is present.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        if (this.metadataIsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metadata"), this.metadata));
        }
        
        // The "content" entry is added whether or not "metadata" was added before it.
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), this.content));
    }
    
    @Override
    public boolean containsKey(Object o) {
        return this.containsKey(((BString)o).getValue(), o);
    }
    
    public boolean containsKey(String name, Object o) {
        switch (name) {
             case "metadata":
                 // This is false after remove("metadata") until "metadata" is put again.
                 return this.metadataIsPresent;
             case "type":
                 return true;
             case "content":
                 return true;
             default:
                 break;
         }         return super.containsKey(o);
    }
    
    @Override
    public Collection<V> values() {
        // The values come in the same order as entrySet, in a list that keeps equal values.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(Collection values) {
        values.add(this.type);
        if (this.metadataIsPresent) {
            values.add(this.metadata);
        }
        
        values.add(this.content);
    }
    
    @Override
    public int size() {
        // For example, with "metadata" unset and nothing in the inherited map, the size is 0 + 0 +
        // 2 = 2, where the constant 2 counts type and content.
        int size = super.size();
        size += this.metadataIsPresent ? 1 : 0;
        size += 2;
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
        // The freeze-status check happens before any key-specific branch.
        super.validateFreezeStatus();
        return(V) this.remove(name, o);
    }
    
    protected Object remove(String name, Object o) {
        switch (name) {
             case "metadata":
                 // Clearing the flag and nulling the field together keeps every view consistent;
                 // the previous map is returned.
                 this.metadataIsPresent = false;
                 Object oldValue = this.metadata;
                 this.metadata = null;
                 return oldValue;
             case "type":
                 // The "type" and "content" keys can never be removed.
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
        // The keys are returned as a BString array, with the field names in front of the inherited
        // keys.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("type"));
        if (this.metadataIsPresent) {
            keySet.add(StringUtils.fromString("metadata"));
        }
        
        keySet.add(StringUtils.fromString("content"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    public $Chunk(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $Chunk(Type type) {
        super(type);
    }
}
