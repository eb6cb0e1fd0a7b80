/*
 * Backs a record-like map value with dedicated Java fields for seven known keys: oneOf,
 * discriminator, description, default, nullable, xml and $ref. Any other key falls through to the
 * inherited map storage. Each map operation converts the BString key to a Java string and switches
 * on it, serving a known name from its field and anything else through the super call. Six of the
 * fields pair with a boolean presence flag that put sets and remove clears, and every read, count
 * and listing consults those flags, so flags and fields must change together. oneOf has no flag
 * and is always treated as present.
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

public final class $OneOfSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * Always reported as present: containsKey returns true, size adds one for it and every listing
     * includes it, reading null if it was never put.
     */
    ArrayValue oneOf;
    MapValue discriminator;
    /**
     * Each presence flag records whether its key currently exists. The field alone cannot tell,
     * since a stored value may be null and remove resets reference fields to null.
     */
    boolean discriminatorPresent;
    BString description;
    boolean descriptionPresent;
    Object defaultValue;
    boolean defaultPresent;
    /**
     * A primitive, so it can never hold null; whether the key exists is tracked only by
     * nullablePresent.
     */
    boolean nullable;
    boolean nullablePresent;
    MapValue xml;
    boolean xmlPresent;
    Object ref;
    boolean refPresent;
    
    @Override
    public V get(Object key) {
        // Casting to BString means a key of any other type throws ClassCastException; the original
        // key object is passed along so the fallback can use it with the inherited map.
        return (V) get(((BString) key).getValue(), key);
    }
    
    /**
     * An optional field whose flag is false reads as null even if an old value remains in the
     * field, so the flag, not the field, decides what get returns.
     */
    public Object get(java.lang.String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                if (!nullablePresent) {
                    return null;
                }
                // Autoboxes the primitive to Boolean.
                return this.nullable;
            case "discriminator":
                if (!discriminatorPresent) {
                    return null;
                }
                return this.discriminator;
            case "description":
                if (!descriptionPresent) {
                    return null;
                }
                return this.description;
            case "xml":
                if (!xmlPresent) {
                    return null;
                }
                return this.xml;
            case "$ref":
                if (!refPresent) {
                    return null;
                }
                return this.ref;
            case "oneOf":
                // No flag check: oneOf is returned as stored, or null if never set.
                return this.oneOf;
            case "default":
                if (!defaultPresent) {
                    return null;
                }
                return this.defaultValue;
            default:
                break;
        }
        // A name outside the seven is looked up in the inherited map under the original key
        // object.
        return super.get(key);
    }
    
    @Override
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }
    
    /**
     * Each known case saves the old value, stores the new one cast to the field's type, sets the
     * presence flag and returns the old value. A value of the wrong type throws ClassCastException
     * before anything changes. The old value is returned even when the flag was false, so the
     * first put of nullable returns false, the primitive default.
     */
    protected java.lang.Object putValue(java.lang.String fieldName, java.lang.Object key, java.lang.Object value) {
        switch (fieldName) {
            case "nullable":
                java.lang.Boolean old_nullable = this.nullable;
                // Unboxing a null value here throws NullPointerException, so nullable can only be
                // set to true or false.
                this.nullable = (java.lang.Boolean) value;
                nullablePresent = true;
                return old_nullable;
            case "discriminator":
                MapValue old_discriminator = this.discriminator;
                // The cast requires the concrete MapValueImpl, not merely any MapValue.
                this.discriminator = (MapValueImpl) value;
                discriminatorPresent = true;
                return old_discriminator;
            case "description":
                BString old_description = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return old_description;
            case "xml":
                MapValue old_xml = this.xml;
                this.xml = (MapValueImpl) value;
                xmlPresent = true;
                return old_xml;
            case "$ref":
                java.lang.Object old_ref = this.ref;
                this.ref = value;
                refPresent = true;
                return old_ref;
            case "oneOf":
                ArrayValue old_oneOf = this.oneOf;
                // Sets no flag, because oneOf counts as present at all times.
                this.oneOf = (ArrayValue) value;
                return old_oneOf;
            case "default":
                java.lang.Object old_defaultValue = this.defaultValue;
                this.defaultValue = value;
                defaultPresent = true;
                return old_defaultValue;
            default:
                break;
        }
        // Names outside the seven are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the fixed fields come first, in the order
        // addEntry adds them, followed by the inherited entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        // Keys are built fresh with StringUtils.fromString on every call, and SimpleEntry holds
        // its own copy, so setValue on a returned entry does not write back to this map.
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("oneOf"), (V) this.oneOf));
        if (discriminatorPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("discriminator"), (V) this.discriminator));
        }
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("description"), (V) this.description));
        }
        if (defaultPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("default"), (V) this.defaultValue));
        }
        if (nullablePresent) {
            // The Boolean cast boxes the primitive so it can be stored as V.
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("nullable"), (V) ((java.lang.Boolean) this.nullable)));
        }
        if (xmlPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("xml"), (V) this.xml));
        }
        if (refPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("$ref"), (V) this.ref));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    /**
     * For the seven known names the answer comes from the flags alone, and oneOf always yields
     * true; only other names consult the inherited map.
     */
    public boolean containsKey(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "nullable":
                return nullablePresent;
            case "discriminator":
                return discriminatorPresent;
            case "description":
                return descriptionPresent;
            case "xml":
                return xmlPresent;
            case "$ref":
                return refPresent;
            case "oneOf":
                return true;
            case "default":
                return defaultPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }
    
    @Override
    public Collection<V> values() {
        // Returns a new list, not a live view, in the same order as entrySet and getKeys.
        List<V> valueList = new ArrayList<V>();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }
    
    private void values(Collection<V> valueList) {
        valueList.add((V) this.oneOf);
        if (discriminatorPresent) {
            valueList.add((V) this.discriminator);
        }
        if (descriptionPresent) {
            valueList.add((V) this.description);
        }
        if (defaultPresent) {
            valueList.add((V) this.defaultValue);
        }
        if (nullablePresent) {
            valueList.add((V) ((java.lang.Boolean) this.nullable));
        }
        if (xmlPresent) {
            valueList.add((V) this.xml);
        }
        if (refPresent) {
            valueList.add((V) this.ref);
        }
    }
    
    @Override
    public int size() {
        // Counts inherited entries, adds one per set flag, then one more for oneOf. For example,
        // with discriminator and nullable set and two extra keys in the parent map, size is 2 + 2
        // + 1 = 5.
        int size = super.size();
        if (discriminatorPresent) {
            size = size + 1;
        }
        if (descriptionPresent) {
            size = size + 1;
        }
        if (defaultPresent) {
            size = size + 1;
        }
        if (nullablePresent) {
            size = size + 1;
        }
        if (xmlPresent) {
            size = size + 1;
        }
        if (refPresent) {
            size = size + 1;
        }
        size = size + 1;
        return size;
    }
    
    @Override
    public void clear() {
        // Always throws, in line with remove, which refuses to drop oneOf.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the field switch, so a rejected call leaves every flag and
        // field as it was.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }
    
    /**
     * Each optional case clears its flag, nulls the field and returns the old value, after which
     * get reads null and containsKey reports false.
     */
    protected java.lang.Object remove(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "nullable":
                // The primitive cannot be nulled, so only the flag is cleared; the last value is
                // returned boxed and stays in the field, hidden from get by the flag.
                nullablePresent = false;
                return this.nullable;
            case "discriminator":
                discriminatorPresent = false;
                MapValue old_discriminator = this.discriminator;
                this.discriminator = null;
                return old_discriminator;
            case "description":
                descriptionPresent = false;
                BString old_description = this.description;
                this.description = null;
                return old_description;
            case "xml":
                xmlPresent = false;
                MapValue old_xml = this.xml;
                this.xml = null;
                return old_xml;
            case "$ref":
                refPresent = false;
                java.lang.Object old_ref = this.ref;
                this.ref = null;
                return old_ref;
            case "oneOf":
                // oneOf can never be removed; the call throws instead.
                throw new UnsupportedOperationException();
            case "default":
                defaultPresent = false;
                java.lang.Object old_defaultValue = this.defaultValue;
                this.defaultValue = null;
                return old_defaultValue;
            default:
                break;
        }
        // Names outside the seven are removed from the inherited map.
        return super.remove(key);
    }
    
    /**
     * Keys come out in the same order as entrySet, with the fixed keys first; the backing array is
     * created as a BString[].
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet<K> keySet) {
        keySet.add((K) StringUtils.fromString("oneOf"));
        if (discriminatorPresent) {
            keySet.add((K) StringUtils.fromString("discriminator"));
        }
        if (descriptionPresent) {
            keySet.add((K) StringUtils.fromString("description"));
        }
        if (defaultPresent) {
            keySet.add((K) StringUtils.fromString("default"));
        }
        if (nullablePresent) {
            keySet.add((K) StringUtils.fromString("nullable"));
        }
        if (xmlPresent) {
            keySet.add((K) StringUtils.fromString("xml"));
        }
        if (refPresent) {
            keySet.add((K) StringUtils.fromString("$ref"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged to the parent map's initialisation.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type to the parent; every optional field starts unset and
     * oneOf starts null.
     */
    public $OneOfSchema(TypedescValue type) {
        super(type);
    }
    
    public $OneOfSchema(Type type) {
        super(type);
    }
}
