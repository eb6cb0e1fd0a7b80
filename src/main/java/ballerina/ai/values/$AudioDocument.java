/*
 * Holds an audio-document record's type, content and optional metadata keys in Java fields, and
 * keeps any other key in the inherited map storage. type and content have no presence flag: they
 * are always reported, are null until set and refuse removal. metadata exists only while
 * metadataIsPresent is true. Every listing gives the field keys first, in the order type, content,
 * metadata, and then appends the superclass entries.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.values.BString;

public final class $AudioDocument<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    Object type;
    Object content;
    /**
     * Declared as MapValue, but putValue casts to MapValueImpl before it sets the flag, so only
     * that implementation can be stored.
     */
    io.ballerina.runtime.internal.values.MapValue metadata;
    boolean metadataIsPresent;
    
    /**
     * Needs a BString key: other types fail the cast, and a null key fails on getValue.
     */
    @java.lang.Override
    public V get(java.lang.Object o) {
        BString key = (BString) o;
        return (V) this.get(key.getValue(), o);
    }
    
    public java.lang.Object get(java.lang.String key, java.lang.Object o) {
        // metadata returns null while unset. type and content are returned directly, so a value
        // that was never assigned also reads as null.
        switch (key) {
            case "metadata":
                if (!this.metadataIsPresent) {
                    return null;
                }
                return this.metadata;
            
            case "type":
                return this.type;
            
            case "content":
                return this.content;
            
        }
        return super.get(o);
    }
    
    @java.lang.Override
    protected V putValue(K k, V v) {
        BString key = (BString) k;
        return (V) this.putValue(key.getValue(), k, v);
    }
    
    protected java.lang.Object putValue(java.lang.String key, java.lang.Object k, java.lang.Object v) {
        // Each case returns the field's previous value. metadataIsPresent is set only after the
        // cast succeeds, so a value of another type leaves the key absent.
        switch (key) {
            case "metadata":
                io.ballerina.runtime.internal.values.MapValue oldMetadata = this.metadata;
                this.metadata = (io.ballerina.runtime.internal.values.MapValueImpl) v;
                this.metadataIsPresent = true;
                return oldMetadata;
            
            case "type":
                java.lang.Object oldType = this.type;
                this.type = v;
                return oldType;
            
            case "content":
                java.lang.Object oldContent = this.content;
                this.content = v;
                return oldContent;
            
        }
        // Keys other than these three are stored by the superclass.
        return super.putValue((K) k, (V) v);
    }
    
    @java.lang.Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        // Insertion order puts the field entries first and the inherited ones after; each
        // SimpleEntry is a copy of the pair, so setting its value does not write back to this map.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(java.util.LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("type"), this.type));
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("content"), this.content));
        if (this.metadataIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("metadata"), this.metadata));
        }
    }
    
    @java.lang.Override
    public boolean containsKey(java.lang.Object o) {
        BString key = (BString) o;
        return this.containsKey(key.getValue(), o);
    }
    
    public boolean containsKey(java.lang.String key, java.lang.Object o) {
        // Presence comes from the flag, not the value: a put of metadata with null makes
        // containsKey true while get still returns null.
        switch (key) {
            case "metadata":
                return this.metadataIsPresent;
            case "type":
                return true;
            case "content":
                return true;
        }
        return super.containsKey(o);
    }
    
    @java.lang.Override
    public java.util.Collection<V> values() {
        java.util.List list = new java.util.ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(java.util.Collection c) {
        c.add(this.type);
        c.add(this.content);
        if (this.metadataIsPresent) {
            c.add(this.metadata);
        }
    }
    
    @java.lang.Override
    public int size() {
        int size = super.size();
        // Example: metadata set and no extra keys gives 0 + 1 + 2 = 3.
        if (this.metadataIsPresent) {
            size += 1;
        }
        // required fields "type" and "content" are always counted
        size += 1;
        size += 1;
        return size;
    }
    
    /**
     * Always throws, because the required keys cannot be removed.
     */
    @java.lang.Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @java.lang.Override
    public V remove(java.lang.Object o) {
        java.lang.String key = ((BString) o).getValue();
        // Runs before any field is changed, so a removal refused by the freeze validation leaves
        // metadata untouched.
        super.validateFreezeStatus();
        return (V) this.remove(key, o);
    }
    
    protected java.lang.Object remove(java.lang.String key, java.lang.Object o) {
        switch (key) {
            case "metadata":
                // Clears the flag and nulls the field, so entrySet, values and getKeys drop the
                // key; returns the previous map, or null if it was never set.
                this.metadataIsPresent = false;
                io.ballerina.runtime.internal.values.MapValue oldMetadata = this.metadata;
                this.metadata = null;
                return oldMetadata;
            
            // type and content are required, and removing either one throws.
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(o);
    }
    
    public K[] getKeys() {
        // Same order as entrySet and values: type, content, then metadata if present, then
        // inherited keys.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new io.ballerina.runtime.api.values.BString[set.size()]);
    }
    
    private void getKeys(java.util.LinkedHashSet keys) {
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("type"));
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("content"));
        if (this.metadataIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("metadata"));
        }
    }
    
    /**
     * Passes the initial entries to the superclass unchanged.
     */
    @java.lang.Override
    public void populateInitialValues(io.ballerina.runtime.api.values.BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only forward the type; fields start null and metadataIsPresent starts
     * false.
     */
    public $AudioDocument(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public $AudioDocument(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
