/*
 * Holds a record with eight keys kept in Java fields: seven of them always present, plus an
 * optional toolCalls. Any other key lives in the inherited MapValueImpl storage. Each keyed method
 * casts the key to BString and switches on its string. Fixed names are handled on their fields,
 * and any other name falls through to the inherited method. Presence of toolCalls is tracked by a
 * flag that putValue sets and remove clears. containsKey, entrySet, values, getKeys and size all
 * consult that flag, so they change together when toolCalls is set or removed. The seven fixed
 * fields cannot be removed.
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
 * Every keyed method casts its key to BString, so a key of another type throws ClassCastException.
 */
public final class $RawTrace<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    @Override
    public V get(Object key) {
        // The raw string picks the field, and the original key is passed on in case the name is
        // not a field.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Fixed fields other than toolCalls are returned as stored, so an unset one reads as null
     * instead of reaching the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return this.startTime;
            case "iterations":
                return this.iterations;
            case "endTime":
                return this.endTime;
            case "output":
                return this.output;
            case "toolCalls":
                // An absent toolCalls reads as null, the same as one set to null, so only
                // containsKey can tell the two cases apart.
                if (!this.$toolCalls$isPresent) {
                    return null;
                }
                return this.toolCalls;
            case "id":
                return this.id;
            case "tools":
                return this.tools;
            case "userMessage":
                return this.userMessage;
        }
        return super.get(key);
    }

    /**
     * Only id is read directly here. Every other key goes through get, and the result is cast to
     * BString.
     */
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "id":
                return this.id;
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the value held before the write, which may be null.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "startTime": {
                Object original = this.startTime;
                // startTime, endTime and output are typed Object, so they take any value without a
                // cast.
                this.startTime = value;
                return original;
            }
            case "iterations": {
                ArrayValue original = this.iterations;
                this.iterations = ((ArrayValue) value);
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
            case "toolCalls": {
                ArrayValue original = this.toolCalls;
                // The flag is set even when the value is null. After a put of null, containsKey is
                // true while get still returns null.
                this.toolCalls = ((ArrayValue) value);
                this.$toolCalls$isPresent = true;
                return original;
            }
            case "id": {
                BString original = this.id;
                this.id = ((BString) value);
                return original;
            }
            case "tools": {
                ArrayValue original = this.tools;
                this.tools = ((ArrayValue) value);
                return original;
            }
            case "userMessage": {
                MapValue original = this.userMessage;
                // The value must be a MapValueImpl, and any other type throws before the field is
                // touched.
                this.userMessage = ((MapValueImpl) value);
                return original;
            }
        }
        // Only names outside the eight fields are written into the inherited storage.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps the fixed entries first, in the order id, userMessage, iterations,
        // output, tools, startTime, endTime, and then toolCalls if present.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Entries are built from the current field values on each call, so the returned set is a
        // snapshot that does not write back.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("id"), this.id));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("userMessage"), this.userMessage));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("iterations"), this.iterations));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("output"), this.output));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("tools"), this.tools));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("startTime"), this.startTime));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("endTime"), this.endTime));
        // toolCalls is listed only while its flag is set, matching containsKey and size.
        if ($toolCalls$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("toolCalls"), this.toolCalls));
        }
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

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
                // For toolCalls the answer comes from the presence flag, not from whether the
                // field is null.
                return $toolCalls$isPresent;
            case "id":
                return true;
            case "tools":
                return true;
            case "userMessage":
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        // The order matches entrySet and getKeys, so the nth value belongs to the nth key.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.id);
        values.add(this.userMessage);
        values.add(this.iterations);
        values.add(this.output);
        values.add(this.tools);
        values.add(this.startTime);
        values.add(this.endTime);
        // Skipped when absent, so values() has the same length as size() reports.
        if ($toolCalls$isPresent) {
            values.add(this.toolCalls);
        }
    }

    public int size() {
        int size = super.size();
        if ($toolCalls$isPresent) {
            size += 1;
        }
        // The seven fixed fields always count. With an empty inherited map the size is 7, or 8
        // once toolCalls is set.
        size += 7;
        return size;
    }

    public void clear() {
        // Always throws, because the seven fixed fields cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String bStrKey = ((BString) key).getValue();
        // Runs ahead of the switch, so it applies to every key, including the fixed names that
        // then throw.
        this.validateFreezeStatus();
        return (V) remove(bStrKey, key);
    }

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
                // Clearing the flag first makes the key absent from every view. A second removal
                // returns null and leaves the flag false.
                this.$toolCalls$isPresent = false;
                ArrayValue toolCallsAsType = this.toolCalls;
                this.toolCalls = null;
                return toolCallsAsType;
            case "id":
                // Every field except toolCalls throws on removal and keeps its value.
                throw new UnsupportedOperationException();
            case "tools":
                throw new UnsupportedOperationException();
            case "userMessage":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The BString array sized to the set makes toArray return a BString[], which is cast to
        // K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("id"));
        keys.add(StringUtils.fromString("userMessage"));
        keys.add(StringUtils.fromString("iterations"));
        keys.add(StringUtils.fromString("output"));
        keys.add(StringUtils.fromString("tools"));
        keys.add(StringUtils.fromString("startTime"));
        keys.add(StringUtils.fromString("endTime"));
        // Added only while present, so the key array has exactly size() entries.
        if ($toolCalls$isPresent) {
            keys.add(StringUtils.fromString("toolCalls"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the inherited implementation unchanged.
        super.populateInitialValues(initialValues);
    }

	
	/**
	 * These fields back the fixed keys and start null. toolCalls is meaningful only while its flag
	 * is true.
	 */
	BString id;
    MapValue userMessage;
    ArrayValue iterations;
    Object output;
    ArrayValue tools;
    Object startTime;
    Object endTime;
    ArrayValue toolCalls;
    // whether the optional "toolCalls" field has been set
    boolean $toolCalls$isPresent;

    public $RawTrace(TypedescValue type) {
        // Both constructors only forward the type to MapValueImpl, so toolCalls starts absent
        // because its flag defaults to false.
        super(type);
    }

    public $RawTrace(Type type) {
        super(type);
    }
}
