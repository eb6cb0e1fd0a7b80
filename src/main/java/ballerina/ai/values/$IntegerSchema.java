/*
 * Implements a Ballerina map value for an integer schema record: eighteen known keys are kept in
 * dedicated Java fields, and every other key is kept in the inherited MapValueImpl storage. Each
 * public map operation casts the key to BString, takes its string value and switches on it. A
 * matched name reads or writes the field and its boolean presence flag, and an unmatched name
 * falls through to the superclass. The key "type" has no flag and is treated as always present, so
 * it can never be removed. Entry, key and value listings give the field-backed keys first, in one
 * fixed order, and then the base map's own contents.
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
 * Field-backed record map whose seventeen optional keys pair a value field with a presence flag,
 * while "type" stands alone as a required key.
 */
public final class $IntegerSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {


    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // The cast means a key of any other runtime class fails with ClassCastException, and a
        // null key fails on getValue. The string drives the switch, and the original key object is
        // kept for the superclass fallback.
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return (V) get(fieldNameStringValue, fieldName);
    }

    /**
     * The presence flag, not the field contents, decides the result. A known optional key whose
     * flag is false gives null, even if its field still holds an earlier number or boolean. A null
     * result therefore looks the same as a stored nil unless containsKey is also asked.
     */
    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "maximum":
                return this.maximumPresent ? this.maximum : null;
            case "nullable":
                return this.nullablePresent ? this.nullable : null;
            case "not":
                return this.notPresent ? this.not : null;
            case "description":
                return this.descriptionPresent ? this.description : null;
            case "oneOf":
                return this.oneOfPresent ? this.oneOf : null;
            case "format":
                return this.formatPresent ? this.format : null;
            case "properties":
                return this.propertiesPresent ? this.properties : null;
            case "allOf":
                return this.allOfPresent ? this.allOf : null;
            case "minimum":
                return this.minimumPresent ? this.minimum : null;
            case "anyOf":
                return this.anyOfPresent ? this.anyOf : null;
            case "exclusiveMaximum":
                return this.exclusiveMaximumPresent ? this.exclusiveMaximum : null;
            case "default":
                return this.defaultPresent ? this.default_ : null;
            case "xml":
                return this.xmlPresent ? this.xml : null;
            case "$ref":
                return this.refPresent ? this.ref : null;
            case "exclusiveMinimum":
                return this.exclusiveMinimumPresent ? this.exclusiveMinimum : null;
            case "multipleOf":
                return this.multipleOfPresent ? this.multipleOf : null;
            // "type" has no flag and is returned directly, so it is null until something has been
            // put under that key.
            case "type":
                return this.type;
            case "items":
                return this.itemsPresent ? this.items : null;
        }

        // Only names that match no case reach here, so lookups of the eighteen field-backed keys
        // never consult the base map.
        return super.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return (V) putValue(fieldNameStringValue, fieldName, value);
    }

    /**
     * Stores the value into the matching field, raises its flag and returns the field's previous
     * contents. The three long keys go through TypeChecker.anyToInt. The three boolean keys use an
     * unboxing cast, which throws ClassCastException for a non-Boolean and NullPointerException
     * for null. "description" and "format" must be BString.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {

        switch (fieldName) {
            case "maximum":
                Long oldMaximumValue = this.maximum;
                // anyToInt turns the incoming Ballerina value into a primitive long; for example,
                // a boxed Long 10 is stored as 10, and the old contents come back boxed as a Long.
                this.maximum = TypeChecker.anyToInt(newValue);
                this.maximumPresent = true;
                return oldMaximumValue;
                
            case "nullable":
                Boolean oldNullableValue = this.nullable;
                this.nullable = (boolean) newValue;
                this.nullablePresent = true;
                return oldNullableValue;
                
            case "not":
                Object oldNotValue = this.not;
                this.not = newValue;
                this.notPresent = true;
                return oldNotValue;
                
            case "description":
                BString oldDescriptionValue = this.description;
                this.description = (BString) newValue;
                this.descriptionPresent = true;
                return oldDescriptionValue;
                
            case "oneOf":
                Object oldOneOfValue = this.oneOf;
                this.oneOf = newValue;
                this.oneOfPresent = true;
                return oldOneOfValue;
                
            case "format":
                BString oldFormatValue = this.format;
                this.format = (BString) newValue;
                this.formatPresent = true;
                return oldFormatValue;
                
            case "properties":
                Object oldPropertiesValue = this.properties;
                this.properties = newValue;
                this.propertiesPresent = true;
                return oldPropertiesValue;
                
            case "allOf":
                Object oldAllOfValue = this.allOf;
                this.allOf = newValue;
                this.allOfPresent = true;
                return oldAllOfValue;
                
            case "minimum":
                Long oldMinimumValue = this.minimum;
                this.minimum = TypeChecker.anyToInt(newValue);
                this.minimumPresent = true;
                return oldMinimumValue;
                
            case "anyOf":
                Object oldAnyOfValue = this.anyOf;
                this.anyOf = newValue;
                this.anyOfPresent = true;
                return oldAnyOfValue;
                
            case "exclusiveMaximum":
                Boolean oldExclusiveMaximumValue = this.exclusiveMaximum;
                this.exclusiveMaximum = (boolean) newValue;
                this.exclusiveMaximumPresent = true;
                return oldExclusiveMaximumValue;
                
            case "default":
                Object oldDefaultValue = this.default_;
                this.default_ = newValue;
                this.defaultPresent = true;
                return oldDefaultValue;
                
            case "xml":
                MapValue oldXmlValue = this.xml;
                // The field is declared as MapValue, but this cast requires MapValueImpl, so any
                // other MapValue implementation is rejected with ClassCastException.
                this.xml = (MapValueImpl) newValue;
                this.xmlPresent = true;
                return oldXmlValue;
                
            case "$ref":
                Object oldRefValue = this.ref;
                this.ref = newValue;
                this.refPresent = true;
                return oldRefValue;
                
            case "exclusiveMinimum":
                Boolean oldExclusiveMinimumValue = this.exclusiveMinimum;
                this.exclusiveMinimum = (boolean) newValue;
                this.exclusiveMinimumPresent = true;
                return oldExclusiveMinimumValue;
                
            case "multipleOf":
                Long oldMultipleOfValue = this.multipleOf;
                this.multipleOf = TypeChecker.anyToInt(newValue);
                this.multipleOfPresent = true;
                return oldMultipleOfValue;
                
            // Writing "type" sets no flag because "type" is always reported as present.
            case "type":
                Object oldTypeValue = this.type;
                this.type = newValue;
                return oldTypeValue;
                
            case "items":
                Object oldItemsValue = this.items;
                this.items = newValue;
                this.itemsPresent = true;
                return oldItemsValue;
        }

        // Unknown keys are stored in the base map; the unchecked casts only restore the generic
        // types the caller passed in.
        return super.putValue((K) key, (V) newValue);
    }

    /**
     * Builds a fresh LinkedHashSet on each call, so it is a snapshot rather than a live view.
     * Changes to the returned set do not reach this map, and later puts do not appear in it.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Appends entries in the order type, format, minimum, maximum, exclusiveMinimum,
     * exclusiveMaximum, multipleOf, properties, items, anyOf, oneOf, allOf, not, description,
     * default, nullable, xml, $ref. values and getKeys use the same order and the same flags, so
     * the three listings line up position by position and must be changed together.
     */
    private void addEntry(LinkedHashSet entries) {
        // "type" is added without a flag check, matching size, which always counts it; each key is
        // a new BString made from the literal.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), type));

        if (this.formatPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("format"), this.format));
        }

        if (this.minimumPresent) {
            // minimum, maximum and multipleOf are autoboxed to Long here, just as the three
            // boolean fields are boxed to Boolean further down.
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("minimum"), minimum));
        }

        if (this.maximumPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maximum"), maximum));
        }

        if (this.exclusiveMinimumPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("exclusiveMinimum"), exclusiveMinimum));
        }

        if (this.exclusiveMaximumPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("exclusiveMaximum"), exclusiveMaximum));
        }

        if (this.multipleOfPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("multipleOf"), multipleOf));
        }

        if (this.propertiesPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("properties"), this.properties));
        }

        if (this.itemsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("items"), this.items));
        }

        if (this.anyOfPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("anyOf"), this.anyOf));
        }

        if (this.oneOfPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("oneOf"), this.oneOf));
        }

        if (this.allOfPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("allOf"), this.allOf));
        }

        if (this.notPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("not"), this.not));
        }

        if (this.descriptionPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        }

        if (this.defaultPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("default"), this.default_));
        }

        if (this.nullablePresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("nullable"), nullable));
        }

        if (this.xmlPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("xml"), this.xml));
        }

        if (this.refPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("$ref"), this.ref));
        }
    }

    /**
     * Same BString cast and null behaviour as get.
     */
    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return this.containsKey(fieldNameStringValue, fieldName);
    }

    /**
     * Presence comes from the flags rather than from null checks, so a field explicitly set to nil
     * still counts as present.
     */
    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "maximum":
                return this.maximumPresent;
            case "nullable":
                return this.nullablePresent;
            case "not":
                return this.notPresent;
            case "description":
                return this.descriptionPresent;
            case "oneOf":
                return this.oneOfPresent;
            case "format":
                return this.formatPresent;
            case "properties":
                return this.propertiesPresent;
            case "allOf":
                return this.allOfPresent;
            case "minimum":
                return this.minimumPresent;
            case "anyOf":
                return this.anyOfPresent;
            case "exclusiveMaximum":
                return this.exclusiveMaximumPresent;
            case "default":
                return this.defaultPresent;
            case "xml":
                return this.xmlPresent;
            case "$ref":
                return this.refPresent;
            case "exclusiveMinimum":
                return this.exclusiveMinimumPresent;
            case "multipleOf":
                return this.multipleOfPresent;
            case "type":
                // "type" is reported present even before any value has been put under it.
                return true;
            case "items":
                return this.itemsPresent;
        }

        // Unmatched names defer to the base map.
        return super.containsKey(key);
    }

    /**
     * Returns a new list holding the field values in the fixed order and then the base map's
     * values; like entrySet, it is a copy.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Mirrors addEntry case for case, including the unconditional "type" value, so the i-th value
     * here belongs to the i-th entry there.
     */
    private void values(Collection values) {
        values.add(this.type);

        if (this.formatPresent) {
            values.add(this.format);
        }

        if (this.minimumPresent) {
            values.add(this.minimum);
        }

        if (this.maximumPresent) {
            values.add(this.maximum);
        }

        if (this.exclusiveMinimumPresent) {
            values.add(this.exclusiveMinimum);
        }

        if (this.exclusiveMaximumPresent) {
            values.add(this.exclusiveMaximum);
        }

        if (this.multipleOfPresent) {
            values.add(this.multipleOf);
        }

        if (this.propertiesPresent) {
            values.add(this.properties);
        }

        if (this.itemsPresent) {
            values.add(this.items);
        }

        if (this.anyOfPresent) {
            values.add(this.anyOf);
        }

        if (this.oneOfPresent) {
            values.add(this.oneOf);
        }

        if (this.allOfPresent) {
            values.add(this.allOf);
        }

        if (this.notPresent) {
            values.add(this.not);
        }

        if (this.descriptionPresent) {
            values.add(this.description);
        }

        if (this.defaultPresent) {
            values.add(this.default_);
        }

        if (this.nullablePresent) {
            values.add(this.nullable);
        }

        if (this.xmlPresent) {
            values.add(this.xml);
        }

        if (this.refPresent) {
            values.add(this.ref);
        }
    }

    @Override
    public int size() {
        // Starts from the base map's count, adds one per raised flag and then one for "type". For
        // example, 2 extra base keys with only format and minimum set gives 2 + 2 + 1 = 5. This
        // total must match the number of entries addEntry produces.
        int size = super.size();
        
        if (this.formatPresent) {
            size++;
        }
        
        if (this.minimumPresent) {
            size++;
        }
        
        if (this.maximumPresent) {
            size++;
        }
        
        if (this.exclusiveMinimumPresent) {
            size++;
        }
        
        if (this.exclusiveMaximumPresent) {
            size++;
        }
        
        if (this.multipleOfPresent) {
            size++;
        }
        
        if (this.propertiesPresent) {
            size++;
        }
        
        if (this.itemsPresent) {
            size++;
        }
        
        if (this.anyOfPresent) {
            size++;
        }
        
        if (this.oneOfPresent) {
            size++;
        }
        
        if (this.allOfPresent) {
            size++;
        }
        
        if (this.notPresent) {
            size++;
        }
        
        if (this.descriptionPresent) {
            size++;
        }
        
        if (this.defaultPresent) {
            size++;
        }
        
        if (this.nullablePresent) {
            size++;
        }
        
        if (this.xmlPresent) {
            size++;
        }
        
        if (this.refPresent) {
            size++;
        }
        
        // "type" is a required field and always counted
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright because "type" can never be removed, so no state changes.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        // The freeze check runs before dispatch, so a frozen value fails for every key, including
        // "type", before anything else happens.
        super.validateFreezeStatus();
        return (V) remove(fieldNameStringValue, fieldName);
    }

    /**
     * Lowers the presence flag and returns the stored value. Reference-typed fields are also set
     * to null. The long and boolean fields keep their last contents, which get, containsKey and
     * the listings then ignore because the flag is false.
     */
    protected Object remove(String fieldName, Object key) {

        switch (fieldName) {
            case "maximum":
                this.maximumPresent = false;
                return this.maximum;
            case "nullable":
                this.nullablePresent = false;
                return this.nullable;
            case "not":
                this.notPresent = false;
                // removedValue is declared in this first reference case and reused by the later
                // cases, which Java allows because all cases of a switch share one block scope.
                Object removedValue = this.not;
                this.not = null;
                return removedValue;
            case "description":
                this.descriptionPresent = false;
                removedValue = this.description;
                this.description = null;
                return removedValue;
            case "oneOf":
                this.oneOfPresent = false;
                removedValue = this.oneOf;
                this.oneOf = null;
                return removedValue;
            case "format":
                this.formatPresent = false;
                removedValue = this.format;
                this.format = null;
                return removedValue;
            case "properties":
                this.propertiesPresent = false;
                removedValue = this.properties;
                this.properties = null;
                return removedValue;
            case "allOf":
                this.allOfPresent = false;
                removedValue = this.allOf;
                this.allOf = null;
                return removedValue;
            case "minimum":
                this.minimumPresent = false;
                return this.minimum;
            case "anyOf":
                this.anyOfPresent = false;
                removedValue = this.anyOf;
                this.anyOf = null;
                return removedValue;
            case "exclusiveMaximum":
                this.exclusiveMaximumPresent = false;
                return this.exclusiveMaximum;
            case "default":
                this.defaultPresent = false;
                removedValue = this.default_;
                this.default_ = null;
                return removedValue;
            case "xml":
                this.xmlPresent = false;
                removedValue = this.xml;
                this.xml = null;
                return removedValue;
            case "$ref":
                this.refPresent = false;
                removedValue = this.ref;
                this.ref = null;
                return removedValue;
            case "exclusiveMinimum":
                this.exclusiveMinimumPresent = false;
                return this.exclusiveMinimum;
            case "multipleOf":
                this.multipleOfPresent = false;
                return this.multipleOf;
            case "type":
                // "type" is required, so removal throws UnsupportedOperationException and leaves
                // every field untouched.
                throw new UnsupportedOperationException();
            case "items":
                this.itemsPresent = false;
                removedValue = this.items;
                this.items = null;
                return removedValue;
        }

        // Unknown keys go through the base map's remove.
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Returns a new array of the present keys in the same order as entrySet.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so the unchecked cast to K[] holds only while K is
        // BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    /**
     * Same order and flag checks as addEntry and values; "type" is always first.
     */
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("type"));

        if (this.formatPresent) {
            keys.add(StringUtils.fromString("format"));
        }

        if (this.minimumPresent) {
            keys.add(StringUtils.fromString("minimum"));
        }

        if (this.maximumPresent) {
            keys.add(StringUtils.fromString("maximum"));
        }

        if (this.exclusiveMinimumPresent) {
            keys.add(StringUtils.fromString("exclusiveMinimum"));
        }

        if (this.exclusiveMaximumPresent) {
            keys.add(StringUtils.fromString("exclusiveMaximum"));
        }

        if (this.multipleOfPresent) {
            keys.add(StringUtils.fromString("multipleOf"));
        }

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
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged to the base implementation.
        super.populateInitialValues(initialValues);
    }


    /**
     * Backing field for the required key "type". It has no presence flag and is typed Object, so
     * putValue accepts any value here.
     */
    Object type;
    
    /**
     * Each optional key has a value field followed by its presence flag. The flag alone decides
     * whether the key is visible, and the value field may hold leftover data while the flag is
     * false.
     */
    BString format;
    boolean formatPresent;
    long minimum;
    boolean minimumPresent;
    long maximum;
    boolean maximumPresent;
    boolean exclusiveMinimum;
    boolean exclusiveMinimumPresent;
    boolean exclusiveMaximum;
    boolean exclusiveMaximumPresent;
    long multipleOf;
    boolean multipleOfPresent;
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
     * Named default_ because default is a Java keyword; it backs the key "default".
     */
    Object default_;
    boolean defaultPresent;
    boolean nullable;
    boolean nullablePresent;
    /**
     * Declared as MapValue, but putValue only assigns MapValueImpl instances to it.
     */
    MapValue xml;
    boolean xmlPresent;
    /**
     * Backs the key "$ref".
     */
    Object ref;
    boolean refPresent;

    /**
     * The constructors only pass the typedesc or type to MapValueImpl. Every field starts at its
     * Java default with all flags false, so a new instance reports only "type", with a null value.
     */
    public $IntegerSchema(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $IntegerSchema(Type type) {
        super(type);
    }
}
