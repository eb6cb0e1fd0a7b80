/*
 * Represents a map-like record that keeps "oneOf", "nullable" and "description" in their own
 * fields and stores any other key in the inherited map. Each public accessor switches on the
 * BString key's Java string and uses super only for unmatched names. "oneOf" has no flag, so it is
 * always present: it is counted, listed and contained, and removing it throws. "nullable" and
 * "description" each have a flag that putValue sets and remove clears, so get, containsKey,
 * entrySet, values, getKeys and size agree on which fields exist. Field keys are listed first, in
 * the order oneOf, nullable, description, followed by inherited entries.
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

/**
 * Record value that keeps its known fields in dedicated members; any other key goes to the backing map.
 * Optional fields track their presence in a separate flag.
 */
public final class OneOfInputSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Always reported as present, and reads null until it is assigned.
     */
    ArrayValue oneOf;
    /**
     * A primitive defaulting to false; nullablePresent separates an unset value from an explicit
     * false.
     */
    boolean nullable;
    boolean nullablePresent;
    BString description;
    boolean descriptionPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The key must be a BString, or this cast throws a ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // Gives a boxed Boolean, or null when unset.
                return nullablePresent ? nullable : null;
            case "description":
                return descriptionPresent ? description : null;
            case "oneOf":
                return oneOf;
            default:
                break;
        }
        // Only names other than the three fields are looked up in the inherited map.
        return super.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Returns the previous field value; a first put of nullable on a new instance returns false,
     * because the primitive is boxed.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
                Boolean oldNullable = nullable;
                // The value must be a non-null Boolean for this unboxing cast.
                nullable = (Boolean) value;
                nullablePresent = true;
                return oldNullable;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "oneOf":
                ArrayValue oldOneOf = this.oneOf;
                // The value must be an ArrayValue. No flag is set, because oneOf is always
                // present.
                this.oneOf = (ArrayValue) value;
                return oldOneOf;
            default:
                break;
        }
        // Other keys are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts field entries before inherited ones. The new SimpleEntry objects do
        // not write back to the fields.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The order oneOf, nullable, description matches values() and getKeys().
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("oneOf"),
                        oneOf));
        if (nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"),
                    nullable));
        }
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"),
                    description));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "oneOf":
                return true;
            default:
                break;
        }
        return super.containsKey(keyObj);
    }

    @Override
    public Collection<V> values() {
        // A list, so equal values under different keys each appear.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection collection) {
        collection.add(oneOf);
        if (nullablePresent) {
            collection.add(nullable);
        }
        if (descriptionPresent) {
            collection.add(description);
        }
    }

    @Override
    public int size() {
        // Example: one inherited key with only description present gives 1 + 1 + 1 (for "oneOf") =
        // 3.
        int size = super.size();
        if (nullablePresent) {
            size++;
        }
        if (descriptionPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void clear() {
        // Clearing is refused, just as remove refuses "oneOf".
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before any field changes, for field and inherited keys alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String key, Object keyObj) {
        switch (key) {
            case "nullable":
                // Only the flag is cleared; the last nullable value is returned and stays in the
                // field, while get now returns null.
                nullablePresent = false;
                return nullable;
            case "description":
                descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "oneOf":
                // "oneOf" cannot be removed.
                throw new UnsupportedOperationException();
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
        // Built as a BString array, so K is expected to be BString.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("oneOf"));
        if (nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the parent unchanged.
        super.populateInitialValues(initialValues);
    }

    public OneOfInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public OneOfInputSchemaReadonly(Type type) {
        super(type);
    }

}
