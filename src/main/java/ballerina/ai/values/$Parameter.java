/*
 * Stores a Ballerina record-shaped map in which known keys live in Java fields and any other key
 * falls through to the inherited MapValueImpl storage. Every keyed operation switches on the key's
 * text. The keys name and in have no presence flag and are treated as always present. Each other
 * known field is paired with a boolean flag that writes set and removals clear. get, containsKey,
 * size, getKeys, values and entrySet all read those same flags, so the views agree on which
 * optional fields exist, and any new field has to be added to every switch and listing.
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
 * K is in practice BString: every keyed method casts the key to BString, so any other key type
 * throws ClassCastException before the field switch runs.
 */
public final class $Parameter<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * name and in are mandatory: they have no flag, are counted and listed unconditionally, read
     * as null before their first write, and cannot be removed.
     */
    BString name;
    Object in;
    boolean required;
    /**
     * Each xPresent flag tells whether the field declared just before it counts as set. A false
     * flag makes get return null and hides the field from size, keys, values and entries, whatever
     * the field itself still holds.
     */
    boolean requiredPresent;
    BString description;
    boolean descriptionPresent;
    boolean allowEmptyValue;
    boolean allowEmptyValuePresent;
    Object style;
    boolean stylePresent;
    boolean explode;
    boolean explodePresent;
    Object schema;
    boolean schemaPresent;
    MapValue content;
    boolean contentPresent;
    boolean nullable;
    boolean nullablePresent;

    @Override
    public V get(Object obj) {
        // The key's text picks the field, while the key object itself is passed along only for the
        // fallback to inherited storage.
        return (V) get(((BString) obj).getValue(), obj);
    }

    /**
     * Known optional fields return null while their flag is clear, and boolean fields come back
     * boxed. For example, after a single write of explode=false, get("explode") gives
     * Boolean.FALSE, but before that write it gives null.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                if (!nullablePresent) {
                    return null;
                }
                return nullable;
            case "description":
                if (!descriptionPresent) {
                    return null;
                }
                return description;
            case "explode":
                if (!explodePresent) {
                    return null;
                }
                return explode;
            case "allowEmptyValue":
                if (!allowEmptyValuePresent) {
                    return null;
                }
                return allowEmptyValue;
            case "schema":
                if (!schemaPresent) {
                    return null;
                }
                return schema;
            case "required":
                if (!requiredPresent) {
                    return null;
                }
                return required;
            case "in":
                return in;
            case "name":
                return name;
            case "style":
                if (!stylePresent) {
                    return null;
                }
                return style;
            case "content":
                if (!contentPresent) {
                    return null;
                }
                return content;
            default:
                break;
        }
        // Any name outside the switch is an extra entry kept by MapValueImpl.
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString fieldName) {
        // Only name is returned straight from its BString field. Every other key goes through get,
        // so a field holding a non-string, such as a boolean, fails the cast with
        // ClassCastException, while an absent optional field yields null.
        switch (fieldName.getValue()) {
            case "name":
                return name;
            default:
                break;
        }
        return (BString) get(fieldName);
    }

    @Override
    protected V putValue(K key, V keyValue) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, keyValue);
    }

    /**
     * Writes a known field, marks it present and returns what the field held before, even when it
     * was not yet present. For example, the first write of required=true returns Boolean.FALSE,
     * not null. Each cast runs before any state changes, so a wrongly typed value throws and
     * leaves the field and flag untouched. A null sent to a boolean field throws
     * NullPointerException on unboxing, before its flag is set.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
                Boolean nullableValue = (Boolean) value;
                Boolean nullableOldValue = nullable;
                nullable = nullableValue;
                nullablePresent = true;
                return nullableOldValue;
            case "description":
                BString descriptionValue = (BString) value;
                BString descriptionOldValue = description;
                description = descriptionValue;
                descriptionPresent = true;
                return descriptionOldValue;
            case "explode":
                Boolean explodeValue = (Boolean) value;
                Boolean explodeOldValue = explode;
                explode = explodeValue;
                explodePresent = true;
                return explodeOldValue;
            case "allowEmptyValue":
                Boolean allowEmptyValueValue = (Boolean) value;
                Boolean allowEmptyValueOldValue = allowEmptyValue;
                allowEmptyValue = allowEmptyValueValue;
                allowEmptyValuePresent = true;
                return allowEmptyValueOldValue;
            case "schema":
                Object schemaValue = value;
                Object schemaOldValue = schema;
                schema = schemaValue;
                schemaPresent = true;
                return schemaOldValue;
            case "required":
                Boolean requiredValue = (Boolean) value;
                Boolean requiredOldValue = required;
                required = requiredValue;
                requiredPresent = true;
                return requiredOldValue;
            // in and name have no flag, so writing them only swaps the stored value.
            case "in":
                Object inValue = value;
                Object inOldValue = in;
                in = inValue;
                return inOldValue;
            case "name":
                BString nameValue = (BString) value;
                BString nameOldValue = name;
                name = nameValue;
                return nameOldValue;
            case "style":
                Object styleValue = value;
                Object styleOldValue = style;
                style = styleValue;
                stylePresent = true;
                return styleOldValue;
            case "content":
                // The value must be a MapValueImpl, not just any MapValue, or this cast throws.
                MapValue contentValue = (MapValueImpl) value;
                MapValue contentOldValue = content;
                content = contentValue;
                contentPresent = true;
                return contentOldValue;
            default:
                break;
        }
        // Keys that are not record fields are stored as ordinary entries in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps insertion order: name, in, the present optional fields, then the
        // inherited entries.
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // Each entry is a fresh SimpleEntry holding the current value, with booleans boxed, so
        // calling setValue on a returned entry never writes back into the fields.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), name));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("in"), in));
        if (requiredPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"), Boolean.valueOf(required)));
        }
        if (descriptionPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (allowEmptyValuePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allowEmptyValue"), Boolean.valueOf(allowEmptyValue)));
        }
        if (stylePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("style"), style));
        }
        if (explodePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("explode"), Boolean.valueOf(explode)));
        }
        if (schemaPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"), schema));
        }
        if (contentPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), content));
        }
        if (nullablePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), Boolean.valueOf(nullable)));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Known fields answer from their flag alone. An optional field stays contained after it is
     * set, even to null, until it is removed. name and in are always reported present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "explode":
                return explodePresent;
            case "allowEmptyValue":
                return allowEmptyValuePresent;
            case "schema":
                return schemaPresent;
            case "required":
                return requiredPresent;
            case "in":
                return true;
            case "name":
                return true;
            case "style":
                return stylePresent;
            case "content":
                return contentPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Values follow the same order as entrySet: name, in, the present optional fields, then
        // the inherited values.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(name);
        values.add(in);
        if (requiredPresent) {
            values.add(Boolean.valueOf(required));
        }
        if (descriptionPresent) {
            values.add(description);
        }
        if (allowEmptyValuePresent) {
            values.add(Boolean.valueOf(allowEmptyValue));
        }
        if (stylePresent) {
            values.add(style);
        }
        if (explodePresent) {
            values.add(Boolean.valueOf(explode));
        }
        if (schemaPresent) {
            values.add(schema);
        }
        if (contentPresent) {
            values.add(content);
        }
        if (nullablePresent) {
            values.add(Boolean.valueOf(nullable));
        }
    }

    @Override
    public int size() {
        // The count is inherited entries, plus one for each present optional field, plus 2 for
        // name and in. For example, with required and description set and one extra key stored in
        // the map, the result is 1 + 2 + 2 = 5.
        int size = super.size();
        if (requiredPresent) {
            size += 1;
        }
        if (descriptionPresent) {
            size += 1;
        }
        if (allowEmptyValuePresent) {
            size += 1;
        }
        if (stylePresent) {
            size += 1;
        }
        if (explodePresent) {
            size += 1;
        }
        if (schemaPresent) {
            size += 1;
        }
        if (contentPresent) {
            size += 1;
        }
        if (nullablePresent) {
            size += 1;
        }
        return size + 2;
    }

    @Override
    public void clear() {
        // Always throws UnsupportedOperationException, so a whole-map clear never touches either
        // the fields or the inherited entries.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before any flag is cleared, so if that check throws, the
        // value is left unchanged.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Clears the presence flag and returns the field's prior content. Boolean fields keep their
     * last value and return it boxed, while reference fields are also reset to null. The result
     * does not show whether the field was present: removing an absent description returns null,
     * and removing an absent required returns its held boolean.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                nullablePresent = false;
                return nullable;
            case "description":
                descriptionPresent = false;
                BString descriptionInitialValue = description;
                description = null;
                return descriptionInitialValue;
            case "explode":
                explodePresent = false;
                return explode;
            case "allowEmptyValue":
                allowEmptyValuePresent = false;
                return allowEmptyValue;
            case "schema":
                schemaPresent = false;
                Object schemaInitialValue = schema;
                schema = null;
                return schemaInitialValue;
            case "required":
                requiredPresent = false;
                return required;
            // The two mandatory keys cannot be removed, and an attempt throws
            // UnsupportedOperationException.
            case "in":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "style":
                stylePresent = false;
                Object styleInitialValue = style;
                style = null;
                return styleInitialValue;
            case "content":
                contentPresent = false;
                MapValue contentInitialValue = content;
                content = null;
                return contentInitialValue;
            default:
                break;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        // Keys come in the same order as entrySet. The array is created as BString[] whatever K
        // is.
        LinkedHashSet stringKeySet = new LinkedHashSet();
        getKeys(stringKeySet);
        stringKeySet.addAll(super.keySet());
        return (K[]) stringKeySet.toArray(new BString[stringKeySet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("in"));
        if (requiredPresent) {
            keys.add(StringUtils.fromString("required"));
        }
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (allowEmptyValuePresent) {
            keys.add(StringUtils.fromString("allowEmptyValue"));
        }
        if (stylePresent) {
            keys.add(StringUtils.fromString("style"));
        }
        if (explodePresent) {
            keys.add(StringUtils.fromString("explode"));
        }
        if (schemaPresent) {
            keys.add(StringUtils.fromString("schema"));
        }
        if (contentPresent) {
            keys.add(StringUtils.fromString("content"));
        }
        if (nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Forwards to MapValueImpl without reading or setting any field or flag here.
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type up. Every flag starts false and every reference field
     * starts null.
     */
    public $Parameter(Type type) {
        super(type);
    }

    public $Parameter(TypedescValue typeValue) {
        super(typeValue);
    }
}
