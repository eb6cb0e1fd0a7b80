/*
 * Keeps an array-schema record's known keys in dedicated Java fields and leaves any other key to
 * the inherited map storage, so every map operation merges the two sources. Each optional key
 * pairs a value field with an IsPresent flag that putValue sets and remove clears. get,
 * containsKey, size, entrySet, values and getKeys all read those flags, so the flag and not the
 * field value decides whether a key exists. The keys type and items have no flag: they are always
 * reported, start as null and cannot be removed. Every listing puts field keys first in a fixed
 * order and then appends the inherited entries.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;

public final class $ArraySchema<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    /**
     * Required key with no presence flag: it is null until a put on type, and get returns it as it
     * is.
     */
    Object type;
    /**
     * Primitive holder, so an unset key and an explicit false look the same here; only
     * uniqueItemsIsPresent records whether the key was set.
     */
    boolean uniqueItems;
    boolean uniqueItemsIsPresent;
    /**
     * Required like type: always listed and counted, and null until assigned.
     */
    Object items;
    /**
     * Holds the long produced by TypeChecker.anyToInt; its starting value of 0 stays hidden
     * because minItemsIsPresent stays false until a put.
     */
    long minItems;
    boolean minItemsIsPresent;
    long maxItems;
    boolean maxItemsIsPresent;
    Object properties;
    boolean propertiesIsPresent;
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
    /**
     * Backs the map key default, which is a Java reserved word, under another field name; every
     * switch maps the key string to this field.
     */
    Object defaultValue;
    boolean defaultValueIsPresent;
    boolean nullable;
    boolean nullableIsPresent;
    /**
     * Declared as MapValue, but putValue casts incoming values to MapValueImpl, so only that
     * implementation can be stored here.
     */
    io.ballerina.runtime.internal.values.MapValue xml;
    boolean xmlIsPresent;
    /**
     * Backs the map key $ref; the dollar sign appears only in the key strings, not in the field
     * name.
     */
    Object ref;
    boolean refIsPresent;
    
    /**
     * Only BString keys work: any other key type fails the cast with ClassCastException, and a
     * null key fails on getValue with NullPointerException. The original object is passed along so
     * that unmatched keys reach the superclass unchanged.
     */
    @java.lang.Override
    public V get(java.lang.Object o) {
        BString key = (BString) o;
        return (V) this.get(key.getValue(), o);
    }
    
    public java.lang.Object get(java.lang.String key, java.lang.Object o) {
        // An optional key returns null while its flag is clear, so an unset minItems reads as null
        // rather than 0; a set primitive comes back boxed, for example 5L as a Long.
        switch (key) {
            case "uniqueItems":
                if (!this.uniqueItemsIsPresent) {
                    return null;
                }
                return this.uniqueItems;
            
            case "nullable":
                if (!this.nullableIsPresent) {
                    return null;
                }
                return this.nullable;
            
            case "description":
                if (!this.descriptionIsPresent) {
                    return null;
                }
                return this.description;
            
            case "minItems":
                if (!this.minItemsIsPresent) {
                    return null;
                }
                return this.minItems;
            
            case "properties":
                if (!this.propertiesIsPresent) {
                    return null;
                }
                return this.properties;
            
            case "not":
                if (!this.notIsPresent) {
                    return null;
                }
                return this.not;
            
            case "xml":
                if (!this.xmlIsPresent) {
                    return null;
                }
                return this.xml;
            
            case "$ref":
                if (!this.refIsPresent) {
                    return null;
                }
                return this.ref;
            
            // No presence check: type is returned even if it was never assigned, which gives null.
            case "type":
                return this.type;
            
            case "allOf":
                if (!this.allOfIsPresent) {
                    return null;
                }
                return this.allOf;
            
            case "anyOf":
                if (!this.anyOfIsPresent) {
                    return null;
                }
                return this.anyOf;
            
            // Like type, items is returned directly with no flag check.
            case "items":
                return this.items;
            
            case "oneOf":
                if (!this.oneOfIsPresent) {
                    return null;
                }
                return this.oneOf;
            
            case "maxItems":
                if (!this.maxItemsIsPresent) {
                    return null;
                }
                return this.maxItems;
            
            case "default":
                if (!this.defaultValueIsPresent) {
                    return null;
                }
                return this.defaultValue;
            
        }
        // A key with no dedicated field is looked up in the inherited storage using the original
        // BString.
        return super.get(o);
    }
    
    /**
     * Uses the same BString cast as get; the string value picks the field, and k is kept for the
     * fallback put.
     */
    @java.lang.Override
    protected V putValue(K k, V v) {
        BString key = (BString) k;
        return (V) this.putValue(key.getValue(), k, v);
    }
    
    protected java.lang.Object putValue(java.lang.String key, java.lang.Object k, java.lang.Object v) {
        // Each case returns the field's previous value without checking its flag. For a primitive
        // key that was absent, this is the Java default (false or 0), not null.
        switch (key) {
            case "uniqueItems":
                java.lang.Boolean oldUniqueItems = this.uniqueItems;
                // Unboxing cast: a non-Boolean value throws ClassCastException and null throws
                // NullPointerException, both before the flag is set, so a failed put leaves the
                // key's state as it was.
                this.uniqueItems = (boolean) v;
                this.uniqueItemsIsPresent = true;
                return oldUniqueItems;
            
            case "nullable":
                java.lang.Boolean oldNullable = this.nullable;
                this.nullable = (boolean) v;
                this.nullableIsPresent = true;
                return oldNullable;
            
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) v;
                this.descriptionIsPresent = true;
                return oldDescription;
            
            case "minItems":
                java.lang.Long oldMinItems = this.minItems;
                // anyToInt converts v to a long, and the flag is set only after the conversion
                // returns, so a conversion that throws does not mark the key present.
                this.minItems = TypeChecker.anyToInt(v);
                this.minItemsIsPresent = true;
                return oldMinItems;
            
            case "properties":
                java.lang.Object oldProperties = this.properties;
                this.properties = v;
                this.propertiesIsPresent = true;
                return oldProperties;
            
            case "not":
                java.lang.Object oldNot = this.not;
                this.not = v;
                this.notIsPresent = true;
                return oldNot;
            
            case "xml":
                io.ballerina.runtime.internal.values.MapValue oldXml = this.xml;
                // A value that is not a MapValueImpl throws here before xmlIsPresent is set.
                this.xml = (io.ballerina.runtime.internal.values.MapValueImpl) v;
                this.xmlIsPresent = true;
                return oldXml;
            
            case "$ref":
                java.lang.Object oldRef = this.ref;
                this.ref = v;
                this.refIsPresent = true;
                return oldRef;
            
            // No flag is set because type is always treated as present.
            case "type":
                java.lang.Object oldType = this.type;
                this.type = v;
                return oldType;
            
            case "allOf":
                java.lang.Object oldAllOf = this.allOf;
                this.allOf = v;
                this.allOfIsPresent = true;
                return oldAllOf;
            
            case "anyOf":
                java.lang.Object oldAnyOf = this.anyOf;
                this.anyOf = v;
                this.anyOfIsPresent = true;
                return oldAnyOf;
            
            case "items":
                java.lang.Object oldItems = this.items;
                this.items = v;
                return oldItems;
            
            case "oneOf":
                java.lang.Object oldOneOf = this.oneOf;
                this.oneOf = v;
                this.oneOfIsPresent = true;
                return oldOneOf;
            
            case "maxItems":
                java.lang.Long oldMaxItems = this.maxItems;
                this.maxItems = TypeChecker.anyToInt(v);
                this.maxItemsIsPresent = true;
                return oldMaxItems;
            
            case "default":
                java.lang.Object oldDefaultValue = this.defaultValue;
                this.defaultValue = v;
                this.defaultValueIsPresent = true;
                return oldDefaultValue;
            
        }
        // The superclass stores unknown keys, which is why size, entrySet, values and getKeys each
        // add the superclass contents after the field keys.
        return super.putValue((K) k, (V) v);
    }
    
    /**
     * LinkedHashSet keeps insertion order, so field entries come first in addEntry's fixed order
     * and inherited entries follow.
     */
    @java.lang.Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(java.util.LinkedHashSet set) {
        // Each entry is a new SimpleEntry holding the field's current value, so calling setValue
        // on it changes only that entry, not this map. type is added without a flag check.
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("type"), this.type));
        if (this.uniqueItemsIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("uniqueItems"), this.uniqueItems));
        }
        // Added whatever the flags say; its place after uniqueItems is the same in values and
        // getKeys, so the three listings line up.
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("items"), this.items));
        if (this.minItemsIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("minItems"), this.minItems));
        }
        if (this.maxItemsIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("maxItems"), this.maxItems));
        }
        if (this.propertiesIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("properties"), this.properties));
        }
        if (this.anyOfIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("anyOf"), this.anyOf));
        }
        if (this.oneOfIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("oneOf"), this.oneOf));
        }
        if (this.allOfIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("allOf"), this.allOf));
        }
        if (this.notIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("not"), this.not));
        }
        if (this.descriptionIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("description"), this.description));
        }
        if (this.defaultValueIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("default"), this.defaultValue));
        }
        if (this.nullableIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("nullable"), this.nullable));
        }
        if (this.xmlIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("xml"), this.xml));
        }
        if (this.refIsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("$ref"), this.ref));
        }
    }
    
    /**
     * Needs a BString key, as get does, and throws the same exceptions for other keys or null.
     */
    @java.lang.Override
    public boolean containsKey(java.lang.Object o) {
        BString key = (BString) o;
        return this.containsKey(key.getValue(), o);
    }
    
    public boolean containsKey(java.lang.String key, java.lang.Object o) {
        // The answer comes from the flags alone and never from field values. After put of not with
        // a null value, containsKey is true while get returns null.
        switch (key) {
            case "uniqueItems":
                return this.uniqueItemsIsPresent;
            case "nullable":
                return this.nullableIsPresent;
            case "description":
                return this.descriptionIsPresent;
            case "minItems":
                return this.minItemsIsPresent;
            case "properties":
                return this.propertiesIsPresent;
            case "not":
                return this.notIsPresent;
            case "xml":
                return this.xmlIsPresent;
            case "$ref":
                return this.refIsPresent;
            // type and items always count as present, even while they are null.
            case "type":
                return true;
            case "allOf":
                return this.allOfIsPresent;
            case "anyOf":
                return this.anyOfIsPresent;
            case "items":
                return true;
            case "oneOf":
                return this.oneOfIsPresent;
            case "maxItems":
                return this.maxItemsIsPresent;
            case "default":
                return this.defaultValueIsPresent;
        }
        // Keys with no field are answered by the inherited storage.
        return super.containsKey(o);
    }
    
    /**
     * Collects values into a new ArrayList in the same order as entrySet and getKeys; because it
     * is a list, equal values from different keys are all kept.
     */
    @java.lang.Override
    public java.util.Collection<V> values() {
        java.util.List list = new java.util.ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(java.util.Collection c) {
        c.add(this.type);
        if (this.uniqueItemsIsPresent) {
            c.add(this.uniqueItems);
        }
        c.add(this.items);
        if (this.minItemsIsPresent) {
            c.add(this.minItems);
        }
        if (this.maxItemsIsPresent) {
            c.add(this.maxItems);
        }
        if (this.propertiesIsPresent) {
            c.add(this.properties);
        }
        if (this.anyOfIsPresent) {
            c.add(this.anyOf);
        }
        if (this.oneOfIsPresent) {
            c.add(this.oneOf);
        }
        if (this.allOfIsPresent) {
            c.add(this.allOf);
        }
        if (this.notIsPresent) {
            c.add(this.not);
        }
        if (this.descriptionIsPresent) {
            c.add(this.description);
        }
        if (this.defaultValueIsPresent) {
            c.add(this.defaultValue);
        }
        if (this.nullableIsPresent) {
            c.add(this.nullable);
        }
        if (this.xmlIsPresent) {
            c.add(this.xml);
        }
        if (this.refIsPresent) {
            c.add(this.ref);
        }
    }
    
    @java.lang.Override
    public int size() {
        // Worked example: with only description set among the optional keys and one extra key held
        // by the superclass, super.size() is 1, the flag adds 1 and the two required keys add 2,
        // giving 4.
        int size = super.size();
        if (this.uniqueItemsIsPresent) {
            size += 1;
        }
        if (this.minItemsIsPresent) {
            size += 1;
        }
        if (this.maxItemsIsPresent) {
            size += 1;
        }
        if (this.propertiesIsPresent) {
            size += 1;
        }
        if (this.anyOfIsPresent) {
            size += 1;
        }
        if (this.oneOfIsPresent) {
            size += 1;
        }
        if (this.allOfIsPresent) {
            size += 1;
        }
        if (this.notIsPresent) {
            size += 1;
        }
        if (this.descriptionIsPresent) {
            size += 1;
        }
        if (this.defaultValueIsPresent) {
            size += 1;
        }
        if (this.nullableIsPresent) {
            size += 1;
        }
        if (this.xmlIsPresent) {
            size += 1;
        }
        if (this.refIsPresent) {
            size += 1;
        }
        // required fields "type" and "items" are always counted
        size += 1;
        size += 1;
        return size;
    }
    
    /**
     * Always throws, consistent with type and items refusing removal, so this map can never be
     * emptied.
     */
    @java.lang.Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @java.lang.Override
    public V remove(java.lang.Object o) {
        // The key string is taken out first, so a non-BString key throws ClassCastException before
        // the freeze status is checked.
        java.lang.String key = ((BString) o).getValue();
        // Runs before the key-specific removal, so the superclass freeze validation covers field
        // keys as well as fallback keys.
        super.validateFreezeStatus();
        return (V) this.remove(key, o);
    }
    
    protected java.lang.Object remove(java.lang.String key, java.lang.Object o) {
        switch (key) {
            // A primitive key only clears its flag and returns the current value. The stored
            // boolean or number stays in the field, hidden from get, containsKey, size and the
            // listings, until the next put replaces it and returns it as the old value.
            case "uniqueItems":
                this.uniqueItemsIsPresent = false;
                return this.uniqueItems;
            
            case "nullable":
                this.nullableIsPresent = false;
                return this.nullable;
            
            // A reference key clears its flag, nulls the field and returns what the field held.
            case "description":
                this.descriptionIsPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            
            case "minItems":
                this.minItemsIsPresent = false;
                return this.minItems;
            
            case "properties":
                this.propertiesIsPresent = false;
                java.lang.Object oldProperties = this.properties;
                this.properties = null;
                return oldProperties;
            
            case "not":
                this.notIsPresent = false;
                java.lang.Object oldNot = this.not;
                this.not = null;
                return oldNot;
            
            case "xml":
                this.xmlIsPresent = false;
                io.ballerina.runtime.internal.values.MapValue oldXml = this.xml;
                this.xml = null;
                return oldXml;
            
            case "$ref":
                this.refIsPresent = false;
                java.lang.Object oldRef = this.ref;
                this.ref = null;
                return oldRef;
            
            // Required key: it throws, and its value is left in place.
            case "type":
                throw new UnsupportedOperationException();
            case "allOf":
                this.allOfIsPresent = false;
                java.lang.Object oldAllOf = this.allOf;
                this.allOf = null;
                return oldAllOf;
            
            case "anyOf":
                this.anyOfIsPresent = false;
                java.lang.Object oldAnyOf = this.anyOf;
                this.anyOf = null;
                return oldAnyOf;
            
            // Required key: removal is refused in the same way as for type.
            case "items":
                throw new UnsupportedOperationException();
            case "oneOf":
                this.oneOfIsPresent = false;
                java.lang.Object oldOneOf = this.oneOf;
                this.oneOf = null;
                return oldOneOf;
            
            case "maxItems":
                this.maxItemsIsPresent = false;
                return this.maxItems;
            
            case "default":
                this.defaultValueIsPresent = false;
                java.lang.Object oldDefaultValue = this.defaultValue;
                this.defaultValue = null;
                return oldDefaultValue;
            
        }
        return super.remove(o);
    }
    
    /**
     * Builds the key array in the same order as entrySet, field keys first and then inherited
     * keys. Example: with description set and one extra key foo, the result is type, items,
     * description, foo.
     */
    public K[] getKeys() {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new io.ballerina.runtime.api.values.BString[set.size()]);
    }
    
    private void getKeys(java.util.LinkedHashSet keys) {
        // Each call makes new BString keys through StringUtils.fromString; the optional keys
        // follow the same order as addEntry and values.
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("type"));
        if (this.uniqueItemsIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("uniqueItems"));
        }
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("items"));
        if (this.minItemsIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("minItems"));
        }
        if (this.maxItemsIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("maxItems"));
        }
        if (this.propertiesIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("properties"));
        }
        if (this.anyOfIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("anyOf"));
        }
        if (this.oneOfIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("oneOf"));
        }
        if (this.allOfIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("allOf"));
        }
        if (this.notIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("not"));
        }
        if (this.descriptionIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("description"));
        }
        if (this.defaultValueIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("default"));
        }
        if (this.nullableIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("nullable"));
        }
        if (this.xmlIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("xml"));
        }
        if (this.refIsPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("$ref"));
        }
    }
    
    /**
     * Adds no field-specific handling; the initial entries go to the superclass unchanged.
     */
    @java.lang.Override
    public void populateInitialValues(io.ballerina.runtime.api.values.BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type to the superclass. Every field starts at its Java
     * default, so type and items are null and no optional flag is set.
     */
    public $ArraySchema(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    /**
     * Same as the typedesc constructor, but takes a runtime Type.
     */
    public $ArraySchema(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
