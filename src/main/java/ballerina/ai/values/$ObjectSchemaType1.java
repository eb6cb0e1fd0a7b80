/*
 * A Ballerina map value that keeps seventeen known keys in typed Java fields and passes every
 * other key to the inherited map storage. Each public operation casts the key to BString, takes
 * its Java string and switches on it. Lookups and membership tests read a per-key presence flag.
 * Writes set that flag, and removals clear it. Enumerations such as entries, values, keys and size
 * list the present fixed keys in one set order and then add whatever the base map holds, so both
 * stores together form the map's contents.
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
 * The key "type" has no presence flag and counts as present from construction. get returns its
 * field, containsKey answers true, size adds one for it, the enumerations list it first, and
 * remove refuses it. Every other fixed key exists only after putValue has set its flag.
 */
public final class $ObjectSchemaType1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the key "type". It starts as null and can only be replaced through putValue, never
     * removed.
     */
    Object type;
    /**
     * Each value field from here on is paired with a $name$isPresent flag. The flag, not the
     * value, decides whether the key exists, because a long or boolean field has no absent state
     * and a reference field may legitimately hold null.
     */
    long minProperties;
    boolean $minProperties$isPresent;
    long maxProperties;
    boolean $maxProperties$isPresent;
    Object required;
    boolean $required$isPresent;
    MapValue properties;
    boolean $properties$isPresent;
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
     * Backs the map key "default". The trailing underscore is needed because default is a Java
     * keyword.
     */
    Object default_;
    boolean $default$isPresent;
    /**
     * A stored false and an absent key both leave this field false; only $nullable$isPresent tells
     * them apart.
     */
    boolean nullable;
    boolean $nullable$isPresent;
    MapValue xml;
    boolean $xml$isPresent;
    /**
     * Backs the map key "$ref". The switches match the literal string "$ref", not the field name.
     */
    Object ref;
    boolean $ref$isPresent;

    @Override
    public V get(Object keyObj) {
        // Any key that is not a BString fails here with a ClassCastException, before the switch or
        // the base map is reached.
        String key = ((BString) keyObj).getValue();
        return (V) get(key, keyObj);
    }

    /**
     * For a fixed key whose flag is clear this returns null, so a caller cannot tell an absent key
     * from a present key holding null. containsKey makes that distinction. keyObj is carried along
     * only for the fallback to the base map.
     */
    public Object get(String key, Object keyObj) {
        switch (key) {
            case "maxProperties":
                if (!$maxProperties$isPresent) {
                    return null;
                }
                // The primitive long is boxed on return. For example, after
                // putValue("maxProperties", 5) this yields Long 5.
                return this.maxProperties;
            case "nullable":
                if (!$nullable$isPresent) {
                    return null;
                }
                return this.nullable;
            case "discriminator":
                if (!$discriminator$isPresent) {
                    return null;
                }
                return this.discriminator;
            case "description":
                if (!$description$isPresent) {
                    return null;
                }
                return this.description;
            case "properties":
                if (!$properties$isPresent) {
                    return null;
                }
                return this.properties;
            case "required":
                if (!$required$isPresent) {
                    return null;
                }
                return this.required;
            case "minProperties":
                if (!$minProperties$isPresent) {
                    return null;
                }
                return this.minProperties;
            case "not":
                if (!$not$isPresent) {
                    return null;
                }
                return this.not;
            case "xml":
                if (!$xml$isPresent) {
                    return null;
                }
                return this.xml;
            case "$ref":
                if (!$ref$isPresent) {
                    return null;
                }
                return this.ref;
            case "type":
                // No presence check is made, so this returns null until "type" has been written.
                return this.type;
            case "allOf":
                if (!$allOf$isPresent) {
                    return null;
                }
                return this.allOf;
            case "anyOf":
                if (!$anyOf$isPresent) {
                    return null;
                }
                return this.anyOf;
            case "items":
                if (!$items$isPresent) {
                    return null;
                }
                return this.items;
            case "oneOf":
                if (!$oneOf$isPresent) {
                    return null;
                }
                return this.oneOf;
            case "default":
                if (!$default$isPresent) {
                    return null;
                }
                return this.default_;
            case "additionalProperties":
                if (!$additionalProperties$isPresent) {
                    return null;
                }
                return this.additionalProperties;
            default:
                // Unknown keys go to the base map with the original BString key object, not the
                // extracted string.
                return super.get(keyObj);
        }
    }

    @Override
    protected V putValue(K keyObj, V value) {
        // Both the routing and the cast mirror get. Writes to fixed keys never reach the base
        // map's storage.
        String key = ((BString) keyObj).getValue();
        return (V) putValue(key, keyObj, value);
    }

    /**
     * Returns the field's previous content. For a key never written, that content is the field's
     * Java default: 0 for the long keys, false for nullable and null for the rest. Each fixed
     * branch stores the value and then raises the presence flag.
     */
    protected Object putValue(String key, Object keyObj, Object value) {
        switch (key) {
            case "maxProperties":
                Long maxProperties = this.maxProperties;
                // TypeChecker.anyToInt converts the incoming value to a long. The old value was
                // boxed before the overwrite so that it can be returned.
                this.maxProperties = (TypeChecker.anyToInt(value));
                this.$maxProperties$isPresent = true;
                return maxProperties;
            case "nullable":
                Boolean nullable = this.nullable;
                // Any non-Boolean value throws ClassCastException, and a null value throws
                // NullPointerException when unboxed into the primitive field.
                this.nullable = (Boolean) value;
                this.$nullable$isPresent = true;
                return nullable;
            case "discriminator":
                MapValue discriminator = this.discriminator;
                // discriminator, properties and xml accept only MapValueImpl instances. Any other
                // type fails at this cast.
                this.discriminator = (MapValueImpl) value;
                this.$discriminator$isPresent = true;
                return discriminator;
            case "description":
                BString description = this.description;
                this.description = (BString) value;
                this.$description$isPresent = true;
                return description;
            case "properties":
                MapValue properties = this.properties;
                this.properties = (MapValueImpl) value;
                this.$properties$isPresent = true;
                return properties;
            case "required":
                Object required = this.required;
                this.required = value;
                this.$required$isPresent = true;
                return required;
            case "minProperties":
                Long minProperties = this.minProperties;
                this.minProperties = (TypeChecker.anyToInt(value));
                this.$minProperties$isPresent = true;
                return minProperties;
            case "not":
                Object not = this.not;
                this.not = value;
                this.$not$isPresent = true;
                return not;
            case "xml":
                MapValue xml = this.xml;
                this.xml = (MapValueImpl) value;
                this.$xml$isPresent = true;
                return xml;
            case "$ref":
                Object ref = this.ref;
                this.ref = value;
                this.$ref$isPresent = true;
                return ref;
            case "type":
                // "type" has no flag to raise. It becomes visible to get immediately because get
                // never checks presence for it.
                Object type = this.type;
                this.type = value;
                return type;
            case "allOf":
                Object allOf = this.allOf;
                this.allOf = value;
                this.$allOf$isPresent = true;
                return allOf;
            case "anyOf":
                Object anyOf = this.anyOf;
                this.anyOf = value;
                this.$anyOf$isPresent = true;
                return anyOf;
            case "items":
                Object items = this.items;
                this.items = value;
                this.$items$isPresent = true;
                return items;
            case "oneOf":
                Object oneOf = this.oneOf;
                this.oneOf = value;
                this.$oneOf$isPresent = true;
                return oneOf;
            case "default":
                Object default_ = this.default_;
                this.default_ = value;
                this.$default$isPresent = true;
                return default_;
            case "additionalProperties":
                Object additionalProperties = this.additionalProperties;
                this.additionalProperties = value;
                this.$additionalProperties$isPresent = true;
                return additionalProperties;
            default:
                // Keys outside the fixed set are stored by the base map, which then reports them
                // through its own entrySet, values and keySet.
                return super.putValue((K) keyObj, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        // Fixed keys go in first so their order is stable: type, minProperties, maxProperties,
        // required, properties, additionalProperties, discriminator, items, anyOf, oneOf, allOf,
        // not, description, default, nullable, xml, $ref.
        addEntry(set);
        // The base map's entries follow the fixed ones, in whatever order the base map yields
        // them.
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        // Added with no condition, matching the extra one that size counts for "type".
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), this.type));
        if (this.$minProperties$isPresent) {
            // The long is boxed here, so the entry value is a Long, the same type that get
            // returns.
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("minProperties"), this.minProperties));
        }

        if (this.$maxProperties$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maxProperties"), this.maxProperties));
        }

        if (this.$required$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("required"), this.required));
        }

        if (this.$properties$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("properties"), this.properties));
        }

        if (this.$additionalProperties$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("additionalProperties"), this.additionalProperties));
        }

        if (this.$discriminator$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("discriminator"), this.discriminator));
        }

        if (this.$items$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("items"), this.items));
        }

        if (this.$anyOf$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("anyOf"), this.anyOf));
        }

        if (this.$oneOf$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("oneOf"), this.oneOf));
        }

        if (this.$allOf$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("allOf"), this.allOf));
        }

        if (this.$not$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("not"), this.not));
        }

        if (this.$description$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        }

        if (this.$default$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("default"), this.default_));
        }

        if (this.$nullable$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("nullable"), this.nullable));
        }

        if (this.$xml$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("xml"), this.xml));
        }

        if (this.$ref$isPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("$ref"), this.ref));
        }

    }

    @Override
    public boolean containsKey(Object keyObj) {
        String key = ((BString) keyObj).getValue();
        return containsKey(key, keyObj);
    }

    /**
     * Answers from the presence flags alone, which lets it report a key that is present with a
     * null value.
     */
    public boolean containsKey(String key, Object keyObj) {
        switch (key) {
            case "maxProperties":
                return this.$maxProperties$isPresent;

            case "nullable":
                return this.$nullable$isPresent;

            case "discriminator":
                return this.$discriminator$isPresent;

            case "description":
                return this.$description$isPresent;

            case "properties":
                return this.$properties$isPresent;

            case "required":
                return this.$required$isPresent;

            case "minProperties":
                return this.$minProperties$isPresent;

            case "not":
                return this.$not$isPresent;

            case "xml":
                return this.$xml$isPresent;

            case "$ref":
                return this.$ref$isPresent;

            case "type":
                // Reported as present even while its field is still null.
                return true;

            case "allOf":
                return this.$allOf$isPresent;

            case "anyOf":
                return this.$anyOf$isPresent;

            case "items":
                return this.$items$isPresent;

            case "oneOf":
                return this.$oneOf$isPresent;

            case "default":
                return this.$default$isPresent;

            case "additionalProperties":
                return this.$additionalProperties$isPresent;

            default:
                // Membership of every other key is decided by the base map.
                return super.containsKey(keyObj);

        }
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection l) {

        // Added without a presence check, so a never-set "type" contributes a null element.
        l.add(this.type);

        if (this.$minProperties$isPresent) {
            // Autoboxed to Long when added to the raw collection.
            l.add(this.minProperties);

        }

        if (this.$maxProperties$isPresent) {
            l.add(this.maxProperties);

        }

        if (this.$required$isPresent) {
            l.add(this.required);

        }

        if (this.$properties$isPresent) {
            l.add(this.properties);

        }

        if (this.$additionalProperties$isPresent) {
            l.add(this.additionalProperties);

        }

        if (this.$discriminator$isPresent) {
            l.add(this.discriminator);

        }

        if (this.$items$isPresent) {
            l.add(this.items);

        }

        if (this.$anyOf$isPresent) {
            l.add(this.anyOf);

        }

        if (this.$oneOf$isPresent) {
            l.add(this.oneOf);

        }

        if (this.$allOf$isPresent) {
            l.add(this.allOf);

        }

        if (this.$not$isPresent) {
            l.add(this.not);

        }

        if (this.$description$isPresent) {
            l.add(this.description);

        }

        if (this.$default$isPresent) {
            l.add(this.default_);

        }

        if (this.$nullable$isPresent) {
            l.add(this.nullable);

        }

        if (this.$xml$isPresent) {
            l.add(this.xml);

        }

        if (this.$ref$isPresent) {
            l.add(this.ref);

        }

    }


    @Override
    public int size() {
        int size = super.size();
        if (this.$minProperties$isPresent) {
            ++size;

        }

        if (this.$maxProperties$isPresent) {
            ++size;

        }

        if (this.$required$isPresent) {
            ++size;

        }

        if (this.$properties$isPresent) {
            ++size;

        }

        if (this.$additionalProperties$isPresent) {
            ++size;

        }

        if (this.$discriminator$isPresent) {
            ++size;

        }

        if (this.$items$isPresent) {
            ++size;

        }

        if (this.$anyOf$isPresent) {
            ++size;

        }

        if (this.$oneOf$isPresent) {
            ++size;

        }

        if (this.$allOf$isPresent) {
            ++size;

        }

        if (this.$not$isPresent) {
            ++size;

        }

        if (this.$description$isPresent) {
            ++size;

        }

        if (this.$default$isPresent) {
            ++size;

        }

        if (this.$nullable$isPresent) {
            ++size;

        }

        if (this.$xml$isPresent) {
            ++size;

        }

        if (this.$ref$isPresent) {
            ++size;

        }

        // "type" is always present
        ++size;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }


    @Override
    public V remove(Object keyObj) {
        String key = ((BString) keyObj).getValue();
        // Runs the base map's freeze-status check before any field is touched, so the check covers
        // the fixed keys as well as the base map's own keys.
        super.validateFreezeStatus();
        return (V) remove(key, keyObj);
    }

    /**
     * Clears the presence flag and returns the value that was stored. Reference fields are also
     * set to null. Like get, this returns a value even for a fixed key whose flag was already
     * clear.
     */
    protected Object remove(String key, Object keyObj) {
        switch (key) {
            case "maxProperties":
                // The long and boolean fields cannot be nulled, so only the flag drops. The number
                // stays in the field and is what gets returned.
                this.$maxProperties$isPresent = false;
                return this.maxProperties;
            case "nullable":
                this.$nullable$isPresent = false;
                return this.nullable;
            case "discriminator":
                this.$discriminator$isPresent = false;
                MapValue discriminator = this.discriminator;
                this.discriminator = null;
                return discriminator;
            case "description":
                this.$description$isPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "properties":
                this.$properties$isPresent = false;
                MapValue properties = this.properties;
                this.properties = null;
                return properties;
            case "required":
                this.$required$isPresent = false;
                Object required = this.required;
                this.required = null;
                return required;
            case "minProperties":
                this.$minProperties$isPresent = false;
                return this.minProperties;
            case "not":
                this.$not$isPresent = false;
                Object not = this.not;
                this.not = null;
                return not;
            case "xml":
                this.$xml$isPresent = false;
                MapValue xml = this.xml;
                this.xml = null;
                return xml;
            case "$ref":
                this.$ref$isPresent = false;
                Object ref = this.ref;
                this.ref = null;
                return ref;
            case "type":
                // "type" cannot be removed, so the size and enumerations can count it
                // unconditionally.
                throw new UnsupportedOperationException();
            case "allOf":
                this.$allOf$isPresent = false;
                Object allOf = this.allOf;
                this.allOf = null;
                return allOf;
            case "anyOf":
                this.$anyOf$isPresent = false;
                Object anyOf = this.anyOf;
                this.anyOf = null;
                return anyOf;
            case "items":
                this.$items$isPresent = false;
                Object items = this.items;
                this.items = null;
                return items;
            case "oneOf":
                this.$oneOf$isPresent = false;
                Object oneOf = this.oneOf;
                this.oneOf = null;
                return oneOf;
            case "default":
                this.$default$isPresent = false;
                Object default_ = this.default_;
                this.default_ = null;
                return default_;
            case "additionalProperties":
                this.$additionalProperties$isPresent = false;
                Object additionalProperties = this.additionalProperties;
                this.additionalProperties = null;
                return additionalProperties;
            default:
                // Removal of any non-fixed key is handled entirely by the base map.
                return super.remove(keyObj);
        }
    }


    /**
     * Returns the present fixed keys in the entrySet order, followed by the base map's keys. The
     * array is typed as BString[] because every key this class handles is a BString.
     */
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        // A new BString is created for each name on every call. Set membership therefore relies on
        // BString equality, not identity.
        set.add(StringUtils.fromString("type"));

        if (this.$minProperties$isPresent) {
            set.add(StringUtils.fromString("minProperties"));
        }

        if (this.$maxProperties$isPresent) {
            set.add(StringUtils.fromString("maxProperties"));
        }

        if (this.$required$isPresent) {
            set.add(StringUtils.fromString("required"));
        }

        if (this.$properties$isPresent) {
            set.add(StringUtils.fromString("properties"));
        }

        if (this.$additionalProperties$isPresent) {
            set.add(StringUtils.fromString("additionalProperties"));
        }

        if (this.$discriminator$isPresent) {
            set.add(StringUtils.fromString("discriminator"));
        }

        if (this.$items$isPresent) {
            set.add(StringUtils.fromString("items"));
        }

        if (this.$anyOf$isPresent) {
            set.add(StringUtils.fromString("anyOf"));
        }

        if (this.$oneOf$isPresent) {
            set.add(StringUtils.fromString("oneOf"));
        }

        if (this.$allOf$isPresent) {
            set.add(StringUtils.fromString("allOf"));
        }

        if (this.$not$isPresent) {
            set.add(StringUtils.fromString("not"));
        }

        if (this.$description$isPresent) {
            set.add(StringUtils.fromString("description"));
        }

        if (this.$default$isPresent) {
            set.add(StringUtils.fromString("default"));
        }

        if (this.$nullable$isPresent) {
            set.add(StringUtils.fromString("nullable"));
        }

        if (this.$xml$isPresent) {
            set.add(StringUtils.fromString("xml"));
        }

        if (this.$ref$isPresent) {
            set.add(StringUtils.fromString("$ref"));
        }

    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    /**
     * Delegates construction, together with the typedesc that describes this value, to
     * MapValueImpl. Every fixed field starts unset, and "type" starts as null.
     */
    public $ObjectSchemaType1(TypedescValue typedesc) {
        super(typedesc);
    }


    /**
     * Same as the typedesc constructor, but passes a runtime Type to MapValueImpl instead.
     */
    public $ObjectSchemaType1(Type type) {
        super(type);
    }

}
