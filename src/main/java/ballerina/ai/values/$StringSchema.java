/*
 * Exposes seventeen fixed keys as a Ballerina runtime map, each kept in its own Java field, while
 * any other key goes to the inherited MapValueImpl storage. Sixteen of the keys pair a value field
 * with a Present flag: putValue sets the flag, remove clears it, and get, containsKey, entrySet,
 * values, getKeys and size all check it, so an unset key acts as absent rather than as a stored
 * null, zero or false. The "type" key has no flag and is always reported as present. Every public
 * entry point casts the key to BString and switches on its Java string, so these seventeen names
 * never reach the inherited storage.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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
 * Record-shaped map whose known keys live in the fields below and whose flags, not the field
 * values, decide whether a key exists.
 */
public final class $StringSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Value of the always-present "type" key; it stays null until a put, yet containsKey, size and
     * getKeys still count it.
     */
    Object type;
    BString format;
    boolean formatPresent;
    /**
     * Kept as a primitive long, so while minLengthPresent is false it holds 0 or its value from
     * before a remove, and readers must test the flag rather than the value.
     */
    long minLength;
    boolean minLengthPresent;
    long maxLength;
    boolean maxLengthPresent;
    BString pattern;
    boolean patternPresent;
    /**
     * Backs the "enum" key; the field needs another name because enum is a reserved word in Java.
     */
    ArrayValue enumValues;
    boolean enumPresent;
    Object properties;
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
    BString description;
    boolean descriptionPresent;
    /**
     * Backs the "default" key, which is likewise a Java keyword.
     */
    Object defaultValue;
    boolean defaultPresent;
    /**
     * Primitive boolean, so it reads false while absent; only nullablePresent tells an unset key
     * from an explicit false.
     */
    boolean nullable;
    boolean nullablePresent;
    /**
     * Set through a cast to MapValueImpl in putValue, so a map value of any other implementation
     * class fails there.
     */
    MapValue xml;
    boolean xmlPresent;
    /**
     * Backs the "$ref" key, whose dollar sign rules it out as a Java field name.
     */
    Object ref;
    boolean refPresent;
    /**
     * Both constructors only pass the type on to MapValueImpl; all fields start at Java defaults
     * with every flag false, so a new instance holds just "type" with a null value.
     */
    public $StringSchema(TypedescValue type) {
        super(type);
    }


    public $StringSchema(Type type) {
        super(type);
    }

    /**
     * The cast means a key of any class other than BString throws ClassCastException instead of
     * returning null.
     */
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }
    /**
     * A known key whose flag is false yields null, the same as a stored null, so callers who must
     * tell them apart need containsKey; names outside the switch fall through to the inherited
     * lookup.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "type" -> {
                return this.type;
            }
            case "format" -> {

                if (!this.formatPresent) {
                    return null;
                }
                return this.format;
            }
            case "minLength" -> {

                if (!this.minLengthPresent) {
                    return null;
                }
                // Autoboxed on return, e.g. after putting minLength 3 this gives a Long of 3, not
                // the BString or other object that was put.
                return this.minLength;
            }
            case "maxLength" -> {

                if (!this.maxLengthPresent) {
                    return null;
                }
                return this.maxLength;
            }
            case "pattern" -> {

                if (!this.patternPresent) {
                    return null;
                }
                return this.pattern;
            }
            case "enum" -> {

                if (!this.enumPresent) {
                    return null;
                }
                return this.enumValues;
            }
            case "properties" -> {

                if (!this.propertiesPresent) {
                    return null;
                }
                return this.properties;
            }
            case "items" -> {

                if (!this.itemsPresent) {
                    return null;
                }
                return this.items;
            }
            case "anyOf" -> {

                if (!this.anyOfPresent) {
                    return null;
                }
                return this.anyOf;
            }
            case "oneOf" -> {

                if (!this.oneOfPresent) {
                    return null;
                }
                return this.oneOf;
            }
            case "allOf" -> {

                if (!this.allOfPresent) {
                    return null;
                }
                return this.allOf;
            }
            case "not" -> {

                if (!this.notPresent) {
                    return null;
                }
                return this.not;
            }
            case "description" -> {

                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            }
            case "default" -> {

                if (!this.defaultPresent) {
                    return null;
                }
                return this.defaultValue;
            }
            case "nullable" -> {

                if (!this.nullablePresent) {
                    return null;
                }
                // Autoboxed to Boolean, so a present false comes back as Boolean.FALSE while an
                // absent key comes back as null.
                return this.nullable;
            }
            case "xml" -> {

                if (!this.xmlPresent) {
                    return null;
                }
                return this.xml;
            }
            case "$ref" -> {

                if (!this.refPresent) {
                    return null;
                }
                return this.ref;
            }
        }
        return super.get(key);
    }

    /**
     * Entry point for writes; the BString cast means a non-BString key throws ClassCastException
     * before anything is stored.
     */
    protected V putValue(K key, V value) {
        BString keyString = (BString) key;
        return (V) putValue(keyString.getValue(), key, value);
    }

    /**
     * Stores into the matching field, sets its flag and returns the earlier field value; for a key
     * never set that is null for object fields but a boxed 0 or false for the two primitive ones.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "type" -> {
                // No flag to set, since "type" counts as present whether or not it was ever put.
                Object old = this.type;
                this.type = value;
                return old;
            }
            case "format" -> {
                BString old = this.format;
                // The cast runs before the assignment, so a value that is not a BString throws and
                // leaves both the field and its flag unchanged.
                this.format = (BString) value;
                this.formatPresent = true;
                return old;
            }
            case "minLength" -> {
                Long old = this.minLength;
                // TypeChecker.anyToInt turns the incoming value into a long; the flag is set only
                // afterwards, so if the conversion throws the key stays as it was.
                this.minLength = TypeChecker.anyToInt(value);
                this.minLengthPresent = true;
                return old;
            }
            case "maxLength" -> {
                Long old = this.maxLength;
                this.maxLength = TypeChecker.anyToInt(value);
                this.maxLengthPresent = true;
                return old;
            }
            case "pattern" -> {
                BString old = this.pattern;
                this.pattern = (BString) value;
                this.patternPresent = true;
                return old;
            }
            case "enum" -> {
                ArrayValue old = this.enumValues;
                this.enumValues = (ArrayValue) value;
                this.enumPresent = true;
                return old;
            }
            case "properties" -> {
                Object old = this.properties;
                this.properties = value;
                this.propertiesPresent = true;
                return old;
            }
            case "items" -> {
                Object old = this.items;
                this.items = value;
                this.itemsPresent = true;
                return old;
            }
            case "anyOf" -> {
                Object old = this.anyOf;
                this.anyOf = value;
                this.anyOfPresent = true;
                return old;
            }
            case "oneOf" -> {
                Object old = this.oneOf;
                this.oneOf = value;
                this.oneOfPresent = true;
                return old;
            }
            case "allOf" -> {
                Object old = this.allOf;
                this.allOf = value;
                this.allOfPresent = true;
                return old;
            }
            case "not" -> {
                Object old = this.not;
                this.not = value;
                this.notPresent = true;
                return old;
            }
            case "description" -> {
                BString old = this.description;
                this.description = (BString) value;
                this.descriptionPresent = true;
                return old;
            }
            case "default" -> {
                Object old = this.defaultValue;
                this.defaultValue = value;
                this.defaultPresent = true;
                return old;
            }
            case "nullable" -> {
                Boolean old = this.nullable;
                // The Boolean cast is then unboxed into the primitive, so a null value throws
                // NullPointerException and a non-Boolean throws ClassCastException, both before
                // the flag is set.
                this.nullable = (Boolean) value;
                this.nullablePresent = true;
                return old;
            }
            case "xml" -> {
                MapValue old = this.xml;
                // Stored through a MapValueImpl cast, so only that implementation is accepted for
                // "xml".
                this.xml = (MapValueImpl) value;
                this.xmlPresent = true;
                return old;
            }
            case "$ref" -> {
                Object old = this.ref;
                this.ref = value;
                this.refPresent = true;
                return old;
            }
        }
        // Only names outside the switch reach the inherited storage, so the seventeen known keys
        // never appear in super's entries.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new LinkedHashSet on every call: the field entries come first in a fixed order,
     * then the inherited entries, and adding to or removing from the result does not change this
     * map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> kvSet = new LinkedHashSet<>();
        addEntry(kvSet);
        kvSet.addAll(super.entrySet());
        return kvSet;
    }

    /**
     * Each key is a fresh BString from StringUtils.fromString; "type" is always added and every
     * other field only when its flag is set, matching the order used by values and getKeys.
     */
    private void addEntry(LinkedHashSet kvSet) {
        kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        if (this.formatPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("format"), this.format));
        }
        if (this.minLengthPresent) {
            // The primitive is boxed into the entry, so the entry value is a Long copy and setting
            // it does not write back to the field.
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("minLength"), this.minLength));
        }
        if (this.maxLengthPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxLength"), this.maxLength));
        }
        if (this.patternPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("pattern"), this.pattern));
        }
        if (this.enumPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("enum"), this.enumValues));
        }
        if (this.propertiesPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"), this.properties));
        }
        if (this.itemsPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("items"), this.items));
        }
        if (this.anyOfPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), this.anyOf));
        }
        if (this.oneOfPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"), this.oneOf));
        }
        if (this.allOfPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), this.allOf));
        }
        if (this.notPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"), this.not));
        }
        if (this.descriptionPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if (this.defaultPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }
        if (this.nullablePresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
        if (this.xmlPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if (this.refPresent) {
            kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }
    }

    /**
     * Casts the key to BString exactly as get does, so a non-BString key throws ClassCastException
     * rather than returning false.
     */
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Answers from the flags alone, so a key put with a null value still reports true, and "type"
     * reports true even on a new instance.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "type" -> {
                return true;
            }
            case "format" -> {
                return this.formatPresent;
            }
            case "minLength" -> {
                return this.minLengthPresent;
            }
            case "maxLength" -> {
                return this.maxLengthPresent;
            }
            case "pattern" -> {
                return this.patternPresent;
            }
            case "enum" -> {
                return this.enumPresent;
            }
            case "properties" -> {
                return this.propertiesPresent;
            }
            case "items" -> {
                return this.itemsPresent;
            }
            case "anyOf" -> {
                return this.anyOfPresent;
            }
            case "oneOf" -> {
                return this.oneOfPresent;
            }
            case "allOf" -> {
                return this.allOfPresent;
            }
            case "not" -> {
                return this.notPresent;
            }
            case "description" -> {
                return this.descriptionPresent;
            }
            case "default" -> {
                return this.defaultPresent;
            }
            case "nullable" -> {
                return this.nullablePresent;
            }
            case "xml" -> {
                return this.xmlPresent;
            }
            case "$ref" -> {
                return this.refPresent;
            }
        }
        return super.containsKey(key);
    }

    /**
     * Returns a new list: field values in the same order as entrySet, then the inherited values,
     * with absent keys left out.
     */
    public Collection<V> values() {
        List list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    /**
     * Appends only values whose flag is set, plus "type" always, so the count added here equals
     * the fields' share of size.
     */
    private void values(Collection collection) {
        collection.add(this.type);
        if (this.formatPresent) {
            collection.add(this.format);
        }
        if (this.minLengthPresent) {
            collection.add(this.minLength);
        }
        if (this.maxLengthPresent) {
            collection.add(this.maxLength);
        }
        if (this.patternPresent) {
            collection.add(this.pattern);
        }
        if (this.enumPresent) {
            collection.add(this.enumValues);
        }
        if (this.propertiesPresent) {
            collection.add(this.properties);
        }
        if (this.itemsPresent) {
            collection.add(this.items);
        }
        if (this.anyOfPresent) {
            collection.add(this.anyOf);
        }
        if (this.oneOfPresent) {
            collection.add(this.oneOf);
        }
        if (this.allOfPresent) {
            collection.add(this.allOf);
        }
        if (this.notPresent) {
            collection.add(this.not);
        }
        if (this.descriptionPresent) {
            collection.add(this.description);
        }
        if (this.defaultPresent) {
            collection.add(this.defaultValue);
        }
        if (this.nullablePresent) {
            collection.add(this.nullable);
        }
        if (this.xmlPresent) {
            collection.add(this.xml);
        }
        if (this.refPresent) {
            collection.add(this.ref);
        }
    }

    /**
     * Starts from the inherited count and adds one for each set flag; e.g. with format and $ref
     * set and no other keys the result is 0 + 2 + 1 = 3.
     */
    public int size() {
        int count = super.size();
        if (this.formatPresent) {
            count++;
        }
        if (this.minLengthPresent) {
            count++;
        }
        if (this.maxLengthPresent) {
            count++;
        }
        if (this.patternPresent) {
            count++;
        }
        if (this.enumPresent) {
            count++;
        }
        if (this.propertiesPresent) {
            count++;
        }
        if (this.itemsPresent) {
            count++;
        }
        if (this.anyOfPresent) {
            count++;
        }
        if (this.oneOfPresent) {
            count++;
        }
        if (this.allOfPresent) {
            count++;
        }
        if (this.notPresent) {
            count++;
        }
        if (this.descriptionPresent) {
            count++;
        }
        if (this.defaultPresent) {
            count++;
        }
        if (this.nullablePresent) {
            count++;
        }
        if (this.xmlPresent) {
            count++;
        }
        if (this.refPresent) {
            count++;
        }
        // Counts "type", which has no flag and is always present.
        count++;
        return count;
    }

    /**
     * Always throws, since "type" cannot be removed and the fields have no bulk reset.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The inherited freeze check runs before the switch, so it applies to every key, known or not,
     * before any field or flag changes.
     */
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String field = fieldName.getValue();
        this.validateFreezeStatus();
        return (V) remove(field, key);
    }

    /**
     * Clears the field and its flag and returns the earlier value; removing "type" throws
     * UnsupportedOperationException, and unknown names go to the inherited remove.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "type" -> {
                throw new UnsupportedOperationException();
            }
            case "format" -> {
                Object old = this.format;
                this.format = null;
                this.formatPresent = false;
                return old;
            }
            case "minLength" -> {
                // Only the flag is cleared; the primitive keeps its value, which get, size and the
                // other readers hide because they check the flag first, and the boxed old value is
                // returned even if the key was absent.
                Object old = this.minLength;
                this.minLengthPresent = false;
                return old;
            }
            case "maxLength" -> {
                Object old = this.maxLength;
                this.maxLengthPresent = false;
                return old;
            }
            case "pattern" -> {
                Object old = this.pattern;
                this.pattern = null;
                this.patternPresent = false;
                return old;
            }
            case "enum" -> {
                Object old = this.enumValues;
                this.enumValues = null;
                this.enumPresent = false;
                return old;
            }
            case "properties" -> {
                Object old = this.properties;
                this.properties = null;
                this.propertiesPresent = false;
                return old;
            }
            case "items" -> {
                Object old = this.items;
                this.items = null;
                this.itemsPresent = false;
                return old;
            }
            case "anyOf" -> {
                Object old = this.anyOf;
                this.anyOf = null;
                this.anyOfPresent = false;
                return old;
            }
            case "oneOf" -> {
                Object old = this.oneOf;
                this.oneOf = null;
                this.oneOfPresent = false;
                return old;
            }
            case "allOf" -> {
                Object old = this.allOf;
                this.allOf = null;
                this.allOfPresent = false;
                return old;
            }
            case "not" -> {
                Object old = this.not;
                this.not = null;
                this.notPresent = false;
                return old;
            }
            case "description" -> {
                Object old = this.description;
                this.description = null;
                this.descriptionPresent = false;
                return old;
            }
            case "default" -> {
                Object old = this.defaultValue;
                this.defaultValue = null;
                this.defaultPresent = false;
                return old;
            }
            case "nullable" -> {
                // As with minLength, only the flag is cleared, and the returned object is the
                // boxed primitive, false if the key was never set.
                Object old = this.nullable;
                this.nullablePresent = false;
                return old;
            }
            case "xml" -> {
                Object old = this.xml;
                this.xml = null;
                this.xmlPresent = false;
                return old;
            }
            case "$ref" -> {
                Object old = this.ref;
                this.ref = null;
                this.refPresent = false;
                return old;
            }
        }
        return super.remove(key);
    }

    /**
     * Collects the field keys first and then the inherited keySet into one ordered set, giving the
     * same key order as entrySet and values.
     */
    public K[] getKeys() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array is built as BString[] and cast to K[], so callers that assume another element
        // type fail when they read from it.
        return (K[]) linkedHashSet.toArray(new BString[linkedHashSet.size()]);
    }

    /**
     * Adds "type" always and each other key only when its flag is set, in the same order as
     * addEntry.
     */
    private void getKeys(LinkedHashSet linkedHashSet) {
        linkedHashSet.add(StringUtils.fromString("type"));
        if (this.formatPresent) {
            linkedHashSet.add(StringUtils.fromString("format"));
        }
        if (this.minLengthPresent) {
            linkedHashSet.add(StringUtils.fromString("minLength"));
        }
        if (this.maxLengthPresent) {
            linkedHashSet.add(StringUtils.fromString("maxLength"));
        }
        if (this.patternPresent) {
            linkedHashSet.add(StringUtils.fromString("pattern"));
        }
        if (this.enumPresent) {
            linkedHashSet.add(StringUtils.fromString("enum"));
        }
        if (this.propertiesPresent) {
            linkedHashSet.add(StringUtils.fromString("properties"));
        }
        if (this.itemsPresent) {
            linkedHashSet.add(StringUtils.fromString("items"));
        }
        if (this.anyOfPresent) {
            linkedHashSet.add(StringUtils.fromString("anyOf"));
        }
        if (this.oneOfPresent) {
            linkedHashSet.add(StringUtils.fromString("oneOf"));
        }
        if (this.allOfPresent) {
            linkedHashSet.add(StringUtils.fromString("allOf"));
        }
        if (this.notPresent) {
            linkedHashSet.add(StringUtils.fromString("not"));
        }
        if (this.descriptionPresent) {
            linkedHashSet.add(StringUtils.fromString("description"));
        }
        if (this.defaultPresent) {
            linkedHashSet.add(StringUtils.fromString("default"));
        }
        if (this.nullablePresent) {
            linkedHashSet.add(StringUtils.fromString("nullable"));
        }
        if (this.xmlPresent) {
            linkedHashSet.add(StringUtils.fromString("xml"));
        }
        if (this.refPresent) {
            linkedHashSet.add(StringUtils.fromString("$ref"));
        }
    }

    /**
     * Passes the entries straight to MapValueImpl without any field-specific handling here.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

}
