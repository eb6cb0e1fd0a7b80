/*
 * Holds a record with required fields type (a string) and content (any value) and an optional map
 * field, metadata, in Java fields; other keys use the inherited MapValueImpl map. Each map
 * operation switches on the key's string form, handles the three fields directly and delegates
 * anything else to the superclass. The metadataIsPresent flag alone decides whether metadata
 * exists; putValue sets it and remove clears it. Listings and size combine the fields, in the
 * order type, metadata, content, with the superclass entries that follow.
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
import java.util.List;
import java.util.Set;

/**
 * The native implementation of the Document type in ballerina.
 *
 */
public final class $Document<K,V> extends MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {

    /**
     * Required string field, always listed and counted even while it is null.
     */
    BString type;

    /**
     * Optional field: metadataIsPresent decides whether the key exists, regardless of whether the
     * field is null.
     */
    MapValue metadata;
    boolean metadataIsPresent;

    /**
     * Required field of any type; putValue stores it without a cast.
     */
    Object content;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
        
    }

    public Object get (String fieldName, Object key) {
        switch (fieldName) {
            case "metadata" :
                if (!metadataIsPresent) {
                   return null;
                }
                return (Object) metadata; 
            case "type" :
                return (Object) type; 
            case "content" :
                return content; 
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue (BString key) {
        // Only type is served directly; any other key goes through get and the result is cast to
        // BString.
        switch (key.getValue()) {
            case "type" :
                return type; 
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
        
    }

    protected Object putValue (String fieldName, Object key, Object value) {

        switch (fieldName) {
            case "metadata" :
                MapValue oldMetadata = metadata;
                // The value must be a MapValueImpl; only metadata sets a presence flag, while type
                // and content count as present whether or not they were ever put.
                metadata = (MapValueImpl) value;
                metadataIsPresent = true;
                return oldMetadata;
            case "type" :
                BString oldType = type;
                type = (BString) value;
                return oldType;
            case "content" :
                Object oldContent = content;
                content = value;
                return oldContent;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        LinkedHashSet<Entry<K,V>> set = new LinkedHashSet<>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet<Entry<K,V>> set) {
        // The order is fixed: type, then metadata when present, then content, then the superclass
        // entries; values and getKeys follow the same order.
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("type"), (V) type));
        if (metadataIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("metadata"), (V) metadata));
        }
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("content"), (V) content));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey (String key, Object keyRef) {
        switch (key) {
            case "metadata" :
                return metadataIsPresent;
            case "type" :
                return true;
            case "content" :
                return true;
        }
        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add((V) type);
        if (metadataIsPresent) {
            list.add((V) metadata);
        }
        list.add((V) content);
    }

    @Override
    public int size() {
        // With metadata present and one extra key in the superclass, the size is 1 + 1 + 2 = 4.
        int size = super.size();
        if (metadataIsPresent) {
            size += 1;
        }
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies to field names and to other keys
        // alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {

            case "metadata" :
                // Only metadata can be removed: the flag and the field are both reset, so a later
                // get returns null and containsKey returns false.
                metadataIsPresent = false;

                MapValue oldMetadata = metadata;
                metadata = null;
                return oldMetadata;

            case "type" :
                throw new UnsupportedOperationException();

            case "content" :
                throw new UnsupportedOperationException();

        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<>();
        getKeys(set);
        set.addAll(super.keySet());
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("type"));
        if (metadataIsPresent) {
            set.add((K) StringUtils.fromString("metadata"));
        }
        set.add((K) StringUtils.fromString("content"));
    }

     @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $Document(TypedescValue type) {
        super(type);
    }

    public $Document(Type type) {
        super(type);
    }
}
