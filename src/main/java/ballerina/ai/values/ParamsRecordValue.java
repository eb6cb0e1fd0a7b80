/*
 * Represents a record value whose params field is kept in a dedicated map slot, while any other
 * key lives in the inherited runtime map. Each operation casts the key to BString, switches on its
 * text, and either serves params from the slot or hands the original key object to the parent.
 * Entry views and key arrays list params first, size adds one for the slot, and removing params or
 * clearing is refused, so the field always stays present.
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
 * {@code ParamsRecordValue} provides a mutable {@code MapValue} implementation for an anonymous record
 * with a `params` field.
 *
 * @param <K> Type of the Key
 * @param <V> Type of the Value
 */
public final class ParamsRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Lives outside the parent map and stays null until params is written.
     */
    MapValue params;

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Only params is answered from the slot; any other key text falls through to the parent with
     * the caller's original key object.
     */
    public Object get(String key, Object k) {
        switch (key) {
            case "params":
                return params;
        }
        return super.get(k);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * The stored value must be a MapValueImpl or the cast throws ClassCastException; the previous
     * params value is returned, as a map put would.
     */
    protected Object putValue(String key, Object k, Object value) {
        switch (key) {
            case "params":
                Object oldParams = this.params;
                this.params = (MapValueImpl) value;
                return oldParams;
        }
        return super.putValue((K) k, (V) value);
    }

    /**
     * The params entry precedes the parent's entries, so iteration always begins with the fixed
     * field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySetData = new LinkedHashSet<>();
        addEntry(entrySetData);
        entrySetData.addAll(super.entrySet());
        return entrySetData;
    }

    private void addEntry(LinkedHashSet entrySetData) {
        entrySetData.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("params"), this.params));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Reports params as present even when its slot is still null.
     */
    public boolean containsKey(String key, Object k) {
        switch (key) {
            case "params":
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
        valueList.add(this.params);
    }

    /**
     * Adds one for the params slot; a value holding params plus keys x and y reports 3.
     */
    @Override
    public int size() {
        int size = 0;
        size += super.size();
        size += 1;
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
     * Reached after remove(Object) has run the freeze-status check; removing params throws
     * UnsupportedOperationException, other keys are removed by the parent.
     */
    protected Object remove(String key, Object k) {
        switch (key) {
            case "params":
                throw new UnsupportedOperationException();
        }
        return super.remove(k);
    }

    /**
     * Returns params followed by the parent's keys; with extra key x the array is {params, x}.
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
        entrySet.add(StringUtils.fromString("params"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ParamsRecordValue(TypedescValue type) {
        super(type);
    }

    public ParamsRecordValue(Type type) {
        super(type);
    }
}
