/*
 * Represents a record with two required fields, type (any value) and image_url (a map value), as a
 * map that keeps those fields in Java fields and sends every other key to the inherited map
 * storage. Each operation converts the BString key to a Java string and dispatches on it, so the
 * two names are handled only here. The views entrySet, values and getKeys always list type, then
 * image_url, then inherited entries, and size adds 2 to the inherited count. The fields can be
 * overwritten but not removed, and clear is refused.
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
 * Implementation of Ballerina record type 'ai:ImageContentPart'.
 */
public final class $ImageContentPart<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Declared as Object, so putValue stores any value here without a cast, unlike image_url.
     */
    Object type;
    MapValue image_url;

    @Override
    public V get(Object key) {
        // A non-BString key throws ClassCastException here, and a null key throws
        // NullPointerException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "image_url":
                return image_url;
            case "type":
                return type;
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
            case "image_url":
                MapValue oldImageUrl = image_url;
                // The cast precedes the assignment, so a value that is not a MapValueImpl throws
                // ClassCastException and image_url keeps its old value.
                image_url = (MapValueImpl) value;
                return oldImageUrl;
            case "type":
                Object oldType = type;
                type = value;
                return oldType;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet<>();
        addEntry(entries);
        // The two field entries come first, so iteration yields type, then image_url, then
        // inherited entries, whatever order the switch cases use.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), type));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("image_url"), image_url));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "image_url":
                return true;
            case "type":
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
        entries.add(image_url);
    }

    @Override
    public int size() {
        int size = super.size();
        // Both fields are counted unconditionally, because containsKey always reports them; with
        // no extra keys the size is 2.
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
        // The freeze check is made before dispatch, so it covers every key, including the two
        // field names that then throw.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "image_url":
                throw new UnsupportedOperationException();
            case "type":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // Keys appear in the same order as entrySet and values: type, image_url, then inherited
        // keys.
        return (K[]) entries.toArray(new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet entries) {
        entries.add(StringUtils.fromString("type"));
        entries.add(StringUtils.fromString("image_url"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ImageContentPart(TypedescValue type) {
        super(type);
    }

    public $ImageContentPart(Type type) {
        super(type);
    }
}
