/*
 * Presents a schema map whose oneOf, nullable and description entries live in Java fields, while
 * any other key goes to the inherited MapValueImpl storage. oneOf has no presence flag: it is
 * always reported, cannot be removed and comes first in every view. nullable and description count
 * as entries only while their flags, set by putValue and cleared by remove, are true. Every view
 * lists oneOf, nullable and description first, then the inherited entries.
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

public final class $OneOfInputSchema<K, V> extends MapValueImpl<K, V>  implements MapValue<K, V> {
    /**
     * Has no presence flag: it is always counted as an entry, and it reads as null until something
     * is put.
     */
    ArrayValue oneOf;
    /**
     * Primitive boolean: remove clears only its flag, so the field keeps its last value while get
     * reports null.
     */
    boolean nullable;
    boolean $nullable$isPresent;
    BString description;
    boolean $description$isPresent;

    /**
     * Casts the key to BString and switches on its string; any other key type throws a
     * ClassCastException.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Returns null for nullable or description while its flag is clear, returns oneOf as stored,
     * and looks up every other name in the inherited storage.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable" -> {
                if (!$nullable$isPresent) return null;
                return nullable;
            }
            case "description" -> {
                if (!$description$isPresent) return null;
                return description;
            }
            case "oneOf" -> {
                return this.oneOf;
            }
            default -> {
                return super.get(key);
            }
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Sets the field and its flag and returns the previous field content without checking the
     * flag, so the first put of nullable returns false rather than reporting an absent entry.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable" -> {
                Boolean oldValue = this.nullable;
                // The value must be a non-null Boolean, or unboxing throws before the flag is set.
                this.nullable = (Boolean) value;
                this.$nullable$isPresent = true;
                return oldValue;
            }
            case "description" -> {
                BString oldValue = this.description;
                this.description = (BString) value;
                this.$description$isPresent = true;
                return oldValue;
            }
            case "oneOf" -> {
                ArrayValue oldValue = this.oneOf;
                // The value must be an ArrayValue, or the cast throws; no flag is needed because
                // oneOf is always present.
                this.oneOf = (ArrayValue) value;
                return oldValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    /**
     * Builds a new snapshot with oneOf, nullable and description first, then the inherited
     * entries; setValue on these SimpleEntry copies does not write back to this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"), this.oneOf));
        if (this.$nullable$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
        if (this.$description$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable" -> {
                return $nullable$isPresent;
            }
            case "description" -> {
                return $description$isPresent;
            }
            case "oneOf" -> {
                return true;
            }
            default -> {
                return super.containsKey(key);
            }
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Follows the same order as addEntry and getKeys, so the three views line up for the
     * field-backed keys.
     */
    private void values(Collection<V> values) {
        ((List) values).add(this.oneOf);
        if (this.$nullable$isPresent) {
            ((List) values).add(this.nullable);
        }
        if (this.$description$isPresent) {
            ((List) values).add(this.description);
        }
    }

    /**
     * super.size() counts inherited keys only. The final increment counts oneOf. Example: one
     * inherited key with description set gives 1 + 1 + 1 = 3.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.$nullable$isPresent) {
            size++;
        }
        if (this.$description$isPresent) {
            size++;
        }
        size++;
        return size;
    }

    /**
     * Unsupported because oneOf can never be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs first, so a frozen map rejects the removal before any flag changes.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
         return (V) remove(fieldName, key);
    }

    /**
     * Clears the flag and returns the field. description is also set to null, while nullable keeps
     * its value. Removing oneOf throws, and other names go to the inherited remove.
     */
    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {
            case "nullable" -> {
                this.$nullable$isPresent = false;
                return this.nullable;
            }
            case "description" -> {
                this.$description$isPresent = false;
                BString oldValue = this.description;
                this.description = null;
                return oldValue;
            }
            case "oneOf" -> throw new UnsupportedOperationException();
            default -> {
                return super.remove(key);
            }
        }
    }

    /**
     * The result is backed by a BString array cast to K[], with oneOf always first.
     */
    @Override
    public K[] getKeys() {
        var keys = new LinkedHashSet<K>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("oneOf"));
        if (this.$nullable$isPresent) {
            keys.add((K) StringUtils.fromString("nullable"));
        }
        if (this.$description$isPresent) {
            keys.add((K) StringUtils.fromString("description"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass, so a new instance reports oneOf, as
     * null, and no nullable or description.
     */
    public $OneOfInputSchema(TypedescValue type) {
        super(type);
    }

    public $OneOfInputSchema(Type type) {
        super(type);
    }
}
