/*
 * Represents a record with four known keys as a map. steps, iterations and toolCalls are always
 * present, while answer is optional and tracked by the answerPresent flag. Any other key is kept
 * in the inherited map storage. Each operation switches on the string value of the BString key,
 * and the flag decides whether answer appears in get, containsKey, iteration, values, keys and
 * size. Storing answer sets the flag, and removing answer clears it. The three required fields
 * cannot be removed, and clear is refused.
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

public final class $ExecutionTrace<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ArrayValue steps;

    BString answer;

    /**
     * Marks whether answer is part of the record. It can be true while answer is null, if null was
     * stored explicitly, so this flag, not the value, decides presence.
     */
    boolean answerPresent;

    ArrayValue iterations;

    ArrayValue toolCalls;

    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * For answer, a null result can mean either that the key is absent or that it holds null.
     * containsKey tells the two cases apart.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "steps" :
                return steps;
            case "answer" :
                if (!this.answerPresent) {
                    return null;
                }
                return answer;
            case "iterations" :
                return iterations;
            case "toolCalls" :
                return toolCalls;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each case returns the replaced value. For answer, the flag is set even when the stored value
     * is null, so putting null still makes the key present.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "steps":
                ArrayValue originalSteps = steps;
                steps = (ArrayValue) value;
                return originalSteps;
            case "answer":
                BString originalAnswer = answer;
                answer = (BString) value;
                answerPresent = true;
                return originalAnswer;
            case "iterations":
                ArrayValue originalIterations = iterations;
                iterations = (ArrayValue) value;
                return originalIterations;
            case "toolCalls":
                ArrayValue originalToolCalls = toolCalls;
                toolCalls = (ArrayValue) value;
                return originalToolCalls;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds answer only while it is present, keeping the order steps, answer, iterations,
     * toolCalls, followed by the inherited entries.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("steps"), (V) steps));
        if (answerPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("answer"), (V) answer));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("iterations"), (V) iterations));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("toolCalls"), (V) toolCalls));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * Only answer depends on the flag. The other three fixed names are always reported as present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "steps":
                return true;
            case "answer":
                return this.answerPresent;
            case "iterations":
                return true;
            case "toolCalls":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Skips answer when it is absent, so the values list lines up with the entry set and the key
     * array.
     */
    private void values(Collection valueList) {
        valueList.add(steps);
        if (answerPresent) {
            valueList.add(answer);
        }
        valueList.add(iterations);
        valueList.add(toolCalls);
    }

    /**
     * Counts three for the required fields, plus one if answer is present, plus the extra entries.
     * For example, with answer set and one extra key the size is 3 + 1 + 1 = 5.
     */
    @Override
    public int size() {
        int size = super.size();
        if (answerPresent) {
            size = size + 1;
        }
        size = size + 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before any field is matched, including answer.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * answer is the only fixed key that can be removed. Removing it clears the flag, nulls the
     * field and returns the old value, which is null if the key was already absent. The other
     * three throw UnsupportedOperationException.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "steps":
                throw new UnsupportedOperationException();
            case "answer":
                this.answerPresent = false;
                BString value = answer;
                answer = null;
                return value;
            case "iterations":
                throw new UnsupportedOperationException();
            case "toolCalls":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Builds the key array in the same order as entrySet, leaving out answer while it is absent.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("steps"));
        if (answerPresent) {
            keys.add((K) StringUtils.fromString("answer"));
        }
        keys.add((K) StringUtils.fromString("iterations"));
        keys.add((K) StringUtils.fromString("toolCalls"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ExecutionTrace(TypedescValue type) {
        super(type);
    }

    public $ExecutionTrace(Type type) {
        super(type);
    }
}
