/*
 * Implements a map-backed record with three optional fields, description, default and nullable,
 * each kept in a Java field next to a presence flag, and all other keys stored in the inherited
 * MapValueImpl storage. A put under one of these names sets the value and raises its flag. A
 * remove lowers the flag, and every reader tests that flag, so an absent field reads as null, is
 * skipped by the views and is not counted in size. Keys are cast to BString and matched by their
 * text, and clear always throws.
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

public final class $BaseInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /* fields */
    BString description;
    /**
     * Each IsPresent flag, not the field value, decides whether the key exists; a description
     * explicitly set to null still counts as present.
     */
    boolean descriptionIsPresent;

    /**
     * Stored under the key "default"; the Java field takes another name, but every switch matches
     * the key text "default".
     */
    Object defaultValue;
    boolean defaultIsPresent;

    boolean nullable;
    boolean nullableIsPresent;

    /* access */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // An absent field gives null even though the boolean still holds its last value,
                // so callers cannot tell absent from null through get alone.
                return !this.nullableIsPresent ? null : this.nullable;
            case "description":
                return !this.descriptionIsPresent ? null : this.description;
            case "default":
                return !this.defaultIsPresent ? null : this.defaultValue;
        }
        return super.get(key);
    }


    /* assignment */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Object oldValue;
        switch (fieldName) {
            case "nullable":
                // Unboxing throws NullPointerException on a null value and ClassCastException on a
                // non-Boolean, both before the field or flag changes.
                boolean nullableNew = ((Boolean) value).booleanValue();
                // The old value comes from the primitive, so the first put returns false rather
                // than null, even though the key was absent.
                oldValue = this.nullable;
                this.nullable = nullableNew;
                this.nullableIsPresent = true;
                return oldValue;
            case "description":
                BString descriptionNew = (BString) value;
                oldValue = this.description;
                this.description = descriptionNew;
                this.descriptionIsPresent = true;
                return oldValue;
            case "default":
                Object defaultValueNew = value;
                oldValue = this.defaultValue;
                this.defaultValue = defaultValueNew;
                this.defaultIsPresent = true;
                return oldValue;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // Optional fields are listed in the order description, default, nullable, and only when
        // their flag is set; inherited entries follow.
        if (this.descriptionIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }

        if (this.defaultIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
        }

        if (this.nullableIsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {

            case "nullable":
                // Presence follows the flags alone, so a stored null value still makes the key
                // present.
                return this.nullableIsPresent;
            case "description":
                return this.descriptionIsPresent;
            case "default":
                return this.defaultIsPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        if (this.descriptionIsPresent) {
            list.add(this.description);
        }

        if (this.defaultIsPresent) {
            list.add(this.defaultValue);
        }

        if (this.nullableIsPresent) {
            list.add(this.nullable);
        }
    }

    @Override
    public int size() {
        // Counts only flagged fields; with description and nullable set and no other keys, this
        // gives 2 + 0 = 2.
        int closedRecordSize = 0;

        if (this.descriptionIsPresent)
            ++closedRecordSize;
        if (this.defaultIsPresent)
            ++closedRecordSize;
        if (this.nullableIsPresent)
            ++closedRecordSize;

        return closedRecordSize + super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing an optional field that is already absent does not throw; it returns the field's
     * current value, which is null for description and default and the last boolean for nullable.
     */
    protected Object remove(String fieldName, Object key) {

        switch (fieldName) {
            case "nullable":
                // Only the flag is cleared; the boolean keeps its value and is returned, and get
                // hides it until a later put sets the flag again.
                this.nullableIsPresent = false;
                return this.nullable;
            case "description":
                this.descriptionIsPresent = false;
                BString descriptionOld = this.description;
                // Nulling the field drops the reference, so a later get or remove returns null
                // until the next put.
                this.description = null;
                return descriptionOld;
            case "default":
                this.defaultIsPresent = false;
                Object defaultValueOld = this.defaultValue;
                this.defaultValue = null;
                return defaultValueOld;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    /**
     * Keeps the same order as addEntry and values, so getKeys, entrySet and values line up item
     * for item.
     */
    private void getKeys(LinkedHashSet<K> entries) {
        if (this.descriptionIsPresent) {
            entries.add((K) StringUtils.fromString("description"));
        }

        if (this.defaultIsPresent) {
            entries.add((K) StringUtils.fromString("default"));
        }

        if (this.nullableIsPresent) {
            entries.add((K) StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $BaseInputSchema(TypedescValue type) {
        super(type);
    }

    public $BaseInputSchema(Type type) {
        super(type);
    }

}
