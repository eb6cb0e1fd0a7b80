/*
 * Represents a record value whose name and arguments fields are kept in dedicated slots, a BString
 * and a map, while any other key lives in the inherited runtime map. Each operation casts the key
 * to BString, switches on its text, and either serves a field slot or forwards the original key
 * object to the parent. Entry views and key arrays list name then arguments before the parent's
 * entries, size adds two for the slots, and removing either field or clearing is refused.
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

/**
 * {@code FunctionCallRecordValue} provides a mutable {@code MapValue} implementation for an anonymous
 * record with `name` and `arguments` fields.
 *
 * @param <K> Type of the Key
 * @param <V> Type of the Value
 */
public final class FunctionCallRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both slots are null until written, yet containsKey still reports them as present.
     */
    BString name;
    MapValue arguments;

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Field names are answered from the slots; any other key text falls through to the parent with
     * the caller's original key object.
     */
    public Object get(String key, Object k) {
        switch (key) {
            case "arguments":
                return arguments;
            case "name":
                return name;
            default:
                return super.get(k);
        }
    }

    /**
     * Returns name straight from its slot; for other keys it goes through get and casts the
     * result, so a stored value that is not a BString, such as a non-null arguments map, throws
     * ClassCastException.
     */
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "name":
                return name;
            default:
                return (BString) get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each field branch returns the slot's previous value; name must be a BString and arguments a
     * MapValueImpl, otherwise the cast throws ClassCastException.
     */
    protected Object putValue(String key, Object k, Object value) {
        switch (key) {
            case "arguments":
                Object oldArguments = this.arguments;
                this.arguments = (MapValueImpl) value;
                return oldArguments;
            case "name":
                Object oldName = this.name;
                this.name = (BString) value;
                return oldName;
        }
        return super.putValue((K) k, (V) value);
    }

    /**
     * Field entries come first in the order name, arguments, followed by the parent's entries in
     * their own order.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySetData = new LinkedHashSet<>();
        addEntry(entrySetData);
        entrySetData.addAll(super.entrySet());
        return entrySetData;
    }

    private void addEntry(LinkedHashSet entrySetData) {
        entrySetData.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        entrySetData.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("arguments"),
                this.arguments));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Both field names count as present regardless of whether their slots hold a value.
     */
    public boolean containsKey(String key, Object k) {
        switch (key) {
            case "arguments":
                return true;
            case "name":
                return true;
        }
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        List valueList = new ArrayList();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        valueList.add(this.name);
        valueList.add(this.arguments);
    }

    /**
     * Adds two for the field slots; a value with one extra key c reports 3.
     */
    @Override
    public int size() {
        int size = 0;
        size += super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String k = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(k, key);
    }

    /**
     * The freeze check in remove(Object) runs before this, so a removal of name or arguments still
     * fails with UnsupportedOperationException.
     */
    protected Object remove(String key, Object k) {
        switch (key) {
            case "arguments":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
        }
        return super.remove(k);
    }

    /**
     * Returns name and arguments followed by the parent's keys; with extra key c the array is
     * {name, arguments, c}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public K[] getKeys() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        getKeys(entrySet);
        entrySet.addAll(super.keySet());
        return (K[]) entrySet.toArray(new BString[entrySet.size()]);
    }

    private void getKeys(LinkedHashSet entrySet) {
        entrySet.add(StringUtils.fromString("name"));
        entrySet.add(StringUtils.fromString("arguments"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public FunctionCallRecordValue(TypedescValue type) {
        super(type);
    }

    public FunctionCallRecordValue(Type type) {
        super(type);
    }
}
