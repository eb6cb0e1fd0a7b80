/*
 * Represents a record value whose steps field is kept in a dedicated ArrayValue slot, while every
 * other key lives in the inherited runtime map. Each operation casts the key to BString, switches
 * on its text, and either serves steps from the slot or passes the original key object to the
 * parent. Views and key arrays list steps first, size adds one for the slot, and removing steps or
 * clearing is refused, so the field always stays present.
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

/**
 * {@code ExecutionStepsRecordValue} provides a mutable {@code MapValue} implementation for an anonymous
 * record with a `steps` field.
 *
 * @param <K> Type of the Key
 * @param <V> Type of the Value
 */
public final class ExecutionStepsRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held outside the parent map; it stays null until steps is put, yet the key still counts as
     * present.
     */
    ArrayValue steps;

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * The original key object k goes to the parent unchanged, so non-steps lookups see the same
     * BString the caller passed.
     */
    public Object get(String key, Object k) {
        switch (key) {
            case "steps":
                return steps;
        }
        return super.get(k);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * A value for steps must be an ArrayValue or the cast throws ClassCastException; the previous
     * slot value is returned as a map put would.
     */
    protected Object putValue(String key, Object k, Object value) {
        switch (key) {
            case "steps":
                Object oldSteps = this.steps;
                this.steps = (ArrayValue) value;
                return oldSteps;
        }
        return super.putValue((K) k, (V) value);
    }

    /**
     * The steps entry is added before the parent's entries, so iteration always starts with the
     * fixed field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySetData = new LinkedHashSet<>();
        addEntry(entrySetData);
        entrySetData.addAll(super.entrySet());
        return entrySetData;
    }

    private void addEntry(LinkedHashSet entrySetData) {
        entrySetData.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("steps"), this.steps));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Answers true for steps even when the slot is still null.
     */
    public boolean containsKey(String key, Object k) {
        switch (key) {
            case "steps":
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
        valueList.add(this.steps);
    }

    /**
     * Adds one for the steps slot; a value holding steps plus extra keys a and b reports 3.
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
     * Removing steps throws UnsupportedOperationException after remove(Object) has already run the
     * freeze-status check; other keys go to the parent.
     */
    protected Object remove(String key, Object k) {
        switch (key) {
            case "steps":
                throw new UnsupportedOperationException();
        }
        return super.remove(k);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K[] getKeys() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        getKeys(entrySet);
        entrySet.addAll(super.keySet());
        return (K[]) entrySet.toArray(new BString[entrySet.size()]);
    }

    private void getKeys(LinkedHashSet entrySet) {
        entrySet.add(StringUtils.fromString("steps"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ExecutionStepsRecordValue(TypedescValue type) {
        super(type);
    }

    public ExecutionStepsRecordValue(Type type) {
        super(type);
    }
}
