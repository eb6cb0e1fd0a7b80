/*
 * Stores a Ballerina record-shaped map in which known keys are held in Java fields and any other
 * key is left in the inherited MapValueImpl storage. Each keyed operation switches on the key's
 * text. The keys location and schema have no presence flag and are treated as always present.
 * description, required, style, explode, nullable, allowEmptyValue and mediaType each pair with a
 * flag that writes set and removals clear. All listing views read the same flags, and among the
 * fields they put location first and schema last, ahead of the inherited entries.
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
 * Keys must be BString: each keyed method casts to BString, and any other key throws
 * ClassCastException.
 */
public final class $ParameterSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * location and schema carry no flag, so both are always counted and listed, read as null until
     * written, and cannot be removed.
     */
    Object location;
    BString description;
    /**
     * Each xPresent flag says whether the field just before it counts as set. While a flag is
     * false, get returns null for that field and the size and listings skip it.
     */
    boolean descriptionPresent;
    boolean required;
    boolean requiredPresent;
    Object style;
    boolean stylePresent;
    boolean explode;
    boolean explodePresent;
    boolean nullable;
    boolean nullablePresent;
    boolean allowEmptyValue;
    boolean allowEmptyValuePresent;
    BString mediaType;
    boolean mediaTypePresent;
    Object schema;

    @Override
    public V get(Object obj) {
        // Dispatches on the key's text, keeping the key object only for the inherited fallback.
        return (V) get(((BString) obj).getValue(), obj);
    }

    /**
     * Optional fields return null while their flag is clear, and boolean fields are returned
     * boxed. schema and location are returned as stored, including null before their first write.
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
                return schema;
            case "required":
                if (!requiredPresent) {
                    return null;
                }
                return required;
            case "style":
                if (!stylePresent) {
                    return null;
                }
                return style;
            case "location":
                return location;
            case "mediaType":
                if (!mediaTypePresent) {
                    return null;
                }
                return mediaType;
            default:
                break;
        }
        // Unknown names are extra entries looked up in MapValueImpl.
        return super.get(key);
    }


    @Override
    protected V putValue(K key, V keyValue) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, keyValue);
    }

    /**
     * Sets a known field, marks it present and returns the field's previous content, even if it
     * was not yet present. For example, a first write of nullable=true returns Boolean.FALSE. The
     * casts happen before assignment, so a value of the wrong type throws with no state changed. A
     * null for a boolean field throws NullPointerException on unboxing, before its flag is set.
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
            // schema has no flag, so a write only replaces the stored value.
            case "schema":
                Object schemaValue = value;
                Object schemaOldValue = schema;
                schema = schemaValue;
                return schemaOldValue;
            case "required":
                Boolean requiredValue = (Boolean) value;
                Boolean requiredOldValue = required;
                required = requiredValue;
                requiredPresent = true;
                return requiredOldValue;
            case "style":
                Object styleValue = value;
                Object styleOldValue = style;
                style = styleValue;
                stylePresent = true;
                return styleOldValue;
            case "location":
                Object locationValue = value;
                Object locationOldValue = location;
                location = locationValue;
                return locationOldValue;
            case "mediaType":
                BString mediaTypeValue = (BString) value;
                BString mediaTypeOldValue = mediaType;
                mediaType = mediaTypeValue;
                mediaTypePresent = true;
                return mediaTypeOldValue;
            default:
                break;
        }
        // Keys that are not record fields go into the inherited map storage.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is location, the present optional fields, schema, then the inherited
        // entries.
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Entries are new SimpleEntry objects with booleans boxed, so setValue on them does not reach
     * the fields.
     */
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("location"), location));
        if (descriptionPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        if (requiredPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"), Boolean.valueOf(required)));
        }
        if (stylePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("style"), style));
        }
        if (explodePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("explode"), Boolean.valueOf(explode)));
        }
        if (nullablePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), Boolean.valueOf(nullable)));
        }
        if (allowEmptyValuePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allowEmptyValue"), Boolean.valueOf(allowEmptyValue)));
        }
        if (mediaTypePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("mediaType"), mediaType));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"), schema));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Optional fields answer from their flag alone, so a field set even to null stays contained
     * until removed. location and schema always report true.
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
                return true;
            case "required":
                return requiredPresent;
            case "style":
                return stylePresent;
            case "location":
                return true;
            case "mediaType":
                return mediaTypePresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Same ordering as entrySet, with schema placed after mediaType and before inherited
        // values.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(location);
        if (descriptionPresent) {
            values.add(description);
        }
        if (requiredPresent) {
            values.add(Boolean.valueOf(required));
        }
        if (stylePresent) {
            values.add(style);
        }
        if (explodePresent) {
            values.add(Boolean.valueOf(explode));
        }
        if (nullablePresent) {
            values.add(Boolean.valueOf(nullable));
        }
        if (allowEmptyValuePresent) {
            values.add(Boolean.valueOf(allowEmptyValue));
        }
        if (mediaTypePresent) {
            values.add(mediaType);
        }
        values.add(schema);
    }

    @Override
    public int size() {
        // The count is inherited entries, plus one for each of the seven optional flags that is
        // set, plus 2 for location and schema. For example, only mediaType set with no extra keys
        // gives 0 + 1 + 2 = 3.
        int size = super.size();
        if (descriptionPresent) {
            size += 1;
        }
        if (requiredPresent) {
            size += 1;
        }
        if (stylePresent) {
            size += 1;
        }
        if (explodePresent) {
            size += 1;
        }
        if (nullablePresent) {
            size += 1;
        }
        if (allowEmptyValuePresent) {
            size += 1;
        }
        if (mediaTypePresent) {
            size += 1;
        }
        return size + 2;
    }

    @Override
    public void clear() {
        // Always throws UnsupportedOperationException, leaving both the fields and the inherited
        // entries intact.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs first, so if it throws, no flag or field has been
        // touched.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Clears the presence flag and returns the prior field content. Boolean fields keep their
     * value and return it boxed. description, style and mediaType are also reset to null. The
     * result does not reveal whether the field was present: for example, removing an absent
     * mediaType returns null, and removing an absent explode returns its held boolean.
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
            // schema and location are mandatory, so removing either throws
            // UnsupportedOperationException.
            case "schema":
                throw new UnsupportedOperationException();
            case "required":
                requiredPresent = false;
                return required;
            case "style":
                stylePresent = false;
                Object styleInitialValue = style;
                style = null;
                return styleInitialValue;
            case "location":
                throw new UnsupportedOperationException();
            case "mediaType":
                mediaTypePresent = false;
                BString mediaTypeInitialValue = mediaType;
                mediaType = null;
                return mediaTypeInitialValue;
            default:
                break;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        // Keys follow entrySet order and are returned in an array created as BString[], whatever K
        // is.
        LinkedHashSet stringKeySet = new LinkedHashSet();
        getKeys(stringKeySet);
        stringKeySet.addAll(super.keySet());
        return (K[]) stringKeySet.toArray(new BString[stringKeySet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("location"));
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (requiredPresent) {
            keys.add(StringUtils.fromString("required"));
        }
        if (stylePresent) {
            keys.add(StringUtils.fromString("style"));
        }
        if (explodePresent) {
            keys.add(StringUtils.fromString("explode"));
        }
        if (nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
        if (allowEmptyValuePresent) {
            keys.add(StringUtils.fromString("allowEmptyValue"));
        }
        if (mediaTypePresent) {
            keys.add(StringUtils.fromString("mediaType"));
        }
        keys.add(StringUtils.fromString("schema"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Constructors just pass the type up. All flags start false, and location, schema and the
     * other reference fields start null.
     */
    public $ParameterSchema(Type type) {
        super(type);
    }

    public $ParameterSchema(TypedescValue typeValue) {
        super(typeValue);
    }
}
