/*
 * Implements a Ballerina map value whose one field-backed key, "const", lives in a Java field and
 * is always treated as present, while every other key stays in the inherited MapValueImpl storage.
 * Each operation casts the key to BString and switches on its string value, handling "const"
 * locally and passing other names to the superclass. Listings put "const" first, and size adds one
 * for it. clear and removal of "const" throw UnsupportedOperationException.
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

public final class $InternalValueSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {


    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // A key that is not a BString fails with ClassCastException, and a null key fails on
        // getValue.
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return (V) get(fieldNameStringValue, fieldName);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "const":
                // Returns the field even if nothing has been put yet, in which case the result is
                // null.
                return this.const_;
        }

        return super.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return (V) putValue(fieldNameStringValue, fieldName, value);
    }

    /**
     * Stores any value under "const" without conversion or cast and returns the previous one;
     * other keys go to the base map.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {

        switch (fieldName) {
            case "const":
                Object oldConstValue = this.const_;
                this.const_ = newValue;
                return oldConstValue;
        }

        return super.putValue((K) key, (V) newValue);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot on each call, with "const" first and then the base map's
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // "const" is always added, matching the single increment in size and the unconditional
        // true from containsKey.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("const"), const_));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        return this.containsKey(fieldNameStringValue, fieldName);
    }

    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "const":
                // "const" is reported present even before any value has been put under it.
                return true;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.const_);
    }

    @Override
    public int size() {
        int size = super.size();
        // "const" is a required field and always counted
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright because "const" can never be removed.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        // The freeze check runs first, so a frozen map fails before the "const" rejection is
        // reached.
        super.validateFreezeStatus();
        return (V) remove(fieldNameStringValue, fieldName);
    }

    protected Object remove(String fieldName, Object key) {

        switch (fieldName) {
            case "const":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array's runtime type is BString[], so the unchecked cast to K[] holds only while K
        // is BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("const"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    /**
     * Named const_ because const is a reserved Java keyword; it backs the required key "const" and
     * has no presence flag.
     */
    Object const_;

    public $InternalValueSchema(TypedescValue typedesc) {
        super(typedesc);
    }
    
    public $InternalValueSchema(Type type) {
        super(type);
    }
}
