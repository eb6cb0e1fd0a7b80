/*
 * Presents a Ballerina map whose keys history, output, startTime and endTime are held in Java
 * fields rather than the inherited map storage, while any other key goes to MapValueImpl. Each
 * keyed method reads the text of the BString key and switches on it, so reads, writes and
 * membership checks for the four keys touch only the fields. The views entrySet, values and
 * getKeys list the four field entries first, in a fixed order, then whatever the inherited map
 * holds. The four keys always count as present: size adds four, containsKey reports true, and
 * removing them or clearing the map throws.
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

public final class $Iteration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * history, startTime and endTime must be ArrayValue because putValue casts to that type, while
     * output accepts any object.
     */
    ArrayValue history;

    Object output;

    ArrayValue startTime;

    ArrayValue endTime;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with ClassCastException, and a null key fails
        // with NullPointerException, before any dispatch happens.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * target is the key's text and drives the switch, while key is the original BString that is
     * passed on to the inherited lookup for names outside the four fields.
     */
    public Object get(String target, Object key) {
        switch (target) {
            case "startTime":
                return startTime;
            case "endTime":
                return endTime;
            case "output":
                return output;
            case "history":
                return history;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous field content, as Map.put does; for example, writing output twice
     * returns the first value on the second call. A value of the wrong type for an array field
     * throws ClassCastException before the field changes.
     */
    protected Object putValue(String target, Object key, Object value) {
        switch (target) {
            case "startTime":
                ArrayValue oldstartTime = startTime;
                startTime = (ArrayValue) value;
                return oldstartTime;
            case "endTime":
                ArrayValue oldendTime = endTime;
                endTime = (ArrayValue) value;
                return oldendTime;
            case "output":
                Object oldoutput = output;
                output = value;
                return oldoutput;
            case "history":
                ArrayValue oldhistory = history;
                history = (ArrayValue) value;
                return oldhistory;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so the four fixed entries always come before the
        // inherited ones.
        LinkedHashSet<Map.Entry<K, V>> entry = new LinkedHashSet<>();
        addEntry(entry);
        entry.addAll(super.entrySet());
        return entry;
    }

    /**
     * The entries are fresh snapshots on each call, so calling setValue on one changes only that
     * entry and never the field behind it.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entry) {
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("history"), (V) history));
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("output"), (V) output));
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("startTime"), (V) startTime));
        entry.add(new AbstractMap.SimpleEntry<K, V>(
                (K) StringUtils.fromString("endTime"), (V) endTime));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * The fixed keys report true even while their field is still null, which matches size, because
     * size always counts them.
     */
    public boolean containsKey(String target, Object key) {
        switch (target) {
            case "startTime":
                return true;
            case "endTime":
                return true;
            case "output":
                return true;
            case "history":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V) history);
        values.add((V) output);
        values.add((V) startTime);
        values.add((V) endTime);
    }

    @Override
    public int size() {
        int size = super.size();
        // The four field-backed keys are added to the inherited count; for example, an iteration
        // holding two other keys reports 6.
        size = size + 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String target = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it applies to fixed and other keys alike.
        this.validateFreezeStatus();
        return (V) remove(target, key);
    }

    /**
     * The fixed keys can never be removed, so only other keys reach the inherited remove.
     */
    protected Object remove(String target, Object key) {
        switch (target) {
            case "startTime":
                throw new UnsupportedOperationException();
            case "endTime":
                throw new UnsupportedOperationException();
            case "output":
                throw new UnsupportedOperationException();
            case "history":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so K must be BString here. The keys come out as
        // history, output, startTime, endTime, followed by the inherited keys.
        return keys.toArray((K[]) new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("history"));
        keys.add((K) StringUtils.fromString("output"));
        keys.add((K) StringUtils.fromString("startTime"));
        keys.add((K) StringUtils.fromString("endTime"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Iteration(TypedescValue type) {
        super(type);
    }

    public $Iteration(Type type) {
        super(type);
    }

}
