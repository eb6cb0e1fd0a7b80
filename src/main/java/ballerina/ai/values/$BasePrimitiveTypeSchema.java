/*
 * Stores a schema record whose known keys (properties, items, type, anyOf, oneOf, allOf, not,
 * description, default, nullable, xml, $ref) live in Java fields, while every other key falls
 * through to the inherited map. Each map operation unwraps the BString key to a Java string and
 * switches on it: known names are answered from the fields, and anything else is handed to super.
 * Each optional known field has a presence flag that get, containsKey, size and the iteration
 * views read instead of the field itself. The entry, value and key views list the present known
 * fields in a fixed order, followed by the inherited entries. The type key has no flag: it is
 * always counted, always reported present and cannot be removed.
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
public final class $BasePrimitiveTypeSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each optional field is paired with an IsPresent flag, so a key explicitly set to null can be
     * told apart from a key that was never set.
     */
    Object properties;
    boolean propertiesIsPresent;
    Object items;
    boolean itemsIsPresent;
    /**
     * type has no presence flag; it stays null until a value is put, yet containsKey, size and the
     * views report it from the start.
     */
    BString type;
    Object anyOf;
    boolean anyOfIsPresent;
    Object oneOf;
    boolean oneOfIsPresent;
    Object allOf;
    boolean allOfIsPresent;
    Object not;
    boolean notIsPresent;
    BString description;
    boolean descriptionIsPresent;
    Object defaultValue;
    boolean defaultIsPresent;
    /**
     * Being a primitive, nullable holds false while absent; only nullableIsPresent tells whether
     * the key exists.
     */
    boolean nullable;
    boolean nullableIsPresent;
    MapValue xml;
    boolean xmlIsPresent;
    Object ref;
    boolean refIsPresent;

    @Override
    public V get(Object key) {
        // The key must be a BString; any other key type fails this cast with ClassCastException
        // before any lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    @SuppressWarnings("unchecked")
    public Object get(String fieldName, Object key) {
        // An absent known field yields null here instead of falling through to super.get, so known
        // names never consult the inherited map.
        switch (fieldName) {
            case "properties":
                if (!propertiesIsPresent) {
                    return null;
                }
                return properties;
            case "items":
                if (!itemsIsPresent) {
                    return null;
                }
                return items;
            // type is returned without a presence check, so before it is first put this gives null
            // even though containsKey reports true.
            case "type":
                return type;
            case "anyOf":
                if (!anyOfIsPresent) {
                    return null;
                }
                return anyOf;
            case "oneOf":
                if (!oneOfIsPresent) {
                    return null;
                }
                return oneOf;
            case "allOf":
                if (!allOfIsPresent) {
                    return null;
                }
                return allOf;
            case "not":
                if (!notIsPresent) {
                    return null;
                }
                return not;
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
        // Only names outside the known set reach the inherited lookup.
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        String fieldName = key.getValue();
        switch (fieldName) {
            case "type":
                return type;
        }
        // Every key except type goes through get, and the result is cast to BString, so a present
        // value of another type fails with ClassCastException, while an absent key gives null.
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Routes by the key's string content, so the key must be a BString here as well.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        // Each known case stores the value, raises its flag and returns the field's prior content
        // without checking the flag, so the first put of an absent field returns null, or false
        // for nullable.
        switch (fieldName) {
            case "properties":
                Object propertiesOldValue = properties;
                properties = value;
                propertiesIsPresent = true;
                return propertiesOldValue;
            case "items":
                Object itemsOldValue = items;
                items = value;
                itemsIsPresent = true;
                return itemsOldValue;
            // No flag is raised because type always counts as present.
            case "type":
                BString typeOldValue = type;
                type = (BString) value;
                return typeOldValue;
            case "anyOf":
                Object anyOfOldValue = anyOf;
                anyOf = value;
                anyOfIsPresent = true;
                return anyOfOldValue;
            case "oneOf":
                Object oneOfOldValue = oneOf;
                oneOf = value;
                oneOfIsPresent = true;
                return oneOfOldValue;
            case "allOf":
                Object allOfOldValue = allOf;
                allOf = value;
                allOfIsPresent = true;
                return allOfOldValue;
            case "not":
                Object notOldValue = not;
                not = value;
                notIsPresent = true;
                return notOldValue;
            case "description":
                BString descriptionOldValue = description;
                // The value must be a BString; another type fails the cast.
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
                // The value is unboxed, so a null or non-Boolean value fails here
                // (NullPointerException or ClassCastException).
                nullable = (Boolean) value;
                nullableIsPresent = true;
                return nullableOldValue;
            case "xml":
                MapValue xmlOldValue = xml;
                // The value must be a MapValueImpl; any other type fails the cast.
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
        // Unknown keys are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order: present known fields first, then inherited entries;
        // the SimpleEntry objects are fresh, so setValue on one changes only that entry, not this
        // record.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (propertiesIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"), properties));
        }
        if (itemsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("items"), items));
        }
        // type is added whether or not it has been set, matching size and containsKey.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), type));
        if (anyOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), anyOf));
        }
        if (oneOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"), oneOf));
        }
        if (allOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), allOf));
        }
        if (notIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"), not));
        }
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

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "properties":
                return propertiesIsPresent;
            case "items":
                return itemsIsPresent;
            case "type":
                // type always counts as present, even while its field is null.
                return true;
            case "anyOf":
                return anyOfIsPresent;
            case "oneOf":
                return oneOfIsPresent;
            case "allOf":
                return allOfIsPresent;
            case "not":
                return notIsPresent;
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
        // Values follow the same order as entrySet: present known fields, then inherited values.
        List valueList = new ArrayList();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        if (propertiesIsPresent) {
            valueList.add(properties);
        }
        if (itemsIsPresent) {
            valueList.add(items);
        }
        valueList.add(type);
        if (anyOfIsPresent) {
            valueList.add(anyOf);
        }
        if (oneOfIsPresent) {
            valueList.add(oneOf);
        }
        if (allOfIsPresent) {
            valueList.add(allOf);
        }
        if (notIsPresent) {
            valueList.add(not);
        }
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
        // Example: description and nullable present plus two other keys in the inherited map gives
        // 2 + 2 + 1 for type = 5.
        int size = super.size();
        if (propertiesIsPresent) {
            size++;
        }
        if (itemsIsPresent) {
            size++;
        }
        if (anyOfIsPresent) {
            size++;
        }
        if (oneOfIsPresent) {
            size++;
        }
        if (allOfIsPresent) {
            size++;
        }
        if (notIsPresent) {
            size++;
        }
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
        // This extra one counts type, which is always present.
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, because type cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The frozen check runs before the field switch, so it also applies to removal of known
        // names.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    @SuppressWarnings("unchecked")
    protected Object remove(String fieldName, Object key) {
        // Each known case lowers its flag, returns the prior content and nulls the field, so get
        // and the views treat the key as absent afterwards.
        switch (fieldName) {
            case "properties":
                propertiesIsPresent = false;
                Object propertiesOldValue = properties;
                properties = null;
                return propertiesOldValue;
            case "items":
                itemsIsPresent = false;
                Object itemsOldValue = items;
                items = null;
                return itemsOldValue;
            case "type":
                // type cannot be removed, so removing it throws.
                throw new UnsupportedOperationException();
            case "anyOf":
                anyOfIsPresent = false;
                Object anyOfOldValue = anyOf;
                anyOf = null;
                return anyOfOldValue;
            case "oneOf":
                oneOfIsPresent = false;
                Object oneOfOldValue = oneOf;
                oneOf = null;
                return oneOfOldValue;
            case "allOf":
                allOfIsPresent = false;
                Object allOfOldValue = allOf;
                allOf = null;
                return allOfOldValue;
            case "not":
                notIsPresent = false;
                Object notOldValue = not;
                not = null;
                return notOldValue;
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
        // Keys follow the same order as entrySet: present known fields, then the inherited keys.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The set is copied into a BString array and returned as K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (propertiesIsPresent) {
            keys.add(StringUtils.fromString("properties"));
        }
        if (itemsIsPresent) {
            keys.add(StringUtils.fromString("items"));
        }
        // The type key is always included, as in every other view.
        keys.add(StringUtils.fromString("type"));
        if (anyOfIsPresent) {
            keys.add(StringUtils.fromString("anyOf"));
        }
        if (oneOfIsPresent) {
            keys.add(StringUtils.fromString("oneOf"));
        }
        if (allOfIsPresent) {
            keys.add(StringUtils.fromString("allOf"));
        }
        if (notIsPresent) {
            keys.add(StringUtils.fromString("not"));
        }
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
     * Both constructors only pass the type to the inherited map; every flag starts false, so each
     * optional known field starts absent.
     */
    public $BasePrimitiveTypeSchema(TypedescValue type) {
        super(type);
    }

    public $BasePrimitiveTypeSchema(Type type) {
        super(type);
    }
}
