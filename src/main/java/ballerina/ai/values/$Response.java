/*
 * Stores a record value whose keys "description", "headers", "content" and "$ref" live in Java
 * fields, while every other key lives in the inherited MapValueImpl storage. All four fields are
 * optional: each has an IsPresent flag that get, containsKey, size and the views consult, and
 * remove clears both flag and field. Keys must be BString instances, because each operation casts
 * the key and switches on its string value. Views list the present fields in the order
 * description, headers, content, $ref, then the base map's entries.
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

public final class $Response<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString description;
    boolean descriptionIsPresent;
    MapValue headers;
    boolean headersIsPresent;
    MapValue content;
    boolean contentIsPresent;
    /**
     * Backs the "$ref" key; the Java name drops the dollar sign, but every switch uses the full
     * "$ref" string.
     */
    Object ref;
    boolean refIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * A missing field and a field whose flag is false both return null, so callers cannot tell
     * "absent" from "absent in base map" by value alone.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                if (!(this.descriptionIsPresent)) {
                    return null;
                }
                return description;
            // The literal "$ref" must match exactly; a key "ref" would fall through to the base
            // map instead.
            case "$ref":
                if (!(this.refIsPresent)) {
                    return null;
                }
                return ref;
            case "headers":
                if (!(this.headersIsPresent)) {
                    return null;
                }
                return headers;
            case "content":
                if (!(this.contentIsPresent)) {
                    return null;
                }
                return content;
        }
        // Names other than the four field keys read from the inherited map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                BString descriptionOldVal = this.description;
                this.description = (BString) value;
                this.descriptionIsPresent = true;
                return descriptionOldVal;
            case "$ref":
                Object refOldVal = this.ref;
                this.ref = value;
                // A put marks the field present whatever the value, so a stored null still counts
                // in size and containsKey.
                this.refIsPresent = true;
                return refOldVal;
            case "headers":
                MapValue headersOldVal = this.headers;
                // Headers must be a MapValueImpl; another MapValue implementation throws
                // ClassCastException here.
                this.headers = (MapValueImpl) value;
                this.headersIsPresent = true;
                return headersOldVal;
            case "content":
                MapValue contentOldVal = this.content;
                this.content = (MapValueImpl) value;
                this.contentIsPresent = true;
                return contentOldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        // Field entries precede base entries: with content and $ref set and base key "x",
        // iteration yields content, $ref, x.
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * The order here differs from the get switch order; entrySet, values and getKeys all follow
     * description, headers, content, $ref.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        if (this.descriptionIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (this.headersIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("headers"), headers));
        }
        if (this.contentIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), content));
        }
        if (this.refIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), ref));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object bStringKey) {
        switch (key) {
            case "description":
                return descriptionIsPresent;
            case "$ref":
                return refIsPresent;
            case "headers":
                return headersIsPresent;
            case "content":
                return contentIsPresent;
        }
        // Unknown names are answered by the inherited map using the original key object.
        return super.containsKey(bStringKey);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        if (this.descriptionIsPresent) {
            values.add((V) description);
        }
        if (this.headersIsPresent) {
            values.add((V) headers);
        }
        if (this.contentIsPresent) {
            values.add((V) content);
        }
        if (this.refIsPresent) {
            values.add((V) ref);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.descriptionIsPresent) {
            size++;
        }
        if (this.headersIsPresent) {
            size++;
        }
        if (this.contentIsPresent) {
            size++;
        }
        if (this.refIsPresent) {
            size++;
        }
        // No field is always present, so nothing is added unconditionally; with description and
        // content set plus two base keys, size is 2 + 2 = 4.
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the switch, so frozen values reject removal of any key.
        this.validateFreezeStatus();

        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                this.descriptionIsPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "$ref":
                // Clearing the flag makes the key vanish from views and containsKey, and nulling
                // the field makes a later put return null as its old value.
                this.refIsPresent = false;
                Object ref = this.ref;
                this.ref = null;
                return ref;
            case "headers":
                this.headersIsPresent = false;
                MapValue headers = this.headers;
                this.headers = null;
                return headers;
            case "content":
                this.contentIsPresent = false;
                MapValue content = this.content;
                this.content = null;
                return content;
            default:
                // Only non-field keys are removed from the inherited storage.
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // Every key is a BString, so the array is built with that element type and cast to K[].
        return entries.toArray((K[]) new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        if (this.descriptionIsPresent) {
            entries.add((K) StringUtils.fromString("description"));
        }
        if (this.headersIsPresent) {
            entries.add((K) StringUtils.fromString("headers"));
        }
        if (this.contentIsPresent) {
            entries.add((K) StringUtils.fromString("content"));
        }
        if (this.refIsPresent) {
            entries.add((K) StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Response(TypedescValue type) {
        super(type);
    }

    public $Response(Type type) {
        super(type);
    }
}
