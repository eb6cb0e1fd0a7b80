/*
 * Represents a map-like record that keeps the keys "not", "description", "default" and "nullable"
 * in their own fields, while every other key uses the inherited map storage. Each public accessor
 * takes the BString key's Java string and switches on it; only names that match none of the cases
 * reach super. "not" has no presence flag, so it is always counted, listed and reported as
 * contained, and removing it throws. The other three fields each have a flag that putValue sets
 * and remove clears, so get, containsKey, entrySet, values, getKeys and size agree on which fields
 * exist. Every listing puts field keys first, in one fixed order, and inherited entries after
 * them.
 */
package ballerina.ai.v1.values;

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
 * Record value that keeps its known fields in dedicated members; any other key goes to the backing map.
 * Optional fields track their presence in a separate flag.
 */
public final class NotInputSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Has no presence flag, so even before any assignment it counts as a key and reads as null.
     */
    Object not;
    BString description;
    /**
     * Read by every accessor; when false, "description" is treated as absent whatever the field
     * holds.
     */
    boolean descriptionPresent;
    Object defaultValue;
    boolean defaultPresent;
    /**
     * A primitive, so it reads false until set; nullablePresent is what separates "unset" from an
     * explicit false.
     */
    boolean nullable;
    boolean nullablePresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The key must be a BString; any other key type fails this cast with a ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // Returns a boxed Boolean, so an absent flag gives null rather than false.
                return nullablePresent ? nullable : null;
            case "description":
                return descriptionPresent ? description : null;
            case "not":
                return not;
            case "default":
                return defaultPresent ? defaultValue : null;
            default:
                break;
        }
        // Only names that match none of the four fields are looked up in the inherited map.
        return super.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Returns the field's previous value. Because nullable is primitive, even the first put
     * returns a value: on a new instance, putting nullable=true returns false, not null.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
                Boolean oldNullable = nullable;
                // Unboxing cast: the value must be a non-null Boolean.
                nullable = (Boolean) value;
                nullablePresent = true;
                return oldNullable;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "not":
                Object oldNot = this.not;
                // No flag is set, because "not" is always treated as present.
                this.not = value;
                return oldNot;
            case "default":
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = value;
                defaultPresent = true;
                return oldDefaultValue;
            default:
                break;
        }
        // Any other key is stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so field entries come before inherited ones. The
        // SimpleEntry objects are new, so setValue on an entry changes only that entry, not the
        // field.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds entries in the order not, description, default, nullable, which matches values() and
     * getKeys(), so position i refers to the same field in all three.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"),
                        not));
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"),
                    description));
        }
        if (defaultPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"),
                    defaultValue));
        }
        if (nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"),
                    nullable));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Answers field names from the flags, with "not" always true, and asks super only for other
     * names.
     */
    public boolean containsKey(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "not":
                return true;
            case "default":
                return defaultPresent;
            default:
                break;
        }
        return super.containsKey(keyObj);
    }

    @Override
    public Collection<V> values() {
        // A list rather than a set, so equal values stored under different keys each appear once
        // per key.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection collection) {
        collection.add(not);
        if (descriptionPresent) {
            collection.add(description);
        }
        if (defaultPresent) {
            collection.add(defaultValue);
        }
        if (nullablePresent) {
            collection.add(nullable);
        }
    }

    @Override
    public int size() {
        // Example: two inherited keys, with description and nullable present, gives 2 + 1 + 1 + 1
        // (for "not") = 5.
        int size = super.size();
        if (descriptionPresent) {
            size++;
        }
        if (defaultPresent) {
            size++;
        }
        if (nullablePresent) {
            size++;
        }
        // Counts "not" unconditionally, matching containsKey and getKeys.
        size++;
        return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void clear() {
        // Clearing is rejected outright, just as remove rejects "not".
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before any field or flag is touched, so a frozen value rejects
        // removal of field keys as well as inherited ones.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                // Only the flag is cleared; the field keeps its last value, which is returned.
                // Example: put true, then remove, returns true, and later get returns null.
                nullablePresent = false;
                return nullable;
            case "description":
                descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "not":
                // "not" cannot be removed, so it stays present for the life of the value.
                throw new UnsupportedOperationException();
            case "default":
                defaultPresent = false;
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = null;
                return oldDefaultValue;
            default:
                break;
        }
        return super.remove(keyObj);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Built as a BString array, so K is expected to be BString here.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("not"));
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (defaultPresent) {
            keys.add(StringUtils.fromString("default"));
        }
        if (nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries straight to the parent unchanged.
        super.populateInitialValues(initialValues);
    }

    public NotInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public NotInputSchemaReadonly(Type type) {
        super(type);
    }

}
