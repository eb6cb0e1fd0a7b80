/*
 * Holds a map-like record whose six known keys (type, required, properties, description, default
 * and nullable) live in dedicated Java fields, while any other key falls through to the inherited
 * map storage. Each accessor first turns the BString key into a Java String and switches on it.
 * Every optional field pairs with a Present flag, and get, containsKey, size, entrySet, values and
 * getKeys check that flag, so an unset field reads as absent rather than as its Java default. The
 * type key has no flag and is reported as present in every view. Views list the field-backed
 * entries first in a fixed order, then the inherited ones.
 */
package ballerina.ai.values;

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

public final class $ObjectInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Backs the type key; it has no presence flag, so it counts as present even while it is still
     * null.
     */
    Object type;
    ArrayValue required;
    /**
     * Each Present flag records whether its field has been set; get and the views check the flag,
     * not the field, so a stored null value still counts as present.
     */
    boolean requiredPresent;
    MapValue properties;
    boolean propertiesPresent;
    BString description;
    boolean descriptionPresent;
    Object defaultValue;
    boolean defaultPresent;
    /**
     * Stored as a primitive, so it can never hold null; get and the views box it only when
     * nullablePresent is set.
     */
    boolean nullable;
    boolean nullablePresent;

    @Override
    public V get(Object o) {
        // Casts the key to BString unconditionally, so a key of any other type fails with
        // ClassCastException.
        return (V)get(((BString) o).getValue(), o);
    }

    public Object get(String k, Object o) {
        switch (k) {
            case "type":
                return type;
            case "required":
                return requiredPresent ?  required : null;
            case "properties":
                return propertiesPresent ?  properties : null;
            case "description":
                return descriptionPresent ?  description : null;
            case "default":
                return defaultPresent ?  defaultValue : null;
            case "nullable":
                return nullablePresent ?  nullable : null;
            // Any key outside the six field names is looked up in the inherited map, using the
            // original key object.
            default:
                return super.get(o);
        }
    }

    @Override
    protected V putValue(K k, V v) {
        return (V)putValue(((BString) k).getValue(), k, v);
    }

    protected Object putValue(String k, Object key, Object value) {
        Object oldValue;
        switch (k) {
            case "type":
                oldValue = type;
                type = value;
                return oldValue;
            case "required":
                oldValue = required;
                // The cast runs before the assignment, so a value of the wrong Java class, such as
                // a non-ArrayValue for required, throws ClassCastException and leaves both the
                // field and its flag unchanged.
                required = (ArrayValue) value;
                requiredPresent = true;
                return oldValue;
            case "properties":
                oldValue = properties;
                properties = (MapValueImpl) value;
                propertiesPresent = true;
                return oldValue;
            case "description":
                oldValue = description;
                description = (BString) value;
                descriptionPresent = true;
                return oldValue;
            case "default":
                oldValue = defaultValue;
                defaultValue = value;
                defaultPresent = true;
                return oldValue;
            case "nullable":
                oldValue = nullable;
                // Unboxing a null value here throws NullPointerException before nullablePresent is
                // set.
                nullable = (boolean) value;
                nullablePresent = true;
                return oldValue;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), (V) this.type));
        if(this.requiredPresent)
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("required"), (V) this.required));
        if(this.propertiesPresent)
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("properties"), (V) this.properties));
        if(this.descriptionPresent)
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), (V) this.description));
        if(this.defaultPresent)
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("default"), (V) this.defaultValue));
        if(this.nullablePresent)
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("nullable"), (V) Boolean.valueOf(this.nullable)));
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so the field entries come out first, in the order
        // type, required, properties, description, default, nullable, followed by the inherited
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object o) {
        return containsKey(((BString) o).getValue(), o);
    }

    public boolean containsKey(String k, Object o) {
        switch (k) {
            case "type":
                return true;
            case "required":
                return requiredPresent;
            case "properties":
                return propertiesPresent;
            case "description":
                return descriptionPresent;
            case "default":
                return defaultPresent;
            case "nullable":
                return nullablePresent;
            default:
                return super.containsKey(o);
        }
    }

    private void values(Collection<V> values) {
        values.add((V) type);
        if(requiredPresent)
            values.add((V) required);
        if(propertiesPresent)
            values.add((V) properties);
        if(descriptionPresent)
            values.add((V) description);
        if(defaultPresent)
            values.add((V) defaultValue);
        if(nullablePresent)
            values.add((V) Boolean.valueOf(this.nullable));
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Example: with only description and nullable set and two extra keys in the inherited map,
        // the result is 2 + 1 + 1 + 1 for type = 5.
        int size = super.size();
        if (requiredPresent) {
            size ++;
        }
        if (propertiesPresent) {
            size ++;
        }
        if (descriptionPresent) {
            size ++;
        }
        if (defaultPresent) {
            size ++;
        }
        if (nullablePresent) {
            size ++;
        }
        // Counts the type entry unconditionally, matching containsKey, which reports type as
        // present in every case.
        size ++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing always throws, so callers must remove keys one at a time, and type cannot be
        // removed at all.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object o) {
        String k = ((BString) o).getValue();
        // Runs before the switch, so if it throws, no field or flag has been changed yet.
        super.validateFreezeStatus();
        return (V) remove(k, o);
    }

    protected Object remove(String k, Object o) {
        Object oldValue;
        switch (k) {
            case "type":
                throw new UnsupportedOperationException();
            case "required":
                // Clearing the flag is what hides the key from get, containsKey, size and the
                // views; the field is then nulled and its previous value returned.
                requiredPresent = false;
                oldValue = required;
                required = null;
                return oldValue;
            case "properties":
                propertiesPresent = false;
                oldValue = properties;
                properties = null;
                return oldValue;
            case "description":
                descriptionPresent = false;
                oldValue = description;
                description = null;
                return oldValue;
            case "default":
                defaultPresent = false;
                oldValue = defaultValue;
                defaultValue = null;
                return oldValue;
            case "nullable":
                nullablePresent = false;
                oldValue = nullable;
                return oldValue;
            default:
                return super.remove(o);
        }
    }

    /**
     * Fills keys in the same fixed order that addEntry and values use, so keys, entries and values
     * line up position by position for the field-backed part.
     */
    private void getKeys(LinkedHashSet<BString> keys) {
        keys.add(StringUtils.fromString("type"));
        if (requiredPresent)
            keys.add(StringUtils.fromString("required"));
        if (propertiesPresent)
            keys.add(StringUtils.fromString("properties"));
        if (descriptionPresent)
            keys.add(StringUtils.fromString("description"));
        if (defaultPresent)
            keys.add(StringUtils.fromString("default"));
        if (nullablePresent)
            keys.add(StringUtils.fromString("nullable"));
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The set of BString keys is copied into a BString array and cast to K[]; the field keys
        // come first, then the inherited keySet.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] navigableMapArray) {
        super.populateInitialValues(navigableMapArray);
    }

    /**
     * Both constructors only pass the type descriptor or type to the inherited map; every field
     * starts unset, with its Present flag false and type null.
     */
    public $ObjectInputSchema(TypedescValue typedescValue) {
        super(typedescValue);
    }

    public $ObjectInputSchema(Type type) {
        super(type);
    }
}
