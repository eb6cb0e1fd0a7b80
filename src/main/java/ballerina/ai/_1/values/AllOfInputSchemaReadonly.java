/*
 * Backs a map value with Java fields for four known keys, sending every other key to the inherited
 * MapValueImpl storage. Each map operation switches on the key's string value, so get, put,
 * containsKey and remove act on a field when the key matches and defer to the superclass
 * otherwise. allOf always counts as present and cannot be removed; description, default and
 * nullable each have an IsPresent flag that put sets and remove clears. entrySet, values, getKeys
 * and size list the fields first, skipping absent ones, then append inherited entries.
 */
package ballerina.ai._1.values;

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

public final  class AllOfInputSchemaReadonly<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    
    ArrayValue allOf;
    BString description;
    boolean descriptionIsPresent;
    /**
     * The map key is "default", a Java reserved word, so the field carries a trailing underscore.
     */
    Object default_;
    boolean defaultIsPresent;
    boolean nullable;
    /**
     * A primitive cannot be null, so this separate flag is what marks nullable as absent.
     */
    boolean nullableIsPresent;


    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails this cast with ClassCastException.
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
        case "nullable":
            // An absent optional key reads as null, matching a missing key in the inherited map.
            if (!nullableIsPresent) {
                return null;
            }
            return nullable;
        case "description":
            if (!descriptionIsPresent) {
                return null;
            }
            return description;
        case "allOf":
            return allOf;
        case "default":
            if (!defaultIsPresent) {
                return null;
            }
            return default_;
            default:
        }
        // Keys not matched above are looked up in the inherited map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each case returns the previous field value; for an optional field never put it is null, or
     * false for nullable.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
        case "nullable":
            Boolean oldNullable = nullable;
            // The cast-and-unbox into the primitive field throws NullPointerException if the value
            // is null.
            this.nullable = (Boolean) value;
            nullableIsPresent = true;
            return oldNullable;
        case "description":
            BString oldDescription = description;
            this.description =  (BString) value;
            descriptionIsPresent = true;
            return oldDescription;
        case "allOf":
            ArrayValue oldAllOf = allOf;
            // The value must be an ArrayValue, or the cast throws ClassCastException.
            this.allOf = (ArrayValue) value;
            return oldAllOf;
        case "default":
            Object oldDefault = default_;
            this.default_ = value;
            defaultIsPresent = true;
            return oldDefault;
            default:
        }
        // Keys outside the field set are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is kept: allOf, description, default, nullable, then inherited entries.
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), allOf));;
        if(descriptionIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));;
        }
        if(defaultIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), default_));;
        }
        if(nullableIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), nullable));;
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * key holds the string form and fieldName the original BString passed on to the superclass.
     */
    public boolean containsKey(String key, Object fieldName) {
        switch (key) {
        case "nullable":
            return nullableIsPresent;
        case "description":
            return descriptionIsPresent;
        case "allOf":

            // allOf is reported present even while its field is still null.
            return true;
        case "default":
            return defaultIsPresent;
            default:
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // A List, so equal values under different keys are all kept.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(allOf);
        if(descriptionIsPresent) {
        values.add(description);
        }
        if(defaultIsPresent) {
        values.add(default_);
        }
        if(nullableIsPresent) {
        values.add(nullable);
        }
    }

    @Override
    public int size() {
        // Example: empty inherited map with only description present gives 0 + 1 + 1 = 2; with no
        // optional field present it gives 1.
        int size = super.size();
        if (descriptionIsPresent) {
            size++;
        }
        if (defaultIsPresent) {
            size++;
        }
        if (nullableIsPresent) {
            size++;
        }
        
            // Counts allOf, which is always present.
            size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is rejected because allOf cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString keyStr = (BString) key;
        // The freeze check runs before any field is touched.
        super.validateFreezeStatus();
        return (V) remove(keyStr.getValue(), key);
    }

    protected Object remove(String key, Object fieldName) {
        switch (key) {
        case "nullable":
            // Only the flag is cleared; the primitive keeps its value and is returned, while get
            // now yields null for this key.
            nullableIsPresent = false;
            return nullable;
        case "description":
            descriptionIsPresent = false;
            BString oldDescription = description;
            this.description = null;
            return oldDescription;
        case "allOf":
            // allOf is always present, so removing it throws.
            throw new UnsupportedOperationException();
        case "default":
            defaultIsPresent = false;
            Object oldDefault = default_;
            this.default_ = null;
            return oldDefault;
            default:
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so inherited keys must also be BString.
        return ( K[] )keys.toArray(new BString[keys.size()]);
    }

    private void getKeys( LinkedHashSet keys) {
        keys.add(StringUtils.fromString("allOf"));;
        if(descriptionIsPresent) {
        keys.add(StringUtils.fromString("description"));;
        }
        if(defaultIsPresent) {
        keys.add(StringUtils.fromString("default"));;
        }
        if(nullableIsPresent) {
        keys.add(StringUtils.fromString("nullable"));;
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[]  initialValues) {
        super.populateInitialValues(initialValues);
        
    }
    
    /**
     * Constructors leave every field at its Java default, so the three optional keys start absent
     * and allOf starts null.
     */
    public AllOfInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public AllOfInputSchemaReadonly(Type type) {
        super(type);
    }

}
