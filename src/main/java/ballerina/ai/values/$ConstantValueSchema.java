/*
 * Implements a Ballerina map value with one fixed field, "const", whose value sits in a Java field
 * instead of the inherited map storage. Every other key is handled by MapValueImpl. Each
 * overridden accessor casts the key to BString and switches on its text. The views (entrySet,
 * values, getKeys) put the "const" entry first and then add the inherited entries. size counts
 * "const" on top of the inherited entries, and clear and removal of "const" both throw
 * UnsupportedOperationException.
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

public final class $ConstantValueSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing store for the "const" field, kept apart from the inherited storage, so every view
     * below must add it by hand.
     */
    Object constant;

    @Override
    public V get(Object key) {
        // The key must be a BString, because any other key type fails this cast with
        // ClassCastException before a lookup happens.
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }
    
    /**
     * "const" returns the field even while it is still null, and any other name goes to the parent
     * lookup.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "const":
                return constant;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous value, as a map put does: storing 5 and then 7 under "const" returns
     * null the first time and 5 the second.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "const":
                Object oldValue = constant;
                constant = value;
                return oldValue;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so iteration yields the "const" entry first and
        // then the inherited entries in their own order.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // SimpleEntry holds the field's value as it was at the time of this call, so later writes
        // to "const" do not show in an entry set taken earlier.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("const"), constant));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * "const" is reported present even before any value is stored, because the field slot always
     * exists.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "const":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        // Same ordering as entrySet: the constant first, then the inherited values.
        List entriesList = new ArrayList<>();
        values(entriesList);
        entriesList.addAll(super.values());
        return entriesList;
    }

    private void values(Collection collection) {
        collection.add(constant);
    }

    @Override
    public int size() {
        // Adds 1 for the fixed field: with two extra keys stored in the parent, size returns 3.
        int size = super.size();
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright rather than clearing only the inherited entries.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The freeze check runs before dispatch, so it applies to every key, including "const",
        // which throws anyway.
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) remove(fieldName, key);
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
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The result is a BString[] cast to K[], so callers get a correctly typed array only while
        // keys are BStrings.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("const"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ConstantValueSchema(TypedescValue type) {
        super(type);
    }

    public $ConstantValueSchema(Type type) {
        super(type);
    }
}
