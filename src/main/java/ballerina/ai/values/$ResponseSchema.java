/*
 * Stores a record value with two mandatory keys, "schema" and "isOriginallyJsonObject", in Java
 * fields, and keeps any other key in the inherited MapValueImpl storage. Because both fields are
 * always present, there are no presence flags: containsKey always answers true for them, size adds
 * two, and removing either key throws. Keys must be BString instances, since every operation casts
 * and switches on the string value. Views list schema, then isOriginallyJsonObject, then the base
 * map's entries.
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

public final class $ResponseSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue schema;
    /**
     * A primitive flag, so it reads false until a put sets it.
     */
    boolean isOriginallyJsonObject;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "schema":
                return schema;
            case "isOriginallyJsonObject":
                // The primitive is autoboxed to Boolean on return.
                return isOriginallyJsonObject;
        }
        return super.get(key);
    }

    /**
     * The field key skips the generic lookup; any other key goes through get and is cast to
     * Boolean, which throws ClassCastException if the stored value is not a Boolean.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "isOriginallyJsonObject":
                return isOriginallyJsonObject;
        }
        return (Boolean) get(key);
    }

    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "isOriginallyJsonObject":
                return isOriginallyJsonObject;
        }
        // Unboxing the cast result throws NullPointerException when get returns null for a missing
        // key.
        return (Boolean) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "schema":
                MapValue schemaOldVal = this.schema;
                // Schema must be a MapValueImpl, otherwise this cast throws ClassCastException.
                this.schema = (MapValueImpl) value;
                return schemaOldVal;
            case "isOriginallyJsonObject":
                Boolean isOriginallyJsonObjectOldVal = this.isOriginallyJsonObject;
                // The Boolean cast is unboxed into the primitive, so a null value throws
                // NullPointerException.
                this.isOriginallyJsonObject = (Boolean) value;
                return isOriginallyJsonObjectOldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        // Base entries follow the two field entries, so with base key "x" iteration gives schema,
        // isOriginallyJsonObject, x.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"), schema));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("isOriginallyJsonObject"), isOriginallyJsonObject));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object bStringKey) {
        switch (key) {
            case "schema":
                return true;
            case "isOriginallyJsonObject":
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
        values.add((V) schema);
        values.add((V) (Boolean) isOriginallyJsonObject);
    }

    @Override
    public int size() {
        int size = super.size();
        // Both fields always count: with three base keys, size is 3 + 2 = 5.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs first, so a frozen value throws even for base-map keys.
        this.validateFreezeStatus();

        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "schema":
                // Mandatory fields cannot be removed, in keeping with containsKey always reporting
                // them present.
                throw new UnsupportedOperationException();
            case "isOriginallyJsonObject":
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
        entries.add((K) StringUtils.fromString("schema"));
        entries.add((K) StringUtils.fromString("isOriginallyJsonObject"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ResponseSchema(TypedescValue type) {
        super(type);
    }

    public $ResponseSchema(Type type) {
        super(type);
    }
}
