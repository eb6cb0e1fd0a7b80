/*
 * Holds an array-schema map whose type, items, default, description and nullable keys live in Java
 * fields, with all other keys in the inherited MapValueImpl storage. Each map operation casts the
 * key to BString and switches on its string, so lookups, writes, membership, removal, iteration
 * and size agree. type and items are required: they are always listed, counted and reported
 * present, and removing either one throws. Each optional key carries a presence flag that putValue
 * sets and remove clears, and clear is refused.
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
public final class ArrayInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // type                                                  - required
    Object type;
    // items                                                 - required
    Object items;
    // 'default                                              - optional
    ArrayValue defaultValue;
    /**
     * default must be an ArrayValue when put, or the cast throws. This flag, not the field,
     * decides whether the key is visible.
     */
    boolean defaultValuePresent;
    // string description                                    - optional
    BString description;
    /**
     * Set by putValue and cleared by remove, which also nulls description.
     */
    boolean descriptionPresent;
    // boolean nullable                                      - optional
    boolean nullable;
    /**
     * Needed because a primitive boolean cannot express absence, so false alone would not tell an
     * unset key from an explicit false.
     */
    boolean nullablePresent;

    /**
     * Keys must be BString values; anything else throws ClassCastException at the cast.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * type and items are returned with no flag check, so they read as null until put. Optional
     * keys read as null while their flag is clear. Other keys are looked up in the parent with the
     * original key object.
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
            case "type":
                return this.type;
            case "items":
                return this.items;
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
     * Routes writes by the key's string value and keeps the original key for keys stored in the
     * parent.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * type and items accept any value uncast. default needs an ArrayValue, description a BString
     * and nullable a non-null Boolean, because unboxing null throws NullPointerException. The
     * previous field content is returned even if its flag was clear, such as false for nullable.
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
            case "type":
                oldValue = this.type;
                this.type = value;
                return oldValue;
            case "items":
                oldValue = this.items;
                this.items = value;
                return oldValue;
            case "default":
                oldValue = this.defaultValue;
                this.defaultValue = (ArrayValue) value;
                this.defaultValuePresent = true;
                return oldValue;
            default:
                return super.putValue((K) keyRef, (V) value);
        }
    }

    /**
     * Builds a new ordered set per call, field entries first, then the parent's entries. Changes
     * to the set do not write back.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The order is type, items, default, description, nullable. The two required entries appear
     * even while their fields are still null.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("items"), this.items));
        if(defaultValuePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }
        if(descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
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
     * type and items always report true, matching size, which adds two for them unconditionally.
     */
    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "type":
                return true;
            case "items":
                return true;
            case "default":
                return defaultValuePresent;
            default:
                return super.containsKey(keyRef);
        }
    }

    /**
     * Returns a new list in entrySet order, with field values before the parent's values.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V)this.type);
        values.add((V)this.items);
        if(defaultValuePresent) {
            values.add((V)this.defaultValue);
        }
        if(descriptionPresent) {
            values.add((V)this.description);
        }
        if(nullablePresent) {
            values.add((V)(Boolean)this.nullable);
        }
    }

    /**
     * Parent count, plus one per set optional flag, plus two for type and items. For example, with
     * only default set and two keys in the parent, the result is 2 + 1 + 2 = 5.
     */
    @Override
    public int size() {
        int size = super.size();
        if (defaultValuePresent) {
            size++;
        }
        if (descriptionPresent) {
            size++;
        }
        if (nullablePresent) {
            size++;
        }
        size += 2;
        return size;
    }

    /**
     * Always throws, since the required type and items keys cannot be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The parent's freeze check runs before dispatch, so if it throws, no flag or field has
     * changed.
     */
    @Override
    public V remove(Object key) {
        String keyName = ((BString) key).getValue();
        this.validateFreezeStatus();
        return (V)remove(keyName, key);
    }

    /**
     * Removing type or items throws UnsupportedOperationException. Removing nullable only drops
     * its flag and keeps the boolean in the field. Removing default or description also nulls that
     * field and returns the old value. Unknown keys are removed from the parent.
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
            case "type":
                throw new UnsupportedOperationException();
            case "items":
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
     * Lists type and items first, then the set optional keys, then the parent's keys. The
     * LinkedHashSet keeps that order and drops duplicates before copying into a BString array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K)StringUtils.fromString("type"));
        keys.add((K)StringUtils.fromString("items"));
        if(this.defaultValuePresent) {
            keys.add((K)StringUtils.fromString("default"));
        }
        if(this.descriptionPresent) {
            keys.add((K)StringUtils.fromString("description"));
        }
        if (this.nullablePresent) {
            keys.add((K)StringUtils.fromString("nullable"));
        }
    }

    /**
     * Passes initial entries straight to the parent with no extra handling.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only forward type information to the parent, so every optional flag starts
     * false.
     */
    public ArrayInputSchema(TypedescValue value) {
        super(value);
    }

    public ArrayInputSchema(Type type) {
        super(type);
    }
}
