/*
 * Stores a record value whose keys "description", "schema" and "mediaType" live in Java fields,
 * while any other key is kept in the inherited MapValueImpl storage. Each map operation casts its
 * key to BString and switches on the string, so reads, writes, removals and containsKey share one
 * routing. "description" and "mediaType" are optional and tracked by IsPresent flags, while
 * "schema" is always present and cannot be removed. Views list field entries first, in the order
 * description, mediaType, schema, and then the base map's entries.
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

public final class $RequestBodySchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString description;
    boolean descriptionIsPresent;
    /**
     * Schema is typed Object, so putValue stores any value here without a cast, including null.
     */
    Object schema;
    BString mediaType;
    boolean mediaTypeIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * The string name chooses a field; the untouched key object is what the base map receives for
     * other names.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                // Absent optional fields read as null, like a key missing from the base map.
                if (!(this.descriptionIsPresent)) {
                    return null;
                }
                return description;
            case "schema":
                return schema;
            case "mediaType":
                if (!(this.mediaTypeIsPresent)) {
                    return null;
                }
                return mediaType;
        }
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
                // Setting marks the field present even if the value is null, so containsKey then
                // reports true while get returns null.
                this.descriptionIsPresent = true;
                return descriptionOldVal;
            case "schema":
                Object schemaOldVal = this.schema;
                this.schema = value;
                return schemaOldVal;
            case "mediaType":
                BString mediaTypeOldVal = this.mediaType;
                this.mediaType = (BString) value;
                this.mediaTypeIsPresent = true;
                return mediaTypeOldVal;
        }
        // Only names outside the three field keys reach the inherited storage.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        // Field entries go in before base entries, so with mediaType set and base key "x",
        // iteration gives mediaType, schema, x.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        if (this.descriptionIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (this.mediaTypeIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("mediaType"), mediaType));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"), schema));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object bStringKey) {
        switch (key) {
            case "description":
                return descriptionIsPresent;
            case "schema":
                // Schema is always reported present, matching size counting it unconditionally.
                return true;
            case "mediaType":
                return mediaTypeIsPresent;
        }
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
        if (this.mediaTypeIsPresent) {
            values.add((V) mediaType);
        }
        values.add((V) schema);
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.descriptionIsPresent) {
            size++;
        }
        if (this.mediaTypeIsPresent) {
            size++;
        }
        // Counts schema; with description unset, mediaType set and one base key, size is 1 + 1 + 1
        // = 3.
        size++;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // Runs before the switch, so a frozen value refuses every removal, including removal of
        // base-map keys.
        this.validateFreezeStatus();

        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                // The flag goes down first and the field is nulled, so a later get returns null
                // and the removed value is handed back.
                this.descriptionIsPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "schema":
                // Schema is mandatory, so removing it always throws.
                throw new UnsupportedOperationException();
            case "mediaType":
                this.mediaTypeIsPresent = false;
                BString mediaType = this.mediaType;
                this.mediaType = null;
                return mediaType;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // All keys are BString, so the array is created with that element type before the cast to
        // K[].
        return entries.toArray((K[]) new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        if (this.descriptionIsPresent) {
            entries.add((K) StringUtils.fromString("description"));
        }
        if (this.mediaTypeIsPresent) {
            entries.add((K) StringUtils.fromString("mediaType"));
        }
        entries.add((K) StringUtils.fromString("schema"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $RequestBodySchema(TypedescValue type) {
        super(type);
    }

    public $RequestBodySchema(Type type) {
        super(type);
    }
}
