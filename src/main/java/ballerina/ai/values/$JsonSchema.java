/*
 * Holds a JSON schema object as a Ballerina map in which the optional keys type, oneOf, properties
 * and required live in typed Java fields, each with a presence flag, while any other key uses the
 * inherited MapValueImpl storage. Writing a fixed key sets its flag, and removing it clears both
 * the flag and the field. Reads, membership tests, the count and the views all consult the flags,
 * so an absent key behaves as missing rather than as a null entry. The views list present fixed
 * keys first, in the order type, oneOf, properties, required, then the inherited keys.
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

public final class $JsonSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    // Optional fields: each flag tells whether its field currently exists in the map.
    BString type;

    boolean typeIsPresent = false;

    ArrayValue oneOf;

    boolean oneOfIsPresent = false;

    MapValue properties;

    boolean propertiesIsPresent = false;

    ArrayValue required;

    boolean requiredIsPresent = false;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String target, Object key) {
        switch (target) {
            case "properties":
                // A key that was written with null is still present, so get returns null both for
                // absent keys and for null-valued keys; containsKey tells the two apart.
                return !propertiesIsPresent ? null : properties;
            case "required":
                return !requiredIsPresent ? null : required;
            case "type":
                return !typeIsPresent ? null : type;
            case "oneOf":
                return !oneOfIsPresent ? null : oneOf;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each branch casts and stores the value, marks the key present and returns the old field
     * content. That content is null when the key was absent, because both the initial state and
     * remove leave the field null.
     */
    protected Object putValue(String target, Object key, Object value) {
        switch (target) {
            case "properties":
                MapValue oldproperties = properties;
                // properties must be a MapValueImpl; any other map implementation throws
                // ClassCastException before the flag is set.
                properties = (MapValueImpl) value;
                propertiesIsPresent = true;
                return oldproperties;
            case "required":
                ArrayValue oldrequired = required;
                required = (ArrayValue) value;
                requiredIsPresent = true;
                return oldrequired;
            case "type":
                BString oldtype = type;
                type = (BString) value;
                typeIsPresent = true;
                return oldtype;
            case "oneOf":
                ArrayValue oldoneOf = oneOf;
                oneOf = (ArrayValue) value;
                oneOfIsPresent = true;
                return oldoneOf;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entry = new LinkedHashSet<>();
        addEntry(entry);
        entry.addAll(super.entrySet());
        return entry;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entry) {
        // Only keys whose flag is set get an entry, so a never-written or removed key leaves no
        // trace in the view.
        if (typeIsPresent) {
            entry.add(new AbstractMap.SimpleEntry<K, V>(
                    (K) StringUtils.fromString("type"), (V) type));
        }
        if (oneOfIsPresent) {
            entry.add(new AbstractMap.SimpleEntry<K, V>(
                    (K) StringUtils.fromString("oneOf"), (V) oneOf));
        }
        if (propertiesIsPresent) {
            entry.add(new AbstractMap.SimpleEntry<K, V>(
                    (K) StringUtils.fromString("properties"), (V) properties));
        }
        if (requiredIsPresent) {
            entry.add(new AbstractMap.SimpleEntry<K, V>(
                    (K) StringUtils.fromString("required"), (V) required));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * The flags alone decide membership for the fixed keys, regardless of whether the stored value
     * is null.
     */
    public boolean containsKey(String target, Object key) {
        switch (target) {
            case "properties":
                return propertiesIsPresent;
            case "required":
                return requiredIsPresent;
            case "type":
                return typeIsPresent;
            case "oneOf":
                return oneOfIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        // Same order and flag checks as addEntry and getKeys, so all three views list the fixed
        // keys consistently.
        if (typeIsPresent) {
            values.add((V) type);
        }
        if (oneOfIsPresent) {
            values.add((V) oneOf);
        }
        if (propertiesIsPresent) {
            values.add((V) properties);
        }
        if (requiredIsPresent) {
            values.add((V) required);
        }
    }

    @Override
    public int size() {
        // Starts from the inherited count and adds one per set flag; for example, with type and
        // required set and one other key in the parent map, the result is 1 + 2 = 3.
        int size = super.size();
        if (typeIsPresent) {
            size++;
        }
        if (oneOfIsPresent) {
            size++;
        }
        if (propertiesIsPresent) {
            size++;
        }
        if (requiredIsPresent) {
            size++;
        }
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String target = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it applies to fixed and other keys alike.
        this.validateFreezeStatus();
        return (V) remove(target, key);
    }

    /**
     * Fixed keys here are removable, unlike in a closed record. Removing one clears its flag and
     * field and returns what was stored, or null if the key was absent.
     */
    protected Object remove(String target, Object key) {
        switch (target) {
            case "properties":
                MapValue oldproperties = properties;
                propertiesIsPresent = false;
                properties = null;
                return oldproperties;
            case "required":
                ArrayValue oldrequired = required;
                requiredIsPresent = false;
                required = null;
                return oldrequired;
            case "type":
                BString oldtype = type;
                typeIsPresent = false;
                type = null;
                return oldtype;
            case "oneOf":
                ArrayValue oldoneOf = oneOf;
                oneOfIsPresent = false;
                oneOf = null;
                return oldoneOf;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so K must be BString; present fixed keys come first,
        // then the inherited keys.
        return keys.toArray((K[]) new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet<K> keys) {
        if (typeIsPresent) {
            keys.add((K) StringUtils.fromString("type"));
        }
        if (oneOfIsPresent) {
            keys.add((K) StringUtils.fromString("oneOf"));
        }
        if (propertiesIsPresent) {
            keys.add((K) StringUtils.fromString("properties"));
        }
        if (requiredIsPresent) {
            keys.add((K) StringUtils.fromString("required"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $JsonSchema(TypedescValue type) {
        super(type);
    }

    public $JsonSchema(Type type) {
        super(type);
    }

}
