/*
 * Stores a schema record as a Ballerina map whose well-known keys live in dedicated Java fields
 * instead of the inherited hash storage. Each optional key pairs a value field with a boolean
 * presence flag. Every map operation (get, put, remove, containsKey, size, keys, values, entries)
 * first switches on the key's string form and reads or updates that pair, and falls back to the
 * MapValueImpl storage only for keys outside the fixed set. The key "type" has no flag; it is
 * always treated as present and cannot be removed. The listing methods give the fixed keys first,
 * in declaration order, then the inherited entries.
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
 * Keys must arrive as BString. Each override casts the key directly, so any other key type fails
 * with a ClassCastException before the switch runs.
 */
public final class $NumberSchema<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Backs the "type" key. Unlike the other fields it has no presence flag, so it is reported as
     * present even while it is still null after construction.
     */
    Object type;
    BString format;
    /**
     * Each IsPresent flag records whether its key exists in the map, apart from the field's value,
     * so a key stored with a null value still counts as present. get, containsKey, size and the
     * listing methods all read these flags.
     */
    boolean formatIsPresent;
    Object minimum;
    boolean minimumIsPresent;
    Object maximum;
    boolean maximumIsPresent;
    /**
     * Boolean-valued keys are stored as primitives. Only the flag tells an absent key from one set
     * explicitly to false.
     */
    boolean exclusiveMinimum;
    boolean exclusiveMinimumIsPresent;
    boolean exclusiveMaximum;
    boolean exclusiveMaximumIsPresent;
    Object multipleOf;
    boolean multipleOfIsPresent;
    Object properties;
    boolean propertiesIsPresent;
    Object items;
    boolean itemsIsPresent;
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
     * Holds the value of the "default" key, which is a Java keyword and so cannot be the field
     * name.
     */
    Object defaultValue;
    boolean defaultIsPresent;
    boolean nullable;
    boolean nullableIsPresent;
    /**
     * Declared as MapValue, but putValue casts incoming values to MapValueImpl.
     */
    MapValue xml;
    boolean xmlIsPresent;
    /**
     * Holds the value of the "$ref" key.
     */
    Object ref;
    boolean refIsPresent;
    
    /**
     * Unwraps the BString key and passes both forms on: the Java string drives the switch, and the
     * original key is used for the inherited lookup.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Returns null for a fixed optional key whose flag is false, even if the field still holds an
     * older value. For example, after remove("exclusiveMinimum") the boolean is left as it was,
     * but this method answers null.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            // No flag check here: the field is returned as it is, which is null if it was never
            // assigned.
            case "type":
                return type;
            case "format":
                // An absent optional key reads as null, the same result as a present key stored
                // with null; containsKey tells the two apart.
                if (!formatIsPresent) {
                    return null;
                }
                return format;
            case "minimum":
                if (!minimumIsPresent) {
                    return null;
                }
                return minimum;
            case "maximum":
                if (!maximumIsPresent) {
                    return null;
                }
                return maximum;
            case "exclusiveMinimum":
                if (!exclusiveMinimumIsPresent) {
                    return null;
                }
                return exclusiveMinimum;
            case "exclusiveMaximum":
                if (!exclusiveMaximumIsPresent) {
                    return null;
                }
                return exclusiveMaximum;
            case "multipleOf":
                if (!multipleOfIsPresent) {
                    return null;
                }
                return multipleOf;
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
                return nullable;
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
        }
        // Keys outside the fixed set are looked up in the inherited map storage with the original
        // BString key.
        return super.get(key);
    }

    /**
     * Unwraps the key the same way as get and routes the write to the string-keyed overload.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Assigns the field, marks it present and returns the field's previous contents. The previous
     * contents are read without checking the flag, so for a key that was absent the result is
     * whatever the field held: null for a never-set object field, false for a never-set boolean
     * one.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            // Setting "type" touches no flag, because that key always counts as present.
            case "type":
                Object $oldtype = this.type;
                this.type = value;
                return $oldtype;
            case "format":
                BString $oldformat = this.format;
                this.format = (BString) value;
                formatIsPresent = true;
                return $oldformat;
            case "minimum":
                Object $oldminimum = this.minimum;
                this.minimum = value;
                minimumIsPresent = true;
                return $oldminimum;
            case "maximum":
                Object $oldmaximum = this.maximum;
                this.maximum = value;
                maximumIsPresent = true;
                return $oldmaximum;
            case "exclusiveMinimum":
                Boolean $oldexclusiveMinimum = this.exclusiveMinimum;
                // The cast and unboxing need a Boolean. A null value throws NullPointerException
                // and any other type throws ClassCastException, in both cases before the flag is
                // set.
                this.exclusiveMinimum = (Boolean) value;
                exclusiveMinimumIsPresent = true;
                return $oldexclusiveMinimum;
            case "exclusiveMaximum":
                Boolean $oldexclusiveMaximum = this.exclusiveMaximum;
                this.exclusiveMaximum = (Boolean) value;
                exclusiveMaximumIsPresent = true;
                return $oldexclusiveMaximum;
            case "multipleOf":
                Object $oldmultipleOf = this.multipleOf;
                this.multipleOf = value;
                multipleOfIsPresent = true;
                return $oldmultipleOf;
            case "properties":
                Object $oldproperties = this.properties;
                this.properties = value;
                propertiesIsPresent = true;
                return $oldproperties;
            case "items":
                Object $olditems = this.items;
                this.items = value;
                itemsIsPresent = true;
                return $olditems;
            case "anyOf":
                Object $oldanyOf = this.anyOf;
                this.anyOf = value;
                anyOfIsPresent = true;
                return $oldanyOf;
            case "oneOf":
                Object $oldoneOf = this.oneOf;
                this.oneOf = value;
                oneOfIsPresent = true;
                return $oldoneOf;
            case "allOf":
                Object $oldallOf = this.allOf;
                this.allOf = value;
                allOfIsPresent = true;
                return $oldallOf;
            case "not":
                Object $oldnot = this.not;
                this.not = value;
                notIsPresent = true;
                return $oldnot;
            case "description":
                BString $olddescription = this.description;
                this.description = (BString) value;
                descriptionIsPresent = true;
                return $olddescription;
            case "default":
                Object $olddefault = this.defaultValue;
                this.defaultValue = value;
                defaultIsPresent = true;
                return $olddefault;
            case "nullable":
                Boolean $oldnullable = this.nullable;
                this.nullable = (Boolean) value;
                nullableIsPresent = true;
                return $oldnullable;
            case "xml":
                MapValue $oldxml = this.xml;
                // Needs a MapValueImpl; a value of another MapValue implementation fails the cast
                // and leaves the flag unchanged.
                this.xml = (MapValueImpl) value;
                xmlIsPresent = true;
                return $oldxml;
            case "$ref":
                Object $oldref = this.ref;
                this.ref = value;
                refIsPresent = true;
                return $oldref;
        }
        // Keys outside the fixed set are written to the inherited map storage.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh snapshot on each call, so adding to or removing from the returned set does
     * not change this map. The LinkedHashSet keeps insertion order, so iteration gives the fixed
     * keys before the inherited ones.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        // putValue in this class sends the fixed keys to fields, not to the inherited storage, so
        // entries added through it do not repeat a fixed key here.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Appends one SimpleEntry for "type" unconditionally, then one for each present key in
     * declaration order. Each entry gets a newly created BString key.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("type"), type));
        if (formatIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("format"), format));
        }
        if (minimumIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("minimum"), minimum));
        }
        if (maximumIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("maximum"), maximum));
        }
        if (exclusiveMinimumIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("exclusiveMinimum"), exclusiveMinimum));
        }
        if (exclusiveMaximumIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("exclusiveMaximum"), exclusiveMaximum));
        }
        if (multipleOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("multipleOf"), multipleOf));
        }
        if (propertiesIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("properties"), properties));
        }
        if (itemsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("items"), items));
        }
        if (anyOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("anyOf"), anyOf));
        }
        if (oneOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("oneOf"), oneOf));
        }
        if (allOfIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("allOf"), allOf));
        }
        if (notIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("not"), not));
        }
        if (descriptionIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("description"), description));
        }
        if (defaultIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("default"), defaultValue));
        }
        if (nullableIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("nullable"), nullable));
        }
        if (xmlIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("xml"), xml));
        }
        if (refIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry (StringUtils.fromString("$ref"), ref));
        }
    }

    /**
     * Answers from the flag for the fixed keys, so a key put with a null value still returns true.
     */
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object k) {
        switch (key) {
            case "type":
                // Reported present whether or not a value was ever assigned.
                return true;
            case "format":
                return formatIsPresent;
            case "minimum":
                return minimumIsPresent;
            case "maximum":
                return maximumIsPresent;
            case "exclusiveMinimum":
                return exclusiveMinimumIsPresent;
            case "exclusiveMaximum":
                return exclusiveMaximumIsPresent;
            case "multipleOf":
                return multipleOfIsPresent;
            case "properties":
                return propertiesIsPresent;
            case "items":
                return itemsIsPresent;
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
        }
        // Any other key is checked in the inherited storage with the original BString.
        return super.containsKey(k);
    }

    /**
     * Returns a new list: the fixed-key values first, in the same order that entrySet and getKeys
     * use for the fixed keys, then the inherited values.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds type unconditionally, then each field whose flag is set, so a present key holding null
     * adds a null element.
     */
    private void values(Collection values) {
        values.add(type);
        if (formatIsPresent) {
            values.add(format);
        }
        if (minimumIsPresent) {
            values.add(minimum);
        }
        if (maximumIsPresent) {
            values.add(maximum);
        }
        if (exclusiveMinimumIsPresent) {
            values.add(exclusiveMinimum);
        }
        if (exclusiveMaximumIsPresent) {
            values.add(exclusiveMaximum);
        }
        if (multipleOfIsPresent) {
            values.add(multipleOf);
        }
        if (propertiesIsPresent) {
            values.add(properties);
        }
        if (itemsIsPresent) {
            values.add(items);
        }
        if (anyOfIsPresent) {
            values.add(anyOf);
        }
        if (oneOfIsPresent) {
            values.add(oneOf);
        }
        if (allOfIsPresent) {
            values.add(allOf);
        }
        if (notIsPresent) {
            values.add(not);
        }
        if (descriptionIsPresent) {
            values.add(description);
        }
        if (defaultIsPresent) {
            values.add(defaultValue);
        }
        if (nullableIsPresent) {
            values.add(nullable);
        }
        if (xmlIsPresent) {
            values.add(xml);
        }
        if (refIsPresent) {
            values.add(ref);
        }
    }

    /**
     * Counts the present fixed keys plus the inherited entries. Example: with format and minimum
     * set and two extra keys in the inherited map, this starts at 2, adds 1 for format and 1 for
     * minimum, and then 1 for "type", giving 5.
     */
    @Override
    public int size() {
        int size = super.size();
        if (formatIsPresent) {
            size += 1;
        }
        if (minimumIsPresent) {
            size += 1;
        }
        if (maximumIsPresent) {
            size += 1;
        }
        if (exclusiveMinimumIsPresent) {
            size += 1;
        }
        if (exclusiveMaximumIsPresent) {
            size += 1;
        }
        if (multipleOfIsPresent) {
            size += 1;
        }
        if (propertiesIsPresent) {
            size += 1;
        }
        if (itemsIsPresent) {
            size += 1;
        }
        if (anyOfIsPresent) {
            size += 1;
        }
        if (oneOfIsPresent) {
            size += 1;
        }
        if (allOfIsPresent) {
            size += 1;
        }
        if (notIsPresent) {
            size += 1;
        }
        if (descriptionIsPresent) {
            size += 1;
        }
        if (defaultIsPresent) {
            size += 1;
        }
        if (nullableIsPresent) {
            size += 1;
        }
        if (xmlIsPresent) {
            size += 1;
        }
        if (refIsPresent) {
            size += 1;
        }
        // The extra one stands for "type", which is counted even when its field is null.
        return size + 1;
    }

    /**
     * Clearing is refused outright rather than resetting fields and flags. Keys must be removed
     * one at a time, and "type" cannot be removed at all.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The key is converted before the freeze check, so a non-BString key fails with a
     * ClassCastException whatever the freeze state.
     */
    @Override
    public V remove(Object key) {
        String field = ((BString) key).getValue();
        // Runs before the switch, so whatever this check rejects leaves every field and flag
        // unchanged.
        super.validateFreezeStatus();
        return (V) this.remove(field, key);
    }

    /**
     * Clears the flag and returns the field's previous contents. Object fields are also set to
     * null, while the three boolean fields keep their last value and are hidden only by the
     * cleared flag. Removing a key that is already absent returns the field's current contents
     * rather than null.
     */
    protected Object remove(String key, Object k) {
        switch (key) {
            case "format":
                Object $oldformat = this.format;
                this.format = null;
                formatIsPresent = false;
                return $oldformat;
            case "minimum":
                Object $oldminimum = this.minimum;
                this.minimum = null;
                minimumIsPresent = false;
                return $oldminimum;
            case "maximum":
                Object $oldmaximum = this.maximum;
                this.maximum = null;
                maximumIsPresent = false;
                return $oldmaximum;
            case "exclusiveMinimum":
                Boolean $oldexclusiveMinimum = this.exclusiveMinimum;
                exclusiveMinimumIsPresent = false;
                return $oldexclusiveMinimum;
            case "exclusiveMaximum":
                Boolean $oldexclusiveMaximum = this.exclusiveMaximum;
                exclusiveMaximumIsPresent = false;
                return $oldexclusiveMaximum;
            case "multipleOf":
                Object $oldmultipleOf = this.multipleOf;
                this.multipleOf = null;
                multipleOfIsPresent = false;
                return $oldmultipleOf;
            case "properties":
                Object $oldproperties = this.properties;
                this.properties = null;
                propertiesIsPresent = false;
                return $oldproperties;
            case "items":
                Object $olditems = this.items;
                this.items = null;
                itemsIsPresent = false;
                return $olditems;
            case "anyOf":
                Object $oldanyOf = this.anyOf;
                this.anyOf = null;
                anyOfIsPresent = false;
                return $oldanyOf;
            case "oneOf":
                Object $oldoneOf = this.oneOf;
                this.oneOf = null;
                oneOfIsPresent = false;
                return $oldoneOf;
            case "allOf":
                Object $oldallOf = this.allOf;
                this.allOf = null;
                allOfIsPresent = false;
                return $oldallOf;
            case "not":
                Object $oldnot = this.not;
                this.not = null;
                notIsPresent = false;
                return $oldnot;
            case "description":
                BString $olddescription = this.description;
                this.description = null;
                descriptionIsPresent = false;
                return $olddescription;
            case "default":
                Object $olddefault = this.defaultValue;
                this.defaultValue = null;
                defaultIsPresent = false;
                return $olddefault;
            case "nullable":
                Boolean $oldnullable = this.nullable;
                nullableIsPresent = false;
                return $oldnullable;
            case "xml":
                MapValue $oldxml = this.xml;
                this.xml = null;
                xmlIsPresent = false;
                return $oldxml;
            case "$ref":
                Object $oldref = this.ref;
                this.ref = null;
                refIsPresent = false;
                return $oldref;
            // The always-present key cannot be removed, so the request throws
            // UnsupportedOperationException.
            case "type":
                throw new UnsupportedOperationException();
        }
        // Keys outside the fixed set are removed from the inherited storage.
        return super.remove(k);
    }

    /**
     * Returns the keys as a BString array: "type" first, then the present fixed keys in
     * declaration order, then the inherited keys. The LinkedHashSet keeps that order and drops any
     * key equal to one already added.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array's runtime type is BString[] whatever K is, which matches the unconditional
        // cast of keys to BString elsewhere in the class.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    /**
     * Uses the same order as addEntry and values for the fixed keys, so keys, entries and values
     * line up position by position over that part.
     */
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("type"));
        if (formatIsPresent) {
            set.add(StringUtils.fromString("format"));
        }
        if (minimumIsPresent) {
            set.add(StringUtils.fromString("minimum"));
        }
        if (maximumIsPresent) {
            set.add(StringUtils.fromString("maximum"));
        }
        if (exclusiveMinimumIsPresent) {
            set.add(StringUtils.fromString("exclusiveMinimum"));
        }
        if (exclusiveMaximumIsPresent) {
            set.add(StringUtils.fromString("exclusiveMaximum"));
        }
        if (multipleOfIsPresent) {
            set.add(StringUtils.fromString("multipleOf"));
        }
        if (propertiesIsPresent) {
            set.add(StringUtils.fromString("properties"));
        }
        if (itemsIsPresent) {
            set.add(StringUtils.fromString("items"));
        }
        if (anyOfIsPresent) {
            set.add(StringUtils.fromString("anyOf"));
        }
        if (oneOfIsPresent) {
            set.add(StringUtils.fromString("oneOf"));
        }
        if (allOfIsPresent) {
            set.add(StringUtils.fromString("allOf"));
        }
        if (notIsPresent) {
            set.add(StringUtils.fromString("not"));
        }
        if (descriptionIsPresent) {
            set.add(StringUtils.fromString("description"));
        }
        if (defaultIsPresent) {
            set.add(StringUtils.fromString("default"));
        }
        if (nullableIsPresent) {
            set.add(StringUtils.fromString("nullable"));
        }
        if (xmlIsPresent) {
            set.add(StringUtils.fromString("xml"));
        }
        if (refIsPresent) {
            set.add(StringUtils.fromString("$ref"));
        }
    }

    /**
     * Passes the initial entries to MapValueImpl unchanged; nothing in this method writes the
     * typed fields directly.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * All fields start at Java defaults, with every flag false. Until something is put, the map
     * reports only "type", with a null value, and size returns one more than the inherited count.
     */
    public $NumberSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    /**
     * Starts in the same state as the typedesc constructor, but is built from a runtime Type.
     */
    public $NumberSchema(Type type) {
        super(type);
    }
}
