/*
 * Stores a schema map whose anyOf, description, default and nullable keys live in Java fields
 * instead of the inherited MapValueImpl storage. Every other key falls through to the parent map.
 * Each map operation casts its key to BString and switches on the key's string, so reads, writes,
 * membership, removal, iteration, key listing and size all agree on which keys are field-backed.
 * Optional fields pair a value with a presence flag, and a key counts as present only while its
 * flag is set. The required anyOf key is always reported as present, it cannot be removed, and
 * clear is refused.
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
public final class AnyOfInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // anyOf                                                 - required
    ArrayValue anyOf;
    // string description                                    - optional
    BString description;
    /**
     * Set by putValue and cleared by remove. The get, containsKey, entrySet, values, size and
     * getKeys methods all read this flag rather than testing description for null.
     */
    boolean descriptionPresent;
    // 'default                                              - optional
    Object defaultValue;
    /**
     * A separate flag is needed because putValue stores default without a cast, so a present
     * default may itself be null, and null cannot mark absence.
     */
    boolean defaultValuePresent;
    // boolean nullable                                      - optional
    boolean nullable;
    /**
     * A primitive boolean has no absent state, so without this flag an unset nullable could not be
     * told apart from an explicit false.
     */
    boolean nullablePresent;

    /**
     * Keys must be BString values; any other key type fails the cast with a ClassCastException
     * before any lookup.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * An optional key yields null while its flag is clear, so a caller needs containsKey to tell
     * an absent default from a present null one. The anyOf field is returned without a flag check,
     * so it reads as null until first put. Unknown keys are looked up in the parent by the
     * original key object, not by the plain string.
     */
    public Object get(String key, Object keyRef) {
        switch (key) {
            case "nullable":
                if(nullablePresent) {
                    return this.nullable;
                }
                return null;
            case "description":
                if(descriptionPresent) {
                    return this.description;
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

    /**
     * Overrides the parent's write hook and routes by the key's string value, keeping the original
     * key for entries stored in the parent.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each field case casts the value to the field's type, so a value of the wrong type throws
     * ClassCastException. The nullable case also unboxes, so a null value there throws
     * NullPointerException. The returned old value is whatever the field held, even while its flag
     * was clear, for example false for nullable or null for description.
     */
    protected Object putValue(String key, Object keyRef, Object value) {
        Object oldValue;
        switch (key) {
            case "nullable":
                oldValue = this.nullable;
                this.nullable = (Boolean) value;
                this.nullablePresent = true;
                return oldValue;
            case "description":
                oldValue = this.description;
                this.description = (BString) value;
                this.descriptionPresent = true;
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
     * Builds a fresh ordered set on every call, with field-backed entries first and the parent's
     * entries after them. Adding to or removing from the returned set does not change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The order is anyOf, description, default, nullable. anyOf is added even when it is still
     * null, and nullable is autoboxed into its entry.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("anyOf"), this.anyOf));
        if(descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if(defaultValuePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }
        if(nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * anyOf reports true whether or not it was ever put, which matches size and iteration, since
     * both count it unconditionally.
     */
    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "anyOf":
                return true;
            case "default":
                return defaultValuePresent;
            default:
                return super.containsKey(keyRef);
        }
    }

    /**
     * Returns a new list in the same order as entrySet: field values first, then the parent's
     * values.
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
        if(descriptionPresent) {
            values.add((V)this.description);
        }
        if(defaultValuePresent) {
            values.add((V)this.defaultValue);
        }
        if(nullablePresent) {
            values.add((V)(Boolean)this.nullable);
        }
    }

    /**
     * Takes the parent count, adds one per set optional flag, then adds one for anyOf. For
     * example, with description and nullable set and one extra key in the parent, the size is 1 +
     * 1 + 1 + 1 = 4.
     */
    @Override
    public int size() {
        int size = super.size();
        if (descriptionPresent) {
            size++;
        }
        if (defaultValuePresent) {
            size++;
        }
        if (nullablePresent) {
            size++;
        }
        size++;
        return size;
    }

    /**
     * Always throws, because anyOf is counted as present by containsKey and size and has no way to
     * be dropped.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The parent's freeze check runs before any field or flag is touched, so if it throws, nothing
     * has been cleared yet.
     */
    @Override
    public V remove(Object key) {
        String keyName = ((BString) key).getValue();
        this.validateFreezeStatus();
        return (V)remove(keyName, key);
    }

    /**
     * Removing nullable only clears its flag and returns the stored boolean, which stays in the
     * field. Removing description or default also resets that field to null. Removing anyOf throws
     * UnsupportedOperationException.
     */
    protected Object remove(String key, Object keyRef) {
        Object oldValue;
        switch (key) {
            case "nullable":
                nullablePresent = false;
                return this.nullable;
            case "description":
                descriptionPresent = false;
                oldValue = this.description;
                this.description = null;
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
     * Field keys come first in entrySet order, then the parent's keys. The LinkedHashSet drops
     * duplicates and keeps that order in the returned BString array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K)StringUtils.fromString("anyOf"));
        if(this.descriptionPresent) {
            keys.add((K)StringUtils.fromString("description"));
        }
        if(this.defaultValuePresent) {
            keys.add((K)StringUtils.fromString("default"));
        }
        if (this.nullablePresent) {
            keys.add((K)StringUtils.fromString("nullable"));
        }
    }

    /**
     * Adds no handling of its own to the parent's processing of initial entries.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Only passes the type information to the parent, so every optional flag starts false.
     */
    public AnyOfInputSchema(TypedescValue value) {
        super(value);
    }

    public AnyOfInputSchema(Type type) {
        super(type);
    }
}
