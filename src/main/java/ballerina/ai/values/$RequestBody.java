/*
 * Stores a record value whose keys "description", "content" and "required" live in Java fields,
 * while any other key goes to the inherited MapValueImpl storage. Every map operation casts its
 * key to BString and switches on its string value, so get, put, remove and containsKey route the
 * same keys the same way. Optional fields carry an IsPresent flag that decides whether the key
 * exists, but "content" has no flag and always counts as present. Entry, value and key views list
 * field entries first (description, content, required), then the base map's entries.
 */
package ballerina.ai.values;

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

public final class $RequestBody<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the description only while descriptionIsPresent is true; lookups and views test the
     * flag, not this field for null.
     */
    BString description;
    boolean descriptionIsPresent;
    MapValue content;
    /**
     * A primitive cannot express absence, so requiredIsPresent alone records whether the key was
     * set.
     */
    boolean required;
    boolean requiredIsPresent;

    @Override
    public V get(Object key) {
        // The BString is unwrapped to pick a field, and the original key object is kept for the
        // base-map fallback.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                // An unset optional field reads as null, the same result a missing base-map key
                // gives.
                if (!(this.descriptionIsPresent)) {
                    return null;
                }
                return description;
            case "required":
                if (!(this.requiredIsPresent)) {
                    return null;
                }
                return required;
            case "content":
                return content;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description":
                BString descriptionOldVal = this.description;
                this.description = (BString) value;
                // Every put, including an overwrite, marks the field present and returns the
                // earlier value, which is null if description was never set or was removed.
                this.descriptionIsPresent = true;
                return descriptionOldVal;
            case "required":
                // The old value here is the boxed primitive, so it is false when required was
                // never set.
                Boolean requiredOldVal = this.required;
                this.required = (Boolean) value;
                this.requiredIsPresent = true;
                return requiredOldVal;
            case "content":
                MapValue contentOldVal = this.content;
                // The value must be a MapValueImpl, or this cast throws ClassCastException.
                this.content = (MapValueImpl) value;
                return contentOldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        // Base entries come after the field entries, so with description set and one extra key "x"
        // the order is description, content, x.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        if (this.descriptionIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), description));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), content));
        if (this.requiredIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"), required));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object bStringKey) {
        switch (key) {
            case "description":
                return descriptionIsPresent;
            case "required":
                return requiredIsPresent;
            case "content":
                return true;
        }
        return super.containsKey(bStringKey);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        if (this.descriptionIsPresent) {
            values.add((V) description);
        }
        values.add((V) content);
        if (this.requiredIsPresent) {
            values.add((V) (Boolean) required);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.descriptionIsPresent) {
            size++;
        }
        if (this.requiredIsPresent) {
            size++;
        }
        // This increment counts content, which is always present; with description set, required
        // unset and two base keys, size is 2 + 1 + 1 = 4.
        size++;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so a frozen value rejects removal of field keys
        // and base keys alike.
        this.validateFreezeStatus();

        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                this.descriptionIsPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "required":
                // Only the flag is cleared; the primitive keeps its value, and that value is
                // returned.
                this.requiredIsPresent = false;
                return required;
            case "content":
                // Content cannot be removed, in line with containsKey always reporting it present.
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        return entries.toArray((K[]) new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        if (this.descriptionIsPresent) {
            entries.add((K) StringUtils.fromString("description"));
        }
        entries.add((K) StringUtils.fromString("content"));
        if (this.requiredIsPresent) {
            entries.add((K) StringUtils.fromString("required"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $RequestBody(TypedescValue type) {
        super(type);
    }

    public $RequestBody(Type type) {
        super(type);
    }
}
