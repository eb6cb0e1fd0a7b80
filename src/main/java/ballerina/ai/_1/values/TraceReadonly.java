/*
 * Keeps the eight known fields of a record value in plain Java fields and routes every map
 * operation through a switch on the key's string, falling back to the inherited MapValueImpl
 * storage for any other key. Reads, writes, presence checks and removals all take a BString key,
 * unwrap it with getValue and dispatch by name. entrySet, values, getKeys and size merge the
 * field-backed entries with those the superclass holds. toolCalls is the only optional field: its
 * toolCallsPresent flag, set by putValue and cleared by remove, decides whether get, containsKey,
 * the listings and size see it. The other seven fields cannot be removed, and clear always throws.
 */
package ballerina.ai._1.values;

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
 * {@code TraceReadonly} is the read-only value class of the {@code Trace} record, backed by {@link MapValueImpl}.
 *
 * @param <K> Type of the keys
 * @param <V> Type of the values
 */
public final class TraceReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Field-backed storage for the record's fixed keys; putValue routes these names here instead
     * of the superclass map, so super.size and super.entrySet count only the other keys.
     */
    BString id;
    MapValue userMessage;
    ArrayValue iterations;
    Object output;
    ArrayValue toolCalls;
    /**
     * Tracks presence apart from the value, so an absent toolCalls can be told from one stored as
     * null; putValue sets it and remove clears it.
     */
    boolean toolCallsPresent;
    ArrayValue tools;
    ArrayValue startTime;
    ArrayValue endTime;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Every key must be a BString; any other key type fails this cast with ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Returns the field for a known name, or null for toolCalls while it is absent; unknown names
     * fall through to the superclass lookup with the original key object.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return startTime;
            case "iterations":
                return iterations;
            case "endTime":
                return endTime;
            case "output":
                return output;
            case "toolCalls":
                if (!toolCallsPresent) {
                    return null;
                }
                return toolCalls;
            case "id":
                return id;
            case "tools":
                return tools;
            case "userMessage":
                return userMessage;
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // id is the only string field, so it is returned directly; any other key goes through get
        // and is cast to BString, which throws ClassCastException if the stored value is not a
        // BString.
        switch (key.getValue()) {
            case "id":
                return id;
            default:
                break;
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Unwraps the BString key and delegates; the result is the value previously held for that
        // key.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each known case swaps in the new value and returns the old one, like Map.put; the cast runs
     * before the assignment, so a value of the wrong class throws and leaves the field unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "startTime":
                ArrayValue startTime = this.startTime;
                this.startTime = (ArrayValue) value;
                return startTime;
            case "iterations":
                ArrayValue iterations = this.iterations;
                this.iterations = (ArrayValue) value;
                return iterations;
            case "endTime":
                ArrayValue endTime = this.endTime;
                this.endTime = (ArrayValue) value;
                return endTime;
            case "output":
                Object previousOutput = this.output;
                this.output = value;
                return previousOutput;
            case "toolCalls":
                ArrayValue toolCalls = this.toolCalls;
                this.toolCalls = (ArrayValue) value;
                // Storing toolCalls, even a null value, makes it present again after a remove; the
                // flag is set only after the cast succeeds.
                this.toolCallsPresent = true;
                return toolCalls;
            case "id":
                BString id = this.id;
                this.id = (BString) value;
                return id;
            case "tools":
                ArrayValue tools = this.tools;
                this.tools = (ArrayValue) value;
                return tools;
            case "userMessage":
                MapValue userMessage = this.userMessage;
                this.userMessage = (MapValueImpl) value;
                return userMessage;
            default:
                break;
        }
        // Names outside the record's fields are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps the field entries first, in fixed order, followed by the superclass
        // entries, so iteration order is stable between calls.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("userMessage"), userMessage));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("iterations"), iterations));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("output"), output));
        if (toolCallsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("toolCalls"), toolCalls));
        }
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), tools));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("startTime"), startTime));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("endTime"), endTime));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Seven fields report present whatever they hold, even null; toolCalls reports its flag; other
     * names are checked in the superclass map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return true;
            case "iterations":
                return true;
            case "endTime":
                return true;
            case "output":
                return true;
            case "toolCalls":
                return toolCallsPresent;
            case "id":
                return true;
            case "tools":
                return true;
            case "userMessage":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // An ArrayList keeps null values and duplicates, and the order matches entrySet: field
        // values first, then superclass values.
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        values.add(id);
        values.add(userMessage);
        values.add(iterations);
        values.add(output);
        if (toolCallsPresent) {
            values.add(toolCalls);
        }
        values.add(tools);
        values.add(startTime);
        values.add(endTime);
    }

    @Override
    public int size() {
        // Example: with toolCalls present and two other keys in the superclass map, size is 2 + 1
        // + 7 = 10.
        int size = super.size();
        if (toolCallsPresent) {
            size += 1;
        }
        // fields that are always present
        size += 7;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop required fields, which remove refuses, so clear always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before any field is touched, so if it throws, toolCalls and its
        // flag stay as they were.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Required fields throw UnsupportedOperationException; toolCalls clears both flag and value
     * and returns the old value; other keys are removed from the superclass map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                throw new UnsupportedOperationException();
            case "iterations":
                throw new UnsupportedOperationException();
            case "endTime":
                throw new UnsupportedOperationException();
            case "output":
                throw new UnsupportedOperationException();
            case "toolCalls":
                this.toolCallsPresent = false;
                ArrayValue toolCalls = this.toolCalls;
                this.toolCalls = null;
                return toolCalls;
            case "id":
                throw new UnsupportedOperationException();
            case "tools":
                throw new UnsupportedOperationException();
            case "userMessage":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is allocated as BString[] sized exactly to the set; field keys come first,
        // then superclass keys.
        return keys.toArray((K[]) (new BString[keys.size()]));
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("id"));
        keys.add(StringUtils.fromString("userMessage"));
        keys.add(StringUtils.fromString("iterations"));
        keys.add(StringUtils.fromString("output"));
        if (toolCallsPresent) {
            keys.add(StringUtils.fromString("toolCalls"));
        }
        keys.add(StringUtils.fromString("tools"));
        keys.add(StringUtils.fromString("startTime"));
        keys.add(StringUtils.fromString("endTime"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Fields start at Java defaults, null and false, until values are put; both constructors only
     * pass the type to the superclass.
     */
    public TraceReadonly(TypedescValue type) {
        super(type);
    }

    public TraceReadonly(Type type) {
        super(type);
    }
}
