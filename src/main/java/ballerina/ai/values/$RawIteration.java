/*
 * Holds a record of four fixed keys in Java fields: history, output, startTime and endTime. Any
 * other key goes to the inherited MapValueImpl storage. Each keyed method casts the key to BString
 * and switches on its raw string. A fixed name is served from its field, and every other name
 * falls through to the inherited method. Whole-map views list the fields in the order history,
 * output, startTime, endTime, and then add the inherited entries. The four fields are always
 * reported present, and removing one throws.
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
 * Keys must be BString values, because every keyed method casts them before dispatching.
 */
public final class $RawIteration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    @Override
    public V get(Object key) {
        // The string form selects the field, and the original key object is reused for the
        // inherited lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * A fixed field is returned as stored, so an unset field reads as null rather than falling
     * through to the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return this.startTime;
            case "endTime":
                return this.endTime;
            case "output":
                return this.output;
            case "history":
                return this.history;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Yields the value the key held before the write.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "startTime": {
                Object original = this.startTime;
                // output, startTime and endTime are typed Object, so any value is stored without a
                // cast.
                this.startTime = value;
                return original;
            }
            case "endTime": {
                Object original = this.endTime;
                this.endTime = value;
                return original;
            }
            case "output": {
                Object original = this.output;
                this.output = value;
                return original;
            }
            case "history": {
                ArrayValue original = this.history;
                // Only history is narrowed, and a value that is not an ArrayValue throws before
                // the field changes.
                this.history = ((ArrayValue) value);
                return original;
            }
        }
        // Only names outside the four fields are written into the inherited storage here.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet preserves insertion order, so the four fixed entries always precede the
        // inherited ones.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Each call builds fresh entries from the current field values, so changing a returned
        // entry does not write back to this map.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("history"), this.history));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("output"), this.output));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("startTime"), this.startTime));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("endTime"), this.endTime));
    }

    public boolean containsKey(Object key) {
        // Dispatches on the raw string, just as get does.
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * The four fixed names always report true, even while their field is still null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return true;
            case "endTime":
                return true;
            case "output":
                return true;
            case "history":
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        // The order matches entrySet and getKeys, so index i of values lines up with key i of
        // getKeys.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.history);
        values.add(this.output);
        values.add(this.startTime);
        values.add(this.endTime);
    }

    public int size() {
        int size = super.size();
        // Every fixed field counts whether set or not. With an empty inherited map the size is 4,
        // and with two extra keys it is 6.
        size += 4;
        return size;
    }

    public void clear() {
        // Always throws, because the fixed fields cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String bStrKey = ((BString) key).getValue();
        // Runs before the switch, so it applies to fixed names too, which then throw.
        this.validateFreezeStatus();
        return (V) remove(bStrKey, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                // Every fixed field throws on removal and keeps its value.
                throw new UnsupportedOperationException();
            case "endTime":
                throw new UnsupportedOperationException();
            case "output":
                throw new UnsupportedOperationException();
            case "history":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The typed toArray target gives a BString[] sized to the set, which is then cast to K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("history"));
        keys.add(StringUtils.fromString("output"));
        keys.add(StringUtils.fromString("startTime"));
        keys.add(StringUtils.fromString("endTime"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the entries straight to the inherited implementation.
        super.populateInitialValues(initialValues);
    }

	
	/**
	 * These four fields start null and are only changed through putValue.
	 */
	ArrayValue history;
    Object output;
    Object startTime;
    Object endTime;

    public $RawIteration(TypedescValue type) {
        // Both constructors only hand the type to MapValueImpl.
        super(type);
    }

    public $RawIteration(Type type) {
        super(type);
    }
}
