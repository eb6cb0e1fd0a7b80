/*
 * Presents a fixed set of schema keywords (type, properties, minProperties, maxProperties,
 * required, additionalProperties, discriminator, items, anyOf, oneOf, allOf, not, description,
 * default, nullable, xml and $ref) as entries of a runtime map, storing each one in its own Java
 * field. Every other key passes through to the inherited MapValueImpl storage. Each keyword except
 * properties has a boolean presence flag that get, containsKey, size, entrySet, values and getKeys
 * consult, so it counts as an entry only after putValue sets the flag and until remove clears it.
 * The properties keyword has no flag and is always reported as present. Every view lists the
 * field-backed keywords first, in one fixed order, and then the inherited entries.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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
 * The Object-keyed overrides cast the key to BString and switch on its string content, so a key of
 * any other type fails with a ClassCastException before any lookup or write.
 */
public final class $ObjectSchemaType2<K, V> extends MapValueImpl<K, V>  implements MapValue<K, V> {
    /**
     * Each optional keyword pairs a value field with a presence flag. The value field alone cannot
     * tell whether the keyword is set, because a present Object-typed entry may hold null and an
     * absent numeric or boolean one still holds 0 or false.
     */
    Object type;
    boolean $type$isPresent;
    /**
     * Has no presence flag: containsKey, size, entrySet, values and getKeys report it at all
     * times, and until something is put it reads as null.
     */
    MapValue properties;
    /**
     * Held as a primitive long, so get returns a boxed Long, and the field keeps its last value
     * after remove; only the flag decides what get reports.
     */
    long minProperties;
    boolean $minProperties$isPresent;
    long maxProperties;
    boolean $maxProperties$isPresent;
    Object required;
    boolean $required$isPresent;
    Object additionalProperties;
    boolean $additionalProperties$isPresent;
    MapValue discriminator;
    boolean $discriminator$isPresent;
    Object items;
    boolean $items$isPresent;
    Object anyOf;
    boolean $anyOf$isPresent;
    Object oneOf;
    boolean $oneOf$isPresent;
    Object allOf;
    boolean $allOf$isPresent;
    Object not;
    boolean $not$isPresent;
    BString description;
    boolean $description$isPresent;
    /**
     * Holds the entry keyed "default", since default is a reserved word in Java.
     */
    Object default_;
    boolean $default$isPresent;
    /**
     * Primitive boolean: get and the views box it, and putValue needs a non-null Boolean, because
     * the cast unboxes it.
     */
    boolean nullable;
    boolean $nullable$isPresent;
    MapValue xml;
    boolean $xml$isPresent;
    /**
     * Holds the entry keyed "$ref".
     */
    Object ref;
    boolean $ref$isPresent;

