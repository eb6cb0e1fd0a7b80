/*
 * Presents a record as a map while keeping the keys "extractDescription" and "extractDefault" in
 * two boolean fields instead of the inherited map storage. Every keyed operation casts the key to
 * BString and switches on its text. It either handles one of the two fields or passes the original
 * key on to MapValueImpl. The entrySet, values and getKeys views are rebuilt on each call with the
 * flags first, and size adds two to the inherited count.
 */
package ballerina.ai.v1.values;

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

// Record value whose two boolean flags are held directly; other keys go to the underlying map.
public final class AdditionInfoFlagsValue<K, V> extends MapValueImpl<K, V>
                                            implements MapValue<K, V> {

    /**
     * Neither constructor assigns these, so both read as false until a put sets them, while
     * containsKey already reports both keys as present.
     */
    boolean extractDescription;
    boolean extractDefault;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with ClassCastException; its text drives the
        // switch and the original key is kept for the inherited lookup.
        return (V) get(((BString)key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription":
                return extractDescription;
            case "extractDefault":
                return extractDefault;
            default:
                // Only the two flag names bypass the inherited map; every other name is looked up
                // in MapValueImpl with the original key.
                return super.get(key);
        }
    }

    public Boolean getBooleanValue(BString key) {
        switch ((key).getValue()) {
            case "extractDescription":
                return extractDescription;
            case "extractDefault":
                return extractDefault;
            default:
                // Other keys go through the overridden get, which ends in super.get, and the
                // result is cast to Boolean.
                return (Boolean) get(key);
        }
    }

    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch ((key).getValue()) {
            case "extractDescription":
                return extractDescription;
            case "extractDefault":
                return extractDefault;
            default:
                // Follows the same route as getBooleanValue, and the Boolean is unboxed on return.
                return (Boolean) get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Returns the previous value, boxed for the flags; a value that is not a Boolean fails the
     * cast with ClassCastException before the field changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "extractDescription":
                Object oldValue = this.extractDescription;
                this.extractDescription = (Boolean)value;
                return oldValue;
            case "extractDefault":
                oldValue = this.extractDefault;
                this.extractDefault = (Boolean)value;
                return oldValue;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh set is built on each call, so changing the returned set leaves this value alone,
        // and LinkedHashSet keeps the two flag entries ahead of inherited ones.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("extractDescription"), extractDescription));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("extractDefault"), extractDefault));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription":
                return true;
            case "extractDefault":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(extractDescription);
        values.add(extractDefault);
    }

    @Override
    public int size() {
        // The flags always count, so a record with three inherited entries reports 3 + 2 = 5.
        int size = super.size();
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, so inherited entries cannot be emptied in one call either.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        // The freeze check runs before the name is examined, so it covers inherited keys as well
        // as the flags.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription":
                // The flags are fixed slots, so removing one throws instead of resetting it.
                throw new UnsupportedOperationException();
            case "extractDefault":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array holds the two flag names first, in the order added, then the inherited keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("extractDescription"));
        keys.add(StringUtils.fromString("extractDefault"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
       super.populateInitialValues(initialValues);
    }

    public AdditionInfoFlagsValue(TypedescValue type) {
        super(type);
    }

    public AdditionInfoFlagsValue(Type type) {
        super(type);
    }
}
