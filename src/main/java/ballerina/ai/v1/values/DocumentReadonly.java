/*
 * Backs a record-style map value whose "type" and "content" keys and optional "metadata" key live
 * in dedicated fields, while every other key uses the inherited map storage. Each operation casts
 * the key to BString, switches on its text, serves those three keys from the fields and passes
 * anything else to the superclass. A presence flag tells an unset "metadata" apart from one
 * holding null. The entrySet, values and getKeys views are rebuilt on each call, listing the field
 * keys first in a fixed order and then the inherited ones.
 */
package ballerina.ai.v1.values;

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
 * Immutable MapValue specialized implementation for {@link DocumentReadonly}.
 */
public final class DocumentReadonly<K, V> extends  MapValueImpl<K, V> implements  MapValue<K, V> {

    BString type;

    MapValue metadata;
    /**
     * Set by putValue and cleared by remove; get, containsKey, size and the views test this flag
     * rather than testing metadata for null.
     */
    boolean metadataPresent;

    Object content;

    /**
     * A key that is not a BString fails here with ClassCastException before any field lookup.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                // Both an unset field and one stored as null read as null, so only containsKey
                // tells them apart.
                if (!this.metadataPresent) {
                    return null;
                }
                return this.metadata;
            case "type":
                return this.type;
            case "content":
                return this.content;
            default:
                break;
        }

        return super.get(key);
    }

    /**
     * "type" is read straight from its field. Any other key goes through get and is cast to
     * BString, so a key that holds metadata, a map, would throw ClassCastException.
     */
    @Override
    public BString getStringValue(BString key) {

        switch (key.getValue()) {
            case "type":
                return this.type;
            default:
                break;
        }

        return (BString) get(key);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Writes the matching field and returns its previous value, which is null on first assignment.
     * Other keys go to the inherited storage.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "metadata":
                MapValue oldValue = this.metadata;
                // The value must be a MapValueImpl or the cast throws; a null value still marks
                // the field present.
                this.metadata = (MapValueImpl) value;
                this.metadataPresent = true;
                return oldValue;
            case "type":
                BString oldValueBString = this.type;
                this.type = (BString) value;
                return oldValueBString;
            case "content":
                Object oldValueObject = this.content;
                this.content = value;
                return oldValueObject;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, so edits to it never reach this map. The order is type,
        // then metadata if present, then content, then the inherited entries.
        LinkedHashSet<Map.Entry<K, V>> copy = new LinkedHashSet<>();
        addEntry(copy);
        copy.addAll(super.entrySet());
        return copy;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> copy) {

        copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, BString>(
                    StringUtils.fromString("type"), this.type));

        if (this.metadataPresent) {
            copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, MapValue>(
                    StringUtils.fromString("metadata"), this.metadata));
        }

        copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, Object>(
                    StringUtils.fromString("content"), this.content));

    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * "type" and "content" always count as present; "metadata" counts only from putValue until
     * remove.
     */
    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "metadata":
                return this.metadataPresent;
            case "type":
                return true;
            case "content":
                return true;
            default:
                break;
        }

        return super.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        // Same order as entrySet, and metadata is skipped while absent, so the count always equals
        // size.
        List<Object> list = new ArrayList<>();
        values(list);
        list.addAll((Collection<? extends Object>) super.values());
        return (Collection<V>) list;
    }

    private void values(Collection<Object> list) {

        list.add((V) this.type);

        if (this.metadataPresent) {
            list.add((V) this.metadata);
        }

        list.add((V) this.content);

    }

    @Override
    public int size() {

        // For example, metadata set plus one inherited key gives 1 + 1 + 2 = 4, where 2 covers
        // type and content.
        int size = super.size();

        if (this.metadataPresent) {
            size += 1;
        }

        size += 2;

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze-status check runs before any field is touched, so if it throws,
        // metadata and its flag stay unchanged.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "metadata":
                // Clears the flag and returns the old value; removing an already absent metadata
                // returns null.
                this.metadataPresent = false;
                MapValue value = this.metadata;
                this.metadata = null;
                return value;
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                break;
        }

        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Same key order as entrySet, with LinkedHashSet keeping the insertion order.
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<? extends BString>) super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {

        keys.add(StringUtils.fromString("type"));

        if (this.metadataPresent) {
            keys.add(StringUtils.fromString("metadata"));
        }

        keys.add(StringUtils.fromString("content"));

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public DocumentReadonly(TypedescValue type) {
        super(type);
    }

    public DocumentReadonly(Type type) {
        super(type);
    }
}
