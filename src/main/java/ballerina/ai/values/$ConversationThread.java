/*
 * Implements a Ballerina map value for a record with three fixed fields, "id" and "description" as
 * strings and "traces" as an array, held in Java fields. Any other key is stored in the inherited
 * MapValueImpl. Each accessor casts the key to BString and switches on its text to reach a field,
 * falling back to the parent otherwise. The views (entrySet, values, getKeys) list id, description
 * and traces first, in that order, then the inherited entries. size counts the three fields, and
 * neither clear nor removal of a fixed field is allowed.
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

public final class $ConversationThread<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The three fixed-field slots. They start null until a put or the initial values fill them.
     */
    BString id;
    BString description;
    ArrayValue traces;

    @Override
    public V get(Object k) {
        BString fieldName = ((BString) k);
        return (V) get(fieldName.getValue(), k);
    }
    
    /**
     * A fixed field is returned even while it is null, and any other name goes to the parent map.
     */
    public Object get(String fieldName, Object k) {
        switch (fieldName) {
            case "description":
                return description;
            case "traces":
                return traces;
            case "id":
                return id;
        }
        return super.get(k);
    }

    @Override
    public BString getStringValue(BString k) {
        BString keyValue = k;
        switch (keyValue.getValue()) {
            case "description":
                return description;
            case "id":
                return id;
        }
        return (BString) get(k);
    }

    @Override
    protected V putValue(K k, V v) {
        BString fieldName = ((BString) k);
        return (V) putValue(fieldName.getValue(), k, v);
    }

    /**
     * Each fixed field casts the new value before assigning it. Putting a non-BString under "id"
     * throws ClassCastException and leaves the old id in place; otherwise the previous value is
     * returned.
     */
    protected Object putValue(String fieldName, Object k, Object v) {
        switch (fieldName) {
            case "description":
                BString desc = description;
                description = (BString) v;
                return desc;
            case "traces":
                ArrayValue t = traces;
                traces = (ArrayValue) v;
                return t;
            case "id":
                BString i = id;
                id = (BString) v;
                return i;
        }
        return super.putValue((K) k, (V) v);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order yields id, description and traces, followed by the inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Each SimpleEntry captures the field value at the time of this call, so it goes stale if
        // the field is updated later.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("traces"), traces));
    }

    @Override
    public boolean containsKey(Object k) {
        BString fieldName = ((BString) k);
        return containsKey(fieldName.getValue(), k);
    }

    public boolean containsKey(String fieldName, Object k) {
        // The fixed fields count as present even when they hold null.
        switch (fieldName) {
            case "description":
                return true;
            case "traces":
                return true;
            case "id":
                return true;
        }
        return super.containsKey(k);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        List entriesList = new ArrayList<>();
        values(entriesList);
        entriesList.addAll(super.values());
        return entriesList;
    }

    private void values(Collection collection) {
        // Same order as entrySet and getKeys, so keys and values line up by position.
        collection.add(id);
        collection.add(description);
        collection.add(traces);
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds the three fixed fields: a record with two extra keys in the parent reports 5.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because the fixed fields cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String fieldName = ((BString) k).getValue();
        // The freeze check runs first, so a frozen value rejects removal before the key is looked
        // at.
        validateFreezeStatus();
        return (V) remove(fieldName, k);
    }

    /**
     * Fixed fields cannot be removed, and only extra keys reach the parent's remove.
     */
    protected Object remove(String fieldName, Object k) {
        switch (fieldName) {
            case "description":
                throw new UnsupportedOperationException();
            case "traces":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
        }
        return super.remove(k);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // Fixed keys come first, and the BString[] backing array means the cast to K[] only holds
        // for BString keys.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("id"));
        keySet.add(StringUtils.fromString("description"));
        keySet.add(StringUtils.fromString("traces"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates to the parent unchanged. Any redistribution of fixed-field entries depends on
        // the parent routing them through putValue.
        super.populateInitialValues(initialValues);
    }

    public $ConversationThread(TypedescValue type) {
        super(type);
    }

    public $ConversationThread(Type type) {
        super(type);
    }
}
