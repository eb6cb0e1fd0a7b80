/*
 * Represents a map-like record that keeps "type", "required", "properties", "description",
 * "default" and "nullable" in their own fields, and stores any other key in the inherited map.
 * Each public accessor turns the BString key into a Java string and switches on it; super is used
 * only for names that match no field. "type" has no presence flag, so it is always counted, listed
 * and contained, and removing it throws. The other five fields each have a flag that putValue sets
 * and remove clears, and every listing and count reads those flags. Listings give field keys
 * first, in one order shared by entrySet, values and getKeys, followed by the inherited entries.
 */
package ballerina.ai.v1.values;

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

/**
 * Record value that keeps its known fields in dedicated members; any other key goes to the backing map.
 * Optional fields track their presence in a separate flag.
 */
public final class ObjectInputSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Has no presence flag, so it counts as a key even before it is assigned, and reads as null
     * until then.
     */
    Object type;
    ArrayValue required;
    boolean requiredPresent;
    MapValue properties;
    /**
     * Checked by every accessor; when false, "properties" is absent whatever the field holds.
     */
    boolean propertiesPresent;
    BString description;
    boolean descriptionPresent;
    Object defaultValue;
    boolean defaultPresent;
    /**
     * A primitive that defaults to false; nullablePresent tells an unset value from an explicit
     * false.
     */
    boolean nullable;
    boolean nullablePresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The key must be a BString, or this cast throws a ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // Returns a boxed Boolean, or null when the flag is unset.
                return nullablePresent ? nullable : null;
            case "description":
                return descriptionPresent ? description : null;
            case "properties":
                return propertiesPresent ? properties : null;
            case "required":
                return requiredPresent ? required : null;
            case "type":
                return type;
            case "default":
                return defaultPresent ? defaultValue : null;
            default:
                break;
        }
        // Only names outside the six fields reach the inherited map.
        return super.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Returns the field's previous value. For nullable the old primitive is boxed, so a first put
     * of true on a new instance returns false.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
                Boolean oldNullable = nullable;
                // The value must be a non-null Boolean for this unboxing cast.
                nullable = (Boolean) value;
                nullablePresent = true;
                return oldNullable;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "properties":
                MapValue oldProperties = this.properties;
                // The cast requires a MapValueImpl, even though the field is declared as MapValue;
                // another MapValue implementation throws a ClassCastException.
                this.properties = (MapValueImpl) value;
                propertiesPresent = true;
                return oldProperties;
            case "required":
                ArrayValue oldRequired = this.required;
                this.required = (ArrayValue) value;
                requiredPresent = true;
                return oldRequired;
            case "type":
                Object oldType = this.type;
                // No flag is set, because "type" is always treated as present.
                this.type = value;
                return oldType;
            case "default":
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = value;
                defaultPresent = true;
                return oldDefaultValue;
            default:
                break;
        }
        // Non-field keys are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps field entries ahead of inherited ones. The new SimpleEntry objects
        // are detached, so setValue on one does not write back to a field.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds entries in the order type, required, properties, description, default, nullable, which
     * is also the order used by values() and getKeys().
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"),
                        type));
        if (requiredPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"),
                    required));
        }
        if (propertiesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"),
                    properties));
        }
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"),
                    description));
        }
        if (defaultPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"),
                    defaultValue));
        }
        if (nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"),
                    nullable));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Field names are answered from their flags, with "type" always true; only other names go to
     * super.
     */
    public boolean containsKey(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "properties":
                return propertiesPresent;
            case "required":
                return requiredPresent;
            case "type":
                return true;
            case "default":
                return defaultPresent;
            default:
                break;
        }
        return super.containsKey(keyObj);
    }

    @Override
    public Collection<V> values() {
        // A list, so the same value stored under two keys appears twice.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection collection) {
        collection.add(type);
        if (requiredPresent) {
            collection.add(required);
        }
        if (propertiesPresent) {
            collection.add(properties);
        }
        if (descriptionPresent) {
            collection.add(description);
        }
        if (defaultPresent) {
            collection.add(defaultValue);
        }
        if (nullablePresent) {
            collection.add(nullable);
        }
    }

    @Override
    public int size() {
        // Example: no inherited keys, with required and properties present, gives 0 + 1 + 1 + 1
        // (for "type") = 3.
        int size = super.size();
        if (requiredPresent) {
            size++;
        }
        if (propertiesPresent) {
            size++;
        }
        if (descriptionPresent) {
            size++;
        }
        if (defaultPresent) {
            size++;
        }
        if (nullablePresent) {
            size++;
        }
        // Always counts "type", matching containsKey and getKeys.
        size++;
        return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void clear() {
        // Clearing is refused, just as remove refuses "type".
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check comes first, so a frozen value rejects removal of field and inherited
        // keys alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                // Only the flag is cleared; the field keeps its last value, which is returned, and
                // get reports null from then on.
                nullablePresent = false;
                return nullable;
            case "description":
                descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "properties":
                // The reference is cleared along with the flag, and the detached map is returned.
                propertiesPresent = false;
                MapValue oldProperties = this.properties;
                this.properties = null;
                return oldProperties;
            case "required":
                requiredPresent = false;
                ArrayValue oldRequired = this.required;
                this.required = null;
                return oldRequired;
            case "type":
                // "type" cannot be removed.
                throw new UnsupportedOperationException();
            case "default":
                defaultPresent = false;
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = null;
                return oldDefaultValue;
            default:
                break;
        }
        return super.remove(keyObj);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Built as a BString array, so K is expected to be BString.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("type"));
        if (requiredPresent) {
            keys.add(StringUtils.fromString("required"));
        }
        if (propertiesPresent) {
            keys.add(StringUtils.fromString("properties"));
        }
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (defaultPresent) {
            keys.add(StringUtils.fromString("default"));
        }
        if (nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the parent unchanged.
        super.populateInitialValues(initialValues);
    }

    public ObjectInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public ObjectInputSchemaReadonly(Type type) {
        super(type);
    }

}
