/*
 * Backs a Ballerina map value with eight fixed entries held in Java fields: id, userMessage,
 * iterations, output, toolCalls, tools, startTime and endTime; any other key is stored by the
 * inherited MapValueImpl. Every operation switches on the key's string form to route to a field or
 * to the inherited map. Seven of the fields always count as present and cannot be removed.
 * toolCalls is optional, tracked by toolCallsPresent, which put sets and remove clears. entrySet,
 * values and getKeys all list fields in one fixed order, followed by inherited entries.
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

public final class $Trace<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString id;
    MapValue userMessage;
    ArrayValue iterations;
    Object output;
    ArrayValue toolCalls;
    /**
     * Guards toolCalls: while false, the key is absent from get, containsKey, size and every
     * enumeration.
     */
    boolean toolCallsPresent;
    ArrayValue tools;
    /**
     * startTime and endTime hold array values, not scalars; putValue casts to ArrayValue for both.
     */
    ArrayValue startTime;
    ArrayValue endTime;

    /**
     * Casts the key to BString, so any other key type throws ClassCastException; the original key
     * is kept for the inherited fallback.
     */
    public V get(Object key) {
        return (V) this.get(((BString)key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return this.startTime;
            case "endTime":
                return this.endTime;
            case "iterations":
                return this.iterations;
            case "output":
                return this.output;
            case "toolCalls":
                // An absent toolCalls and a present null both read as null here; only containsKey
                // separates them.
                if (this.toolCallsPresent) {
                    return this.toolCalls;
                } else {
                    return null;
                }
            case "id":
                return this.id;
            case "tools":
                return this.tools;
            case "userMessage":
                return this.userMessage;
            default:
                return super.get(key);
        }
    }

    /**
     * Only id is read from its field directly; every other key goes through get, with the result
     * cast to BString.
     */
    public BString getStringValue(BString key) {
        switch(key.getValue()) {
            case "id":
                return this.id;
            default:
                return (BString)this.get(key);
        }
    }

    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Each case returns the previous field value as Map.put does, and the new value is cast to the
     * field's type: ArrayValue for the array fields, MapValueImpl for userMessage, BString for id,
     * and no cast for output.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {
        switch (fieldName) {
            case "startTime":
                Object startTime = this.startTime;
                this.startTime = (ArrayValue) newValue;
                return startTime;
            case "endTime":
                Object endTime = this.endTime;
                this.endTime = (ArrayValue) newValue;
                return endTime;
            case "iterations":
                Object iterations = this.iterations;
                this.iterations = (ArrayValue) newValue;
                return iterations;
            case "output":
                Object output = this.output;
                this.output = newValue;
                return output;
            case "toolCalls":
                Object toolCalls = this.toolCalls;
                this.toolCalls = (ArrayValue) newValue;
                // The flag is set even for a null value, so toolCalls then counts as present in
                // size and enumeration.
                this.toolCallsPresent = true;
                return toolCalls;
            case "id":
                Object id = this.id;
                this.id = (BString) newValue;
                return id;
            case "tools":
                Object tools = this.tools;
                this.tools = (ArrayValue) newValue;
                return tools;
            case "userMessage":
                Object userMessage = this.userMessage;
                this.userMessage = (MapValueImpl) newValue;
                return userMessage;
            default:
                return super.putValue((K) key, (V) newValue);
        }
    }

    /**
     * The LinkedHashSet keeps the order id, userMessage, iterations, output, toolCalls when
     * present, tools, startTime, endTime, and then the inherited entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), this.id));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("userMessage"), this.userMessage));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("iterations"), this.iterations));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("output"), this.output));
        if (toolCallsPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("toolCalls"), this.toolCalls));
        }
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), this.tools));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("startTime"), this.startTime));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("endTime"), this.endTime));
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * Each fixed field except toolCalls answers true whether or not it was ever set, so a true
     * result does not imply a non-null value.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                return true;
            case "endTime":
                return true;
            case "iterations":
                return true;
            case "output":
                return true;
            case "toolCalls":
                return this.toolCallsPresent;
            case "id":
                return true;
            case "tools":
                return true;
            case "userMessage":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    /**
     * Appends values in the same order as addEntry and getKeys, so positions line up across the
     * enumeration methods.
     */
    private void values(Collection collection) {
        ((List)collection).add((V) this.id);
        ((List)collection).add((V) this.userMessage);
        ((List)collection).add((V) this.iterations);
        ((List)collection).add((V) this.output);
        if (toolCallsPresent) {
            ((List)collection).add((V) this.toolCalls);
        }
        ((List)collection).add((V) this.tools);
        ((List)collection).add((V) this.startTime);
        ((List)collection).add((V) this.endTime);
    }

    /**
     * Adds the seven always-present fields and one for toolCalls when flagged to the inherited
     * count; with no extra keys and toolCalls present the result is 0 + 1 + 7 = 8, and 7 when it
     * is absent.
     */
    public int size() {
        int size = super.size();
        if (toolCallsPresent) {
            ++size;
        }

        size += 7;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The inherited freeze-status check runs before the field switch, so it covers fixed and
     * inherited keys alike.
     */
    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        super.validateFreezeStatus();
       return (V) this.remove(fieldName, key);
    }

    /**
     * toolCalls is the only fixed field that can be removed; the others throw
     * UnsupportedOperationException, and unknown keys are removed from the inherited map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "startTime":
                throw new UnsupportedOperationException();
            case "endTime":
                throw new UnsupportedOperationException();
            case "iterations":
                throw new UnsupportedOperationException();
            case "output":
                throw new UnsupportedOperationException();
            case "toolCalls":
                // Clearing the flag takes toolCalls out of size and enumeration; the old array is
                // returned and the field is nulled.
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
                return super.remove(key);
        }
    }

    /**
     * Collects the fixed keys first, then inherited ones, and returns them as a BString array cast
     * to K[]; with toolCalls absent and no extra keys the array has seven elements.
     */
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("id"));
        set.add(StringUtils.fromString("userMessage"));
        set.add(StringUtils.fromString("iterations"));
        set.add(StringUtils.fromString("output"));
        if (toolCallsPresent) {
            set.add(StringUtils.fromString("toolCalls"));
        }
        set.add(StringUtils.fromString("tools"));
        set.add(StringUtils.fromString("startTime"));
        set.add(StringUtils.fromString("endTime"));
    }

    /**
     * Delegates unchanged to the inherited implementation.
     */
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Trace(TypedescValue type) {
        super(type);
    }

    public $Trace(Type type) {
        super(type);
    }

}
