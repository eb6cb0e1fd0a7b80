/*
 * Backs a map-shaped value that keeps the keys type and content in fields that are always present,
 * keeps the optional key metadata in a field with a presence flag, and leaves every other key to
 * the inherited MapValueImpl. Each map operation casts its key to BString and dispatches on the
 * string: field names are served from fields and the flag, and unknown names fall through to the
 * superclass. The views list type, content, then metadata when flagged, then inherited entries,
 * and size adds those field entries to the inherited count. type and content cannot be removed,
 * and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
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

public final class $BinaryDocument<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * type and content have no presence flag, so they are reported and counted even before being
     * set. metadata's flag alone decides whether metadata is present.
     */
    Object type;
    ArrayValue content;
    MapValue metadata;
    boolean $metadata$isPresent;

    public $BinaryDocument(TypedescValue type) {
        super(type);
    }

    public $BinaryDocument(Type type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Field names never consult the inherited storage, so an absent metadata yields null here
     * rather than a superclass lookup.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "metadata":
                if (!$metadata$isPresent) {
                    return null;
                }
                return metadata;
            case "type":
                return type;
            case "content":
                return content;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous field content. content must be an ArrayValue and metadata a
     * MapValueImpl, or the cast throws ClassCastException; type accepts any object.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "metadata":
                MapValue oldMetadata = this.metadata;
                this.metadata = (MapValueImpl) value;
                $metadata$isPresent = true;
                return oldMetadata;
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
            case "content":
                ArrayValue oldContent = this.content;
                this.content = (ArrayValue) value;
                return oldContent;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh snapshot on each call: type, content, metadata when flagged, then inherited
     * entries, in that order.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("type"), (V) type));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("content"), (V) content));
        if ($metadata$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("metadata"), (V) metadata));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "metadata":
                return $metadata$isPresent;
            case "type":
                return true;
            case "content":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V) type);
        values.add((V) content);
        if ($metadata$isPresent) {
            values.add((V) metadata);
        }
    }

    /**
     * Adds two for type and content, and one more when metadata is flagged, to the inherited
     * count. For example, metadata set and no other keys gives 0 + 2 + 1 = 3.
     */
    @Override
    public int size() {
        int size = super.size();
        if ($metadata$isPresent) {
            size += 1;
        }
        size += 2;
        return size;
    }

    /**
     * Entries can be dropped only key by key through remove; type and content cannot be removed at
     * all.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks the freeze status before dispatching, so a frozen value rejects removal before
     * metadata's flag is cleared.
     */
    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    /**
     * Removing metadata clears its flag and field and returns the old map. type and content throw
     * UnsupportedOperationException, and other names go to super.remove.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "metadata":
                $metadata$isPresent = false;
                MapValue oldMetadata = this.metadata;
                this.metadata = null;
                return oldMetadata;
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Keys follow the entrySet order and are returned in a BString array sized to the key set.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keySet) {
        keySet.add((K) StringUtils.fromString("type"));
        keySet.add((K) StringUtils.fromString("content"));
        if ($metadata$isPresent) {
            keySet.add((K) StringUtils.fromString("metadata"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

}
