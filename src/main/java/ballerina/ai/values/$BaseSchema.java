/*
 * Stores a schema record whose five known keys (description, default, nullable, xml, $ref) live in
 * Java fields, each paired with a presence flag, while every other key falls through to the
 * inherited map. Each map operation unwraps the BString key to a string and switches on it: known
 * names are served from the fields, and other names are handed to super. The entry, value and key
 * views list the present known fields in a fixed order before the inherited entries, and size adds
 * the raised flags to the inherited count. Unlike the primitive schema, no key is permanently
 * present.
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
 * Record value that keeps the known schema fields in dedicated fields; any other key goes to the backing map.
 */
public final class $BaseSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each field's IsPresent flag, not its content, decides whether the key exists; nullable holds
     * false while absent.
     */
    BString description;
    boolean descriptionIsPresent;
    Object defaultValue;
    boolean defaultIsPresent;
    boolean nullable;
    boolean nullableIsPresent;
    MapValue xml;
    boolean xmlIsPresent;
    Object ref;
    boolean refIsPresent;

    @Override
    public V get(Object key) {
        // The key must be a BString, or the cast throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    @SuppressWarnings("unchecked")
    public Object get(String fieldName, Object key) {
        // An absent known field gives null without consulting the inherited map; only unknown
        // names reach super.get.
        switch (fieldName) {
            case "description":
                if (!descriptionIsPresent) {
                    return null;
                }
                return description;
            case "default":
                if (!defaultIsPresent) {
                    return null;
                }
                return defaultValue;
            case "nullable":
                if (!nullableIsPresent) {
                    return null;
                }
                return (Boolean) nullable;
            case "xml":
                if (!xmlIsPresent) {
                    return null;
                }
                return xml;
            case "$ref":
                if (!refIsPresent) {
                    return null;
                }
                return ref;
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Routes by the key's string content, so the key must be a BString.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        // Each known case stores the value, raises its flag and returns the prior field content
        // unchecked, so a first put returns null, or false for nullable.
        switch (fieldName) {
            case "description":
                BString descriptionOldValue = description;
                description = (BString) value;
                descriptionIsPresent = true;
                return descriptionOldValue;
            case "default":
                Object defaultOldValue = defaultValue;
                defaultValue = value;
                defaultIsPresent = true;
                return defaultOldValue;
            case "nullable":
                Boolean nullableOldValue = nullable;
                // The value is unboxed, so a null or non-Boolean value throws here.
                nullable = (Boolean) value;
                nullableIsPresent = true;
                return nullableOldValue;
            case "xml":
                MapValue xmlOldValue = xml;
                // The value must be a MapValueImpl; another type fails the cast.
                xml = (MapValueImpl) value;
                xmlIsPresent = true;
                return xmlOldValue;
            case "$ref":
                Object refOldValue = ref;
                ref = value;
                refIsPresent = true;
                return refOldValue;
            default:
                break;
        }
        // Unknown keys go to the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts present known fields first, then inherited entries; each
        // SimpleEntry is a fresh object, so writing to one does not change this record.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (descriptionIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (defaultIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), defaultValue));
        }
        if (nullableIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), nullable));
        }
        if (xmlIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), xml));
        }
        if (refIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), ref));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Known names answer from their flag alone; other names are checked in the inherited map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return descriptionIsPresent;
            case "default":
                return defaultIsPresent;
            case "nullable":
                return nullableIsPresent;
            case "xml":
                return xmlIsPresent;
            case "$ref":
                return refIsPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Same order as entrySet: present known fields, then inherited values.
        List valueList = new ArrayList();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        if (descriptionIsPresent) {
            valueList.add(description);
        }
        if (defaultIsPresent) {
            valueList.add(defaultValue);
        }
        if (nullableIsPresent) {
            valueList.add(nullable);
        }
        if (xmlIsPresent) {
            valueList.add(xml);
        }
        if (refIsPresent) {
            valueList.add(ref);
        }
    }

    @Override
    public int size() {
        // Example: default and xml present plus three inherited keys gives 3 + 2 = 5.
        int size = super.size();
        if (descriptionIsPresent) {
            size++;
        }
        if (defaultIsPresent) {
            size++;
        }
        if (nullableIsPresent) {
            size++;
        }
        if (xmlIsPresent) {
            size++;
        }
        if (refIsPresent) {
            size++;
        }
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The frozen check runs first, covering known and unknown names alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    @SuppressWarnings("unchecked")
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                descriptionIsPresent = false;
                BString descriptionOldValue = description;
                description = null;
                return descriptionOldValue;
            case "default":
                defaultIsPresent = false;
                Object defaultOldValue = defaultValue;
                defaultValue = null;
                return defaultOldValue;
            case "nullable":
                // Only the flag is cleared; the primitive keeps its value, which get and the views
                // ignore while the flag is down.
                nullableIsPresent = false;
                Boolean nullableOldValue = nullable;
                return nullableOldValue;
            case "xml":
                xmlIsPresent = false;
                MapValue xmlOldValue = xml;
                xml = null;
                return xmlOldValue;
            case "$ref":
                refIsPresent = false;
                Object refOldValue = ref;
                ref = null;
                return refOldValue;
            default:
                break;
        }
        // Unknown keys are removed from the inherited map.
        return super.remove(key);
    }

    /**
     * Returns the keys of this record, the present known fields first.
     *
     * @return array of keys
     */
    public K[] getKeys() {
        // Same order as entrySet, returned as a BString array cast to K[].
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (descriptionIsPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (defaultIsPresent) {
            keys.add(StringUtils.fromString("default"));
        }
        if (nullableIsPresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
        if (xmlIsPresent) {
            keys.add(StringUtils.fromString("xml"));
        }
        if (refIsPresent) {
            keys.add(StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Initial entries are handled entirely by the inherited population logic, with no extra
        // step here.
        super.populateInitialValues(initialValues);

    }

    /**
     * Both constructors only pass the type to the inherited map; all flags start false, so every
     * known field starts absent.
     */
    public $BaseSchema(TypedescValue type) {
        super(type);
    }

    public $BaseSchema(Type type) {
        super(type);
    }
}