    /**
     * Converts the key to its string once so get(String, Object) can switch on it, and passes the
     * original key along for the inherited lookup.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Returns null for a keyword whose flag is clear, returns the field otherwise, and sends any
     * other name to the inherited map. Example: after putting 10 under maxProperties and then
     * removing it, the field still holds 10, but get returns null because the flag is false.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "maxProperties" -> {
                if (!$maxProperties$isPresent) return null;
                return maxProperties;
            }
            case "nullable" -> {
                if (!$nullable$isPresent) return null;
                return nullable;
            }
            case "discriminator" -> {
                if (!$discriminator$isPresent) return null;
                return discriminator;
            }
            case "description" -> {
                if (!$description$isPresent) return null;
                return description;
            }
            // No flag check, so this returns the field even when nothing was ever put, which is
            // null on a new instance.
            case "properties" -> {
                return this.properties;
            }
            case "required" -> {
                if (!$required$isPresent) return null;
                return required;
            }
            case "minProperties" -> {
                if (!$minProperties$isPresent) return null;
                return minProperties;
            }
            case "not" -> {
                if (!$not$isPresent) return null;
                return not;
            }
            case "xml" -> {
                if (!$xml$isPresent) return null;
                return xml;
            }
            case "$ref" -> {
                if (!$ref$isPresent) return null;
                return ref;
            }
            case "type" -> {
                if (!$type$isPresent) return null;
                return type;
            }
            case "allOf" -> {
                if (!$allOf$isPresent) return null;
                return allOf;
            }
            case "anyOf" -> {
                if (!$anyOf$isPresent) return null;
                return anyOf;
            }
            case "items" -> {
                if (!$items$isPresent) return null;
                return items;
            }
            case "oneOf" -> {
                if (!$oneOf$isPresent) return null;
                return oneOf;
            }
            case "default" -> {
                if (!$default$isPresent) return null;
                return default_;
            }
            case "additionalProperties" -> {
                if (!$additionalProperties$isPresent) return null;
                return additionalProperties;
            }
            // Names outside the fixed keyword set are looked up in the inherited storage using the
            // original key object.
            default -> {
                return super.get(key);
            }
        }
    }

    /**
     * Same key dispatch as get; a key that is not a BString throws here before any field or flag
     * changes.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Writes the matching field, sets its flag and returns what the field held before, without
     * consulting the flag. So the first put of maxProperties returns 0, the first put of nullable
     * returns false, and the first put of an Object-typed keyword returns null. Unknown names go
     * to the inherited putValue.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "maxProperties" -> {
                Long oldValue = this.maxProperties;
                // TypeChecker.anyToInt turns the incoming runtime value into the long that the
                // field stores, so get later returns a Long whatever integer form was passed in.
                this.maxProperties = TypeChecker.anyToInt(value);
                this.$maxProperties$isPresent = true;
                return oldValue;
            }
            case "nullable" -> {
                Boolean oldValue = this.nullable;
                this.nullable = (Boolean) value;
                this.$nullable$isPresent = true;
                return oldValue;
            }
            case "discriminator" -> {
                MapValue oldValue = this.discriminator;
                // The discriminator and xml values must be MapValueImpl instances, or the cast
                // throws before the flag is set.
                this.discriminator = (MapValueImpl) value;
                this.$discriminator$isPresent = true;
                return oldValue;
            }
            case "description" -> {
                BString oldValue = this.description;
                this.description = (BString) value;
                this.$description$isPresent = true;
                return oldValue;
            }
            // No flag is set, because properties is always counted as present.
            case "properties" -> {
                MapValue oldValue = this.properties;
                this.properties = (MapValueImpl) value;
                return oldValue;
            }
            case "required" -> {
                Object oldValue = this.required;
                this.required = value;
                this.$required$isPresent = true;
                return oldValue;
            }
            case "minProperties" -> {
                Long oldValue = this.minProperties;
                this.minProperties = TypeChecker.anyToInt(value);
                this.$minProperties$isPresent = true;
                return oldValue;
            }
            case "not" -> {
                Object oldValue = this.not;
                this.not = value;
                this.$not$isPresent = true;
                return oldValue;
            }
            case "xml" -> {
                MapValue oldValue = this.xml;
                this.xml = (MapValueImpl) value;
                this.$xml$isPresent = true;
                return oldValue;
            }
            case "$ref" -> {
                Object oldValue = this.ref;
                this.ref = value;
                this.$ref$isPresent = true;
                return oldValue;
            }
            case "type" -> {
                Object oldValue = this.type;
                this.type = value;
                this.$type$isPresent = true;
                return oldValue;
            }
            case "allOf" -> {
                Object oldValue = this.allOf;
                this.allOf = value;
                this.$allOf$isPresent = true;
                return oldValue;
            }
            case "anyOf" -> {
                Object oldValue = this.anyOf;
                this.anyOf = value;
                this.$anyOf$isPresent = true;
                return oldValue;
            }
            case "items" -> {
                Object oldValue = this.items;
                this.items = value;
                this.$items$isPresent = true;
                return oldValue;
            }
            case "oneOf" -> {
                Object oldValue = this.oneOf;
                this.oneOf = value;
                this.$oneOf$isPresent = true;
                return oldValue;
            }
            case "default" -> {
                Object oldValue = this.default_;
                this.default_ = value;
                this.$default$isPresent = true;
                return oldValue;
            }
            case "additionalProperties" -> {
                Object oldValue = this.additionalProperties;
                this.additionalProperties = value;
                this.$additionalProperties$isPresent = true;
                return oldValue;
            }
            // Keys outside the keyword set are stored in the inherited map.
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    /**
     * Builds a fresh snapshot with the field-backed entries first and the inherited entries after
     * them. Later puts do not change a set already returned, and because the entries are
     * AbstractMap.SimpleEntry copies, setValue on one does not write back to this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds properties every time and each other keyword only when its flag is set. The order is
     * type, properties, minProperties, maxProperties, required, additionalProperties,
     * discriminator, items, anyOf, oneOf, allOf, not, description, default, nullable, xml, $ref.
     * values and getKeys use the same order, so their field-backed parts line up position for
     * position.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.$type$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        }
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"), this.properties));
        if (this.$minProperties$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("minProperties"), this.minProperties));
        }
        if (this.$maxProperties$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxProperties"), this.maxProperties));
        }
        if (this.$required$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"), this.required));
        }
        if (this.$additionalProperties$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("additionalProperties"), this.additionalProperties));
        }
        if (this.$discriminator$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("discriminator"), this.discriminator));
        }
        if (this.$items$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("items"), this.items));
        }
        if (this.$anyOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), this.anyOf));
        }
        if (this.$oneOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"), this.oneOf));
        }
        if (this.$allOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), this.allOf));
        }
        if (this.$not$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"), this.not));
        }
        if (this.$description$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if (this.$default$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.default_));
        }
        if (this.$nullable$isPresent) {
            // The primitive boolean is boxed into the entry value.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
        if (this.$xml$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if (this.$ref$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }
    }

    /**
     * Same key dispatch as get; presence is judged by the flags, not by the stored value.
     */
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * A keyword put with a null value still reports true here, because only its flag is checked.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "maxProperties" -> {
                return $maxProperties$isPresent;
            }
            case "nullable" -> {
                return $nullable$isPresent;
            }
            case "discriminator" -> {
                return $discriminator$isPresent;
            }
            case "description" -> {
                return $description$isPresent;
            }
            // Always true, matching the unconditional properties entry in size, entrySet, values
            // and getKeys.
            case "properties" -> {
                return true;
            }
            case "required" -> {
                return $required$isPresent;
            }
            case "minProperties" -> {
                return $minProperties$isPresent;
            }
            case "not" -> {
                return $not$isPresent;
            }
            case "xml" -> {
                return $xml$isPresent;
            }
            case "$ref" -> {
                return $ref$isPresent;
            }
            case "type" -> {
                return $type$isPresent;
            }
            case "allOf" -> {
                return $allOf$isPresent;
            }
            case "anyOf" -> {
                return $anyOf$isPresent;
            }
            case "items" -> {
                return $items$isPresent;
            }
            case "oneOf" -> {
                return $oneOf$isPresent;
            }
            case "default" -> {
                return $default$isPresent;
            }
            case "additionalProperties" -> {
                return $additionalProperties$isPresent;
            }
            // Anything outside the keyword set is checked against the inherited storage.
            default -> {
                return super.containsKey(key);
            }
        }
    }

    /**
     * Returns a new ArrayList, so values that are equal under different keys each appear once per
     * key, in the same order as entrySet.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * The parameter is declared as a Collection but always receives the ArrayList built in
     * values(), which is why it is cast to List.
     */
    private void values(Collection<V> values) {
        if (this.$type$isPresent) {
            ((List) values).add(this.type);
        }
        ((List) values).add(this.properties);
        if (this.$minProperties$isPresent) {
            ((List) values).add(this.minProperties);
        }
        if (this.$maxProperties$isPresent) {
            ((List) values).add(this.maxProperties);
        }
        if (this.$required$isPresent) {
            ((List) values).add(this.required);
        }
        if (this.$additionalProperties$isPresent) {
            ((List) values).add(this.additionalProperties);
        }
        if (this.$discriminator$isPresent) {
            ((List) values).add(this.discriminator);
        }
        if (this.$items$isPresent) {
            ((List) values).add(this.items);
        }
        if (this.$anyOf$isPresent) {
            ((List) values).add(this.anyOf);
        }
        if (this.$oneOf$isPresent) {
            ((List) values).add(this.oneOf);
        }
        if (this.$allOf$isPresent) {
            ((List) values).add(this.allOf);
        }
        if (this.$not$isPresent) {
            ((List) values).add(this.not);
        }
        if (this.$description$isPresent) {
            ((List) values).add(this.description);
        }
        if (this.$default$isPresent) {
            ((List) values).add(this.default_);
        }
        if (this.$nullable$isPresent) {
            ((List) values).add(this.nullable);
        }
        if (this.$xml$isPresent) {
            ((List) values).add(this.xml);
        }
        if (this.$ref$isPresent) {
            ((List) values).add(this.ref);
        }
    }

    /**
     * super.size() counts only the inherited keys. One is added for each set flag, and the final
     * increment counts properties. Example: two inherited keys, with type and description set,
     * give 2 + 1 + 1 + 1 = 5.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.$type$isPresent) {
            size++;
        }
        if (this.$minProperties$isPresent) {
            size++;
        }
        if (this.$maxProperties$isPresent) {
            size++;
        }
        if (this.$required$isPresent) {
            size++;
        }
        if (this.$additionalProperties$isPresent) {
            size++;
        }
        if (this.$discriminator$isPresent) {
            size++;
        }
        if (this.$items$isPresent) {
            size++;
        }
        if (this.$anyOf$isPresent) {
            size++;
        }
        if (this.$oneOf$isPresent) {
            size++;
        }
        if (this.$allOf$isPresent) {
            size++;
        }
        if (this.$not$isPresent) {
            size++;
        }
        if (this.$description$isPresent) {
            size++;
        }
        if (this.$default$isPresent) {
            size++;
        }
        if (this.$nullable$isPresent) {
            size++;
        }
        if (this.$xml$isPresent) {
            size++;
        }
        if (this.$ref$isPresent) {
            size++;
        }
        size++;
        return size;
    }

    /**
     * Unsupported because properties cannot be removed, so the map can never be emptied.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the dispatch, so a frozen map rejects the removal before
     * any flag or field changes.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
         return (V) remove(fieldName, key);
    }

    /**
     * Clears the keyword's flag and returns its field. Object-typed fields are also set to null.
     * The long and boolean fields keep their value, which is returned even when the flag was
     * already clear, for example 0 for a minProperties that was never put. Unknown names go to the
     * inherited remove.
     */
    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {
            case "maxProperties" -> {
                this.$maxProperties$isPresent = false;
                return this.maxProperties;
            }
            case "nullable" -> {
                this.$nullable$isPresent = false;
                return this.nullable;
            }
            case "discriminator" -> {
                this.$discriminator$isPresent = false;
                MapValue oldValue = this.discriminator;
                this.discriminator = null;
                return oldValue;
            }
            case "description" -> {
                this.$description$isPresent = false;
                BString oldValue = this.description;
                this.description = null;
                return oldValue;
            }
            // Throws, which keeps properties always present, as size, containsKey and the views
            // assume.
            case "properties" -> throw new UnsupportedOperationException();
            case "required" -> {
                this.$required$isPresent = false;
                Object oldValue = this.required;
                this.required = null;
                return oldValue;
            }
            case "minProperties" -> {
                this.$minProperties$isPresent = false;
                return this.minProperties;
            }
            case "not" -> {
                this.$not$isPresent = false;
                Object oldValue = this.not;
                this.not = null;
                return oldValue;
            }
            case "xml" -> {
                this.$xml$isPresent = false;
                MapValue oldValue = this.xml;
                this.xml = null;
                return oldValue;
            }
            case "$ref" -> {
                this.$ref$isPresent = false;
                Object oldValue = this.ref;
                this.ref = null;
                return oldValue;
            }
            case "type" -> {
                this.$type$isPresent = false;
                Object oldValue = this.type;
                this.type = null;
                return oldValue;
            }
            case "allOf" -> {
                this.$allOf$isPresent = false;
                Object oldValue = this.allOf;
                this.allOf = null;
                return oldValue;
            }
            case "anyOf" -> {
                this.$anyOf$isPresent = false;
                Object oldValue = this.anyOf;
                this.anyOf = null;
                return oldValue;
            }
            case "items" -> {
                this.$items$isPresent = false;
                Object oldValue = this.items;
                this.items = null;
                return oldValue;
            }
            case "oneOf" -> {
                this.$oneOf$isPresent = false;
                Object oldValue = this.oneOf;
                this.oneOf = null;
                return oldValue;
            }
            case "default" -> {
                this.$default$isPresent = false;
                Object oldValue = this.default_;
                this.default_ = null;
                return oldValue;
            }
            case "additionalProperties" -> {
                this.$additionalProperties$isPresent = false;
                Object oldValue = this.additionalProperties;
                this.additionalProperties = null;
                return oldValue;
            }
            default -> {
                return super.remove(key);
            }
        }
    }

    /**
     * The LinkedHashSet keeps insertion order and drops repeated keys. The result is backed by a
     * BString array cast to K[], so callers get BString keys whatever K is declared as.
     */
    @Override
    public K[] getKeys() {
        var keys = new LinkedHashSet<K>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    /**
     * Uses the same order and presence rules as addEntry, including the unconditional properties
     * key.
     */
    private void getKeys(LinkedHashSet<K> keys) {
        if (this.$type$isPresent) {
            keys.add((K) StringUtils.fromString("type"));
        }
        keys.add((K) StringUtils.fromString("properties"));
        if (this.$minProperties$isPresent) {
            keys.add((K) StringUtils.fromString("minProperties"));
        }
        if (this.$maxProperties$isPresent) {
            keys.add((K) StringUtils.fromString("maxProperties"));
        }
        if (this.$required$isPresent) {
            keys.add((K) StringUtils.fromString("required"));
        }
        if (this.$additionalProperties$isPresent) {
            keys.add((K) StringUtils.fromString("additionalProperties"));
        }
        if (this.$discriminator$isPresent) {
            keys.add((K) StringUtils.fromString("discriminator"));
        }
        if (this.$items$isPresent) {
            keys.add((K) StringUtils.fromString("items"));
        }
        if (this.$anyOf$isPresent) {
            keys.add((K) StringUtils.fromString("anyOf"));
        }
        if (this.$oneOf$isPresent) {
            keys.add((K) StringUtils.fromString("oneOf"));
        }
        if (this.$allOf$isPresent) {
            keys.add((K) StringUtils.fromString("allOf"));
        }
        if (this.$not$isPresent) {
            keys.add((K) StringUtils.fromString("not"));
        }
        if (this.$description$isPresent) {
            keys.add((K) StringUtils.fromString("description"));
        }
        if (this.$default$isPresent) {
            keys.add((K) StringUtils.fromString("default"));
        }
        if (this.$nullable$isPresent) {
            keys.add((K) StringUtils.fromString("nullable"));
        }
        if (this.$xml$isPresent) {
            keys.add((K) StringUtils.fromString("xml"));
        }
        if (this.$ref$isPresent) {
            keys.add((K) StringUtils.fromString("$ref"));
        }
    }

    /**
     * Adds no handling of its own and delegates entirely to the superclass.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass, so a new instance starts with every
     * flag false and reports only properties, as null, besides any inherited entries.
     */
    public $ObjectSchemaType2(TypedescValue type) {
        super(type);
    }

    public $ObjectSchemaType2(Type type) {
        super(type);
    }
}
