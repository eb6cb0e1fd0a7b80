/*
 * Holds a schema map whose anyOf, discriminator, description, default, nullable, xml and $ref keys
 * are kept in Java fields, with every other key left to the inherited MapValueImpl storage. Each
 * map operation converts the BString key to a plain string and switches on it, so get, putValue,
 * containsKey, remove, entrySet, values, getKeys and size share one view of which keys exist. Each
 * optional key has a presence flag that putValue sets and remove clears. Only anyOf is required;
 * it is always counted as present and can never be removed. Iteration lists the field keys first
 * in a fixed order and the parent's keys after them.
 */
package ballerina.ai.v1.values;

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

// Record value that keeps its known fields in typed members; other keys go to the parent map.
public final class AnyOfSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // anyOf                                                 - required
    ArrayValue anyOf;
    // discriminator                                         - optional
    MapValue discriminator;
    /**
     * putValue casts the discriminator value to MapValueImpl, so any other map implementation is
     * rejected with a ClassCastException. The key is visible only while this flag is set.
     */
    boolean discriminatorPresent;
    // string description                                    - optional
    BString description;
    /**
     * Presence of description is decided by this flag; remove clears it and also nulls the field.
     */
    boolean descriptionPresent;
    // 'default                                              - optional
    Object defaultValue;
    /**
     * default is stored without a cast, so a present null default is possible, and only this flag
     * marks the key as present.
     */
    boolean defaultValuePresent;
    // boolean nullable                                      - optional
    boolean nullable;
    /**
     * A primitive cannot be null, so only this flag distinguishes an unset nullable from an
     * explicit false.
     */
    boolean nullablePresent;
    // xml                                                   - optional
    MapValue xml;
    /**
     * As with discriminator, the xml value must be a MapValueImpl when put, or the cast throws.
     */
    boolean xmlPresent;
    // '$ref                                                 - optional
    Object ref;
    /**
     * The $ref key is held in the ref field and, like default, is stored uncast, so a present null
     * is possible.
     */
    boolean refPresent;

    /**
     * A key that is not a BString fails the cast here with a ClassCastException.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Returns null for any optional key whose flag is clear, even if a value remains in its field,
     * as nullable's does after remove. anyOf is returned unconditionally and is null until put.
     * Keys outside the switch go to the parent using the original key object.
     */
    public Object get(String key, Object keyRef) {
        switch (key) {
            case "nullable":
                if(nullablePresent) {
                    return this.nullable;
                }
                return null;
            case "discriminator":
                if(discriminatorPresent) {
                    return this.discriminator;
                }
                return null;
            case "description":
                if(descriptionPresent) {
                    return this.description;
                }
                return null;
            case "xml":
                if(xmlPresent) {
                    return this.xml;
                }
                return null;
            case "$ref":
                if(refPresent) {
                    return this.ref;
                }
                return null;
            case "anyOf":
                return this.anyOf;
            case "default":
                if(defaultValuePresent) {
                    return this.defaultValue;
                }
                return null;
            default:
                return super.get(keyRef);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * The cast in each case decides what a field accepts. discriminator and xml need a
     * MapValueImpl, description a BString and anyOf an ArrayValue. nullable needs a non-null
     * Boolean, since unboxing null throws NullPointerException. The previous field content is
     * returned regardless of its flag, so putting nullable again after a removal returns the
     * boolean left behind.
     */
    protected Object putValue(String key, Object keyRef, Object value) {
        Object oldValue;
        switch (key) {
            case "nullable":
                oldValue = this.nullable;
                this.nullable = (Boolean) value;
                this.nullablePresent = true;
                return oldValue;
            case "discriminator":
                oldValue = this.discriminator;
                this.discriminator = (MapValueImpl<BString, Object>) value;
                this.discriminatorPresent = true;
                return oldValue;
            case "description":
                oldValue = this.description;
                this.description = (BString) value;
                this.descriptionPresent = true;
                return oldValue;
            case "xml":
                oldValue = this.xml;
                this.xml = (MapValueImpl<BString, Object>) value;
                this.xmlPresent = true;
                return oldValue;
            case "$ref":
                oldValue = this.ref;
                this.ref = value;
                this.refPresent = true;
                return oldValue;
            case "anyOf":
                oldValue = this.anyOf;
                this.anyOf = (ArrayValue) value;
                return oldValue;
            case "default":
                oldValue = this.defaultValue;
                this.defaultValue = value;
                this.defaultValuePresent = true;
                return oldValue;
            default:
                return super.putValue((K) keyRef, (V) value);
        }
    }

    /**
     * A new ordered set is built per call, so changes to the returned set do not reach this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The fixed order is anyOf, discriminator, description, default, nullable, xml, $ref. anyOf is
     * always included even when null, and the boolean is autoboxed.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), this.anyOf));
        if(discriminatorPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("discriminator"), this.discriminator));
        }
        if(descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if(defaultValuePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }
        if(nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
        if(xmlPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if(refPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }
    }

    /**
     * Same BString cast as get; a key of any other type throws ClassCastException.
     */
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * anyOf is always true, matching size and iteration, which include it unconditionally.
     */
    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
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
            case "anyOf":
                return true;
            case "default":
                return defaultValuePresent;
            default:
                return super.containsKey(keyRef);
        }
    }

    /**
     * Values follow the same order as entrySet, field values first, and go into a new list on each
     * call.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V)this.anyOf);
        if(discriminatorPresent) {
            values.add((V)this.discriminator);
        }
        if(descriptionPresent) {
            values.add((V)this.description);
        }
        if(defaultValuePresent) {
            values.add((V)this.defaultValue);
        }
        if(nullablePresent) {
            values.add((V)(Boolean)this.nullable);
        }
        if(xmlPresent) {
            values.add((V)this.xml);
        }
        if(refPresent) {
            values.add((V)this.ref);
        }
    }

    /**
     * Parent count, plus one per set optional flag, plus one for anyOf. With discriminator, xml
     * and $ref set and an empty parent map, the result is 0 + 3 + 1 = 4. With all six optional
     * flags set, the result is 7 plus the parent count.
     */
    @Override
    public int size() {
        int size = super.size();
        if (discriminatorPresent) {
            size++;
        }
        if (descriptionPresent) {
            size++;
        }
        if (defaultValuePresent) {
            size++;
        }
        if (nullablePresent) {
            size++;
        }
        if (xmlPresent) {
            size++;
        }
        if (refPresent) {
            size++;
        }
        size++;
        return size;
    }

    /**
     * Always throws, since anyOf is counted as present by containsKey and size and cannot be
     * removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check happens before dispatch, so a rejected call has not yet cleared any flag or
     * field.
     */
    @Override
    public V remove(Object key) {
        String keyName = ((BString) key).getValue();
        this.validateFreezeStatus();
        return (V)remove(keyName, key);
    }

    /**
     * nullable only loses its flag and keeps its value. Every other optional field is both
     * unflagged and set to null, and its old value is returned. Removing an absent optional key
     * other than nullable therefore returns null. anyOf throws UnsupportedOperationException.
     */
    protected Object remove(String key, Object keyRef) {
        Object oldValue;
        switch (key) {
            case "nullable":
                nullablePresent = false;
                return this.nullable;
            case "discriminator":
                discriminatorPresent = false;
                oldValue = this.discriminator;
                this.discriminator = null;
                return oldValue;
            case "description":
                descriptionPresent = false;
                oldValue = this.description;
                this.description = null;
                return oldValue;
            case "xml":
                xmlPresent = false;
                oldValue = this.xml;
                this.xml = null;
                return oldValue;
            case "$ref":
                refPresent = false;
                oldValue = this.ref;
                this.ref = null;
                return oldValue;
            case "anyOf":
                throw new UnsupportedOperationException();
            case "default":
                defaultValuePresent = false;
                oldValue = this.defaultValue;
                this.defaultValue = null;
                return oldValue;
            default:
                return super.remove(keyRef);
        }
    }

    /**
     * Field keys come first in the fixed order, then the parent's keys, deduplicated by the
     * LinkedHashSet and returned as a BString array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K)StringUtils.fromString("anyOf"));
        if(this.discriminatorPresent) {
            keys.add((K)StringUtils.fromString("discriminator"));
        }
        if(this.descriptionPresent) {
            keys.add((K)StringUtils.fromString("description"));
        }
        if(this.defaultValuePresent) {
            keys.add((K)StringUtils.fromString("default"));
        }
        if (this.nullablePresent) {
            keys.add((K)StringUtils.fromString("nullable"));
        }
        if (this.xmlPresent) {
            keys.add((K)StringUtils.fromString("xml"));
        }
        if (this.refPresent) {
            keys.add((K)StringUtils.fromString("$ref"));
        }
    }

    /**
     * Delegates unchanged to the parent.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The constructors pass type information to the parent and leave every presence flag false.
     */
    public AnyOfSchema(TypedescValue value) {
        super(value);
    }

    public AnyOfSchema(Type type) {
        super(type);
    }
}
