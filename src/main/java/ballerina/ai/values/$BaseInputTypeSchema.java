/*
 * Implements a map-backed record with a required field, type, and three optional fields,
 * description, default and nullable, all kept in Java fields, with every other key stored in the
 * inherited MapValueImpl storage. The type field is always present, accepts any value and cannot
 * be removed. Each optional field has a presence flag that put raises and remove lowers, and get,
 * containsKey, the views and size all read that flag. Keys are cast to BString and matched by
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

public final class $BaseInputTypeSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /* fields */
    Object type;

    BString description;
    /**
     * The presence flags for the optional fields start false, so a freshly built instance exposes
     * only type plus any inherited keys.
     */
    boolean descriptionIsPresent;

    /**
     * Held under the key "default", which is the name used in every switch and in the views.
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
                // Absent optional fields read as null; type, by contrast, is returned directly
                // with no presence check.
                return !this.nullableIsPresent ? null : this.nullable;
            case "description":
                return !this.descriptionIsPresent ? null : this.description;
            case "type":
                return this.type;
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
                // A null or non-Boolean value throws during the unboxing, before the field or its
                // flag is touched.
                boolean nullableNew = ((Boolean) value).booleanValue();
                // The previous value is the primitive, so the first put of nullable returns false
                // instead of null.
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
            case "type":
                // No cast or check is applied, so any value, null included, replaces type and is
                // returned as the old value.
                Object typeNew = value;
                oldValue = this.type;
                this.type = typeNew;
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
        // type is always added first, then the flagged optional fields in the order description,
        // default, nullable, then inherited entries.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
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
                return this.nullableIsPresent;
            case "description":
                return this.descriptionIsPresent;
            case "type":
                // Always true for type, even when it holds null, because the field is required by
                // the record shape.
                return true;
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
        list.add(this.type);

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
        // Starts at 1 for type; with type and default set and two extra keys, the result is 1 + 1
        // + 2 = 4.
        int closedRecordSize = 1;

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

    protected Object remove(String fieldName, Object key) {

        switch (fieldName) {
            case "nullable":
                // Lowers the flag but keeps the boolean and returns it; get reports null until
                // nullable is put again.
                this.nullableIsPresent = false;
                return this.nullable;
            case "description":
                this.descriptionIsPresent = false;
                BString descriptionOld = this.description;
                this.description = null;
                return descriptionOld;
            case "type":
                // The required field cannot be removed; validateFreezeStatus has already run by
                // the time this throws.
                throw new UnsupportedOperationException();
            case "default":
                this.defaultIsPresent = false;
                Object defaultValueOld = this.defaultValue;
                // Clearing the reference means a second remove of default returns null instead of
                // the earlier value.
                this.defaultValue = null;
                return defaultValueOld;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Backed by a BString[], so an inherited key of another type makes toArray throw
        // ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        // type is listed even before any value is put, matching containsKey and size, which also
        // treat it as always present.
        entries.add((K) StringUtils.fromString("type"));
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
        // Adds nothing to the inherited behaviour; the initial entries go straight to the
        // superclass.
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass only the type descriptor to MapValueImpl, leaving every field null or
     * false and every presence flag false.
     */
    public $BaseInputTypeSchema(TypedescValue type) {
        super(type);
    }

    public $BaseInputTypeSchema(Type type) {
        super(type);
    }

}
