/*
 * Stores a map-shaped record value whose twelve known keys (type, properties, items, anyOf, oneOf,
 * allOf, not, description, default, nullable, xml, $ref) live in Java fields, while any other key
 * is kept in the inherited MapValueImpl storage. Every map operation first switches on the key's
 * string value; a name outside the switch falls through to the superclass. "type" is treated as
 * always present, and each of the other eleven keys has a presence flag that putValue sets and
 * remove clears. The reading methods (get, containsKey, entrySet, values, getKeys, size) all test
 * the same flags, so they agree on which keys exist.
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

public final class $BooleanSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Has no presence flag: containsKey always answers true for "type", the iteration methods
     * always include it, and size always counts it, even while it holds null.
     */
    Object type;

    Object properties;

    /**
     * Each xxxPresent flag records whether its key is currently in the map; the value field alone
     * cannot tell this, because a present key may hold null.
     */
    boolean propertiesPresent;

    Object items;

    boolean itemsPresent;

    Object anyOf;

    boolean anyOfPresent;

    Object oneOf;

    boolean oneOfPresent;

    Object allOf;

    boolean allOfPresent;

    Object not;

    boolean notPresent;

    /**
     * Typed as BString, so putValue casts the incoming value and a value of another type fails
     * there with ClassCastException.
     */
    BString description;

    boolean descriptionPresent;

    Object defaultValue;

    boolean defaultPresent;

    /**
     * A primitive, so it can never hold null; presence rests on nullablePresent alone.
     */
    boolean nullable;

    boolean nullablePresent;

    MapValue xml;

    boolean xmlPresent;

    /**
     * Backs the key "$ref", which is not a legal Java identifier; defaultValue likewise backs the
     * key "default".
     */
    Object ref;

    boolean refPresent;

    /**
     * The key must be a BString, otherwise the cast throws ClassCastException; lookup is by its
     * string value.
     */
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    /**
     * Returns null both for an absent key and for a present key holding null, so callers that must
     * tell these apart use containsKey; unknown names are looked up in the inherited storage.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "type" :
                return this.type;
            case "properties" :
                if (!this.propertiesPresent) {
                    return null;
                }
                return this.properties;
            case "items" :
                if (!this.itemsPresent) {
                    return null;
                }
                return this.items;
            case "anyOf" :
                if (!this.anyOfPresent) {
                    return null;
                }
                return this.anyOf;
            case "oneOf" :
                if (!this.oneOfPresent) {
                    return null;
                }
                return this.oneOf;
            case "allOf" :
                if (!this.allOfPresent) {
                    return null;
                }
                return this.allOf;
            case "not" :
                if (!this.notPresent) {
                    return null;
                }
                return this.not;
            case "description" :
                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            case "default" :
                if (!this.defaultPresent) {
                    return null;
                }
                return this.defaultValue;
            case "nullable" :
                if (!this.nullablePresent) {
                    return null;
                }
                return this.nullable;
            case "xml" :
                if (!this.xmlPresent) {
                    return null;
                }
                return this.xml;
            case "$ref" :
                if (!this.refPresent) {
                    return null;
                }
                return this.ref;
            default:
                break;
        }

        return super.get(key);
    }

    /**
     * Same BString cast as get; the string value picks either a field or the inherited storage.
     */
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * Stores the value, sets the key's flag and returns what the field held before; for a field
     * never set that is null, or false for nullable.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "type" :
                Object oldValue = this.type;
                this.type = value;
                return oldValue;
            case "properties" :
                oldValue = this.properties;
                this.properties = value;
                this.propertiesPresent = true;
                return oldValue;
            case "items" :
                oldValue = this.items;
                this.items = value;
                this.itemsPresent = true;
                return oldValue;
            case "anyOf" :
                oldValue = this.anyOf;
                this.anyOf = value;
                this.anyOfPresent = true;
                return oldValue;
            case "oneOf" :
                oldValue = this.oneOf;
                this.oneOf = value;
                this.oneOfPresent = true;
                return oldValue;
            case "allOf" :
                oldValue = this.allOf;
                this.allOf = value;
                this.allOfPresent = true;
                return oldValue;
            case "not" :
                oldValue = this.not;
                this.not = value;
                this.notPresent = true;
                return oldValue;
            case "description" :
                BString oldBStringValue = this.description;
                this.description = (BString) value;
                this.descriptionPresent = true;
                return oldBStringValue;
            case "default" :
                oldValue = this.defaultValue;
                this.defaultValue = value;
                this.defaultPresent = true;
                return oldValue;
            case "nullable" :
                Boolean oldBooleanValue = this.nullable;
                // The value must be a non-null Boolean: the cast accepts null, but unboxing it
                // into the primitive field throws NullPointerException.
                this.nullable = (Boolean) value;
                this.nullablePresent = true;
                return oldBooleanValue;
            case "xml" :
                MapValue oldMapValueImplValue = this.xml;
                // The value must be a MapValueImpl, or the cast throws ClassCastException.
                this.xml = (MapValueImpl) value;
                this.xmlPresent = true;
                return oldMapValueImplValue;
            case "$ref" :
                oldValue = this.ref;
                this.ref = value;
                this.refPresent = true;
                return oldValue;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh snapshot, so changes to the returned set do not write back. The field entries
     * come first in declaration order, then the inherited entries; for example, with only
     * description set and one extra key "k", the order is type, description, k.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Keys are created as new BStrings on every call, and each optional entry is added only when
     * its flag is set.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        if (this.propertiesPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"), this.properties));
        }

        if (this.itemsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("items"), this.items));
        }

        if (this.anyOfPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), this.anyOf));
        }

        if (this.oneOfPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"), this.oneOf));
        }

        if (this.allOfPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), this.allOf));
        }

        if (this.notPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"), this.not));
        }

        if (this.descriptionPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }

        if (this.defaultPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }

        if (this.nullablePresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }

        if (this.xmlPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }

        if (this.refPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * "type" answers true without any check; each optional key answers with its flag, so a present
     * key holding null still counts.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "type" :
                return true;
            case "properties" :
                return this.propertiesPresent;
            case "items" :
                return this.itemsPresent;
            case "anyOf" :
                return this.anyOfPresent;
            case "oneOf" :
                return this.oneOfPresent;
            case "allOf" :
                return this.allOfPresent;
            case "not" :
                return this.notPresent;
            case "description" :
                return this.descriptionPresent;
            case "default" :
                return this.defaultPresent;
            case "nullable" :
                return this.nullablePresent;
            case "xml" :
                return this.xmlPresent;
            case "$ref" :
                return this.refPresent;
            default:
                break;
        }

        return super.containsKey(key);
    }

    /**
     * Same order as entrySet: the field values, then the inherited values, all copied into a new
     * list.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection list) {
        list.add(this.type);
        if (this.propertiesPresent) {
            list.add(this.properties);
        }

        if (this.itemsPresent) {
            list.add(this.items);
        }

        if (this.anyOfPresent) {
            list.add(this.anyOf);
        }

        if (this.oneOfPresent) {
            list.add(this.oneOf);
        }

        if (this.allOfPresent) {
            list.add(this.allOf);
        }

        if (this.notPresent) {
            list.add(this.not);
        }

        if (this.descriptionPresent) {
            list.add(this.description);
        }

        if (this.defaultPresent) {
            list.add(this.defaultValue);
        }

        if (this.nullablePresent) {
            list.add(this.nullable);
        }

        if (this.xmlPresent) {
            list.add(this.xml);
        }

        if (this.refPresent) {
            list.add(this.ref);
        }

    }

    /**
     * Adds one for each set flag to the inherited count. For example, with description and
     * nullable set and one extra key stored by the superclass, the result is 1 + 2 + 1 (for type)
     * = 4.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.propertiesPresent) {
            ++size;
        }

        if (this.itemsPresent) {
            ++size;
        }

        if (this.anyOfPresent) {
            ++size;
        }

        if (this.oneOfPresent) {
            ++size;
        }

        if (this.allOfPresent) {
            ++size;
        }

        if (this.notPresent) {
            ++size;
        }

        if (this.descriptionPresent) {
            ++size;
        }

        if (this.defaultPresent) {
            ++size;
        }

        if (this.nullablePresent) {
            ++size;
        }

        if (this.xmlPresent) {
            ++size;
        }

        if (this.refPresent) {
            ++size;
        }

        // Counts "type", which has no flag and is always present.
        ++size;
        return size;
    }

    /**
     * Always throws, since "type" cannot be removed and so the map can never be emptied.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks the freeze status before any field changes, so a frozen map fails with no flag
     * cleared.
     */
    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldValue = fieldName.getValue();
        super.validateFreezeStatus();
        return (V) this.remove(fieldValue, key);
    }

    /**
     * Clears the key's flag, nulls its field and returns the old value; removing "type" throws
     * UnsupportedOperationException.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "type" :
                throw new UnsupportedOperationException();
            case "properties" :
                this.propertiesPresent = false;
                Object properties = this.properties;
                this.properties = null;
                return properties;
            case "items" :
                this.itemsPresent = false;
                Object items = this.items;
                this.items = null;
                return items;
            case "anyOf" :
                this.anyOfPresent = false;
                Object anyOf = this.anyOf;
                this.anyOf = null;
                return anyOf;
            case "oneOf" :
                this.oneOfPresent = false;
                Object oneOf = this.oneOf;
                this.oneOf = null;
                return oneOf;
            case "allOf" :
                this.allOfPresent = false;
                Object allOf = this.allOf;
                this.allOf = null;
                return allOf;
            case "not" :
                this.notPresent = false;
                Object not = this.not;
                this.not = null;
                return not;
            case "description" :
                this.descriptionPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "default" :
                this.defaultPresent = false;
                Object defaultValue = this.defaultValue;
                this.defaultValue = null;
                return defaultValue;
            case "nullable" :
                // Only the flag is cleared; the primitive keeps its last value, which a later get
                // ignores because the flag is false.
                this.nullablePresent = false;
                Boolean nullable = this.nullable;
                return nullable;
            case "xml" :
                this.xmlPresent = false;
                MapValue xml = this.xml;
                this.xml = null;
                return xml;
            case "$ref" :
                this.refPresent = false;
                Object ref = this.ref;
                this.ref = null;
                return ref;
            default:
                break;
        }

        return super.remove(key);
    }

    /**
     * The array has the runtime type BString[] whatever K is, with the field keys first in
     * declaration order, then the inherited keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("type"));
        if (this.propertiesPresent) {
            keys.add(StringUtils.fromString("properties"));
        }

        if (this.itemsPresent) {
            keys.add(StringUtils.fromString("items"));
        }

        if (this.anyOfPresent) {
            keys.add(StringUtils.fromString("anyOf"));
        }

        if (this.oneOfPresent) {
            keys.add(StringUtils.fromString("oneOf"));
        }

        if (this.allOfPresent) {
            keys.add(StringUtils.fromString("allOf"));
        }

        if (this.notPresent) {
            keys.add(StringUtils.fromString("not"));
        }

        if (this.descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }

        if (this.defaultPresent) {
            keys.add(StringUtils.fromString("default"));
        }

        if (this.nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }

        if (this.xmlPresent) {
            keys.add(StringUtils.fromString("xml"));
        }

        if (this.refPresent) {
            keys.add(StringUtils.fromString("$ref"));
        }

    }

    /**
     * Delegates unchanged to the superclass, which is given the whole entry array.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the value's type straight to MapValueImpl; the fields start with all
     * flags false, so at first only "type" is present.
     */
    public $BooleanSchema(TypedescValue type) {
        super(type);
    }

    public $BooleanSchema(Type type) {
        super(type);
    }
}
