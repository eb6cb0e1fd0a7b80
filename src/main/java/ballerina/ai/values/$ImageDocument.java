/*
 * Represents a record with required fields type and content and an optional map field metadata, as
 * a map whose named fields live in Java fields while other keys use the inherited storage. A
 * presence flag tracks metadata: putValue sets it, remove clears it, and get, containsKey,
 * entrySet, values, getKeys and size all consult it. So an absent metadata is hidden from every
 * view rather than shown as null. Keys are converted from BString and dispatched by name, and the
 * views list type, content, then metadata if present, then inherited entries.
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

/**
 * Implementation of Ballerina record type 'ai:ImageDocument'.
 */
public final class $ImageDocument<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object type;
    Object content;
    MapValue metadata;
    /**
     * True only between a put of metadata and its removal; it, not a null check on metadata,
     * decides whether the field exists.
     */
    boolean metadataIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                // An absent field reads as null, the same result as a present field whose stored
                // value is null; use containsKey to tell them apart.
                if (!metadataIsPresent) {
                    return null;
                }
                return metadata;
            case "type":
                return type;
            case "content":
                return content;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "metadata":
                MapValue oldMetadata = metadata;
                // The cast precedes the flag change, so a value that is not a MapValueImpl throws
                // ClassCastException and leaves both metadata and the flag unchanged; a null value
                // passes the cast and marks the field present with a null value.
                metadata = (MapValueImpl) value;
                metadataIsPresent = true;
                return oldMetadata;
            case "type":
                Object oldType = type;
                type = value;
                return oldType;
            case "content":
                Object oldContent = content;
                content = value;
                return oldContent;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), type));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), content));
        // Metadata is added only when present, so an absent field yields no entry rather than a
        // null-valued one.
        if (this.metadataIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metadata"), metadata));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                // Unlike type and content, which are always reported, metadata reports the flag.
                return this.metadataIsPresent;
            case "type":
                return true;
            case "content":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List entries = new ArrayList<>();
        values(entries);
        entries.addAll(super.values());
        return entries;
    }

    private void values(Collection entries) {
        entries.add(type);
        entries.add(content);
        if (this.metadataIsPresent) {
            entries.add(metadata);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        // The result is the inherited count plus 2 plus 1 if metadata is present: for example, no
        // extra keys and metadata set gives 3, and after removing metadata it gives 2.
        if (this.metadataIsPresent) {
            size++;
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
        // The freeze check runs before the field dispatch, so it also guards the metadata removal,
        // which is the only named field that can be removed.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                // Clearing the flag and nulling the field together returns the record to its
                // never-set state; the previous value, or null if none was stored, is returned.
                this.metadataIsPresent = false;
                MapValue oldMetadata = metadata;
                metadata = null;
                return oldMetadata;
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // Keys come out as type, content, metadata only when present, then inherited keys,
        // matching entrySet and values.
        return (K[]) entries.toArray(new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet entries) {
        entries.add(StringUtils.fromString("type"));
        entries.add(StringUtils.fromString("content"));
        if (this.metadataIsPresent) {
            entries.add(StringUtils.fromString("metadata"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ImageDocument(TypedescValue type) {
        super(type);
    }

    public $ImageDocument(Type type) {
        super(type);
    }
}
