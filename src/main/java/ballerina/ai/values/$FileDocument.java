/*
 * Holds a record with fixed keys type and content, which are always present, and an optional
 * metadata key tracked by the metadataPresent flag. Any other key lives in the inherited map. Each
 * map operation unwraps the BString key and switches on its name. Fixed names use the fields, and
 * the flag controls whether metadata shows up in lookups, membership checks, iteration and size.
 * type and content can be replaced but not removed, while metadata can be both stored and removed.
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
import java.util.Map;
import java.util.Set;

public final class $FileDocument<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * type and content accept any value. metadata must be a map, and it only counts as part of the
     * record while metadataPresent is true.
     */
    Object type;

    Object content;

    MapValue metadata;

    boolean metadataPresent;

    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Returns null for metadata while the flag is false, even if a map was stored and later
     * removed, because remove nulls the field and clears the flag together.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata" :
                if (!this.metadataPresent) {
                    return null;
                }
                return metadata;
            case "type" :
                return type;
            case "content" :
                return content;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Storing metadata casts the value to MapValueImpl and sets the flag, so a later get and
     * containsKey both see it. Each case returns the value that was replaced.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "metadata":
                MapValue originalMetadata = metadata;
                metadata = (MapValueImpl) value;
                metadataPresent = true;
                return originalMetadata;
            case "type":
                Object originalType = type;
                type = value;
                return originalType;
            case "content":
                Object originalContent = content;
                content = value;
                return originalContent;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Entries follow the order type, content, then metadata if present, then the inherited
     * entries. The switch order in get does not affect this order.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("type"), (V) type));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("content"), (V) content));
        if (this.metadataPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("metadata"), (V) metadata));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * metadata is reported as present only while the flag is set. type and content are always
     * reported as present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                return this.metadataPresent;
            case "type":
                return true;
            case "content":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds metadata only when present, so the values line up with the entry set.
     */
    private void values(Collection valueList) {
        valueList.add(type);
        valueList.add(content);
        if (this.metadataPresent) {
            valueList.add(metadata);
        }
    }

    /**
     * Counts two for type and content, plus one for metadata when it is set, plus the extra
     * entries. For example, metadata set with no extra keys gives 3.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.metadataPresent) {
            size = size + 1;
        }
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the switch, so it also covers the removable metadata key.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * Removing metadata clears the flag, nulls the field and returns the previous map. type and
     * content throw UnsupportedOperationException, and other keys go to the superclass.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                this.metadataPresent = false;
                MapValue value = metadata;
                metadata = null;
                return value;
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Returns type and content first, then metadata if present, then the inherited keys, as a
     * BString array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add(((K) StringUtils.fromString("type")));
        keys.add((K) StringUtils.fromString("content"));
        if (this.metadataPresent) {
            keys.add((K) StringUtils.fromString("metadata"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the inherited map. metadata starts out absent
     * because the flag defaults to false.
     */
    public $FileDocument(TypedescValue type) {
        super(type);
    }

    public $FileDocument(Type type) {
        super(type);
    }
}
