/*
 * Represents a record value as a map whose six known keys (executionId, query, instruction,
 * executionSteps, context, history) are held in typed Java fields, while any other key goes to the
 * inherited map storage. Each map operation takes a BString key and switches on its string value.
 * A known name is served from its field; any other name is passed to the superclass. As a result,
 * reads, writes, membership checks, size and iteration all see the fields first and the extra
 * entries after them. The six fields always count as present: putValue can replace them, but they
 * can never be removed, and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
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

public final class $ExecutionProgress<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing fields for the fixed keys. As Java fields they start out null until putValue stores
     * a value, and get returns them even while they are still null.
     */
    BString executionId;

    BString query;

    BString instruction;

    ArrayValue executionSteps;

    BObject context;

    ArrayValue history;

    /**
     * The key must be a BString. A key of any other type fails the cast with a ClassCastException
     * before any lookup happens.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * A known name returns its field directly. Any other name uses the original key object for the
     * inherited lookup, not the unwrapped string.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "executionId" :
                return executionId;
            case "query" :
                return query;
            case "instruction" :
                return instruction;
            case "executionSteps" :
                return executionSteps;
            case "context" :
                return context;
            case "history" :
                return history;
        }
        return super.get(key);
    }

    /**
     * Only the three string-typed fields are answered directly here. Every other key goes through
     * get, and the result is cast to BString, so the value stored under that key must be a string.
     */
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "executionId":
                return executionId;
            case "query":
                return query;
            case "instruction":
                return instruction;
        }
        return (BString) this.get(key);
    }

    /**
     * Unwraps the BString key so the switch below can choose a field by name. The original key
     * object is still passed along for the inherited put.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each case swaps in the new value and returns the previous one, as Map.put does. For example,
     * storing a second query returns the first one, and the very first store returns null. The
     * casts require executionSteps and history to be ArrayValue and context to be a BObject.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "executionSteps":
                ArrayValue originalExecutionSteps = executionSteps;
                executionSteps = (ArrayValue) value;
                return originalExecutionSteps;
            case "executionId":
                BString originalExecutionId = executionId;
                executionId = (BString) value;
                return originalExecutionId;
            case "query":
                BString originalQuery = query;
                query = (BString) value;
                return originalQuery;
            case "instruction":
                BString originalInstruction = instruction;
                instruction = (BString) value;
                return originalInstruction;
            case "history":
                ArrayValue originalHistory = history;
                history = (ArrayValue) value;
                return originalHistory;
            case "context":
                BObject originalContext = context;
                context = (BObject) value;
                return originalContext;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh insertion-ordered set: the six field entries come first in fixed order,
     * followed by the inherited entries. The entries are AbstractMap.SimpleEntry copies, so
     * calling setValue on one does not write back into the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("executionId"), (V) executionId));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("query"), (V) query));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("instruction"), (V) instruction));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("executionSteps"), (V) executionSteps));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("context"), (V) context));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("history"), (V) history));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "executionId":
                return true;
            case "query":
                return true;
            case "instruction":
                return true;
            case "executionSteps":
                return true;
            case "context":
                return true;
            case "history":
                return true;
        }
        return super.containsKey(key);
    }

    /**
     * Works like entrySet. The six field values are listed first, including any that are still
     * null, followed by the inherited values.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection valueList) {
        valueList.add(executionId);
        valueList.add(query);
        valueList.add(instruction);
        valueList.add(executionSteps);
        valueList.add(context);
        valueList.add(history);
    }

    /**
     * Every fixed field always counts, so six is added to the number of extra entries. For
     * example, two extra keys give a size of eight.
     */
    @Override
    public int size() {
        int size = super.size();
        size = size + 6;
        return size;
    }

    /**
     * Clearing is refused because the fixed fields have no absent state. Extra keys can only be
     * removed one at a time through remove.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the field name is examined, so its check applies to fixed
     * and extra keys alike.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * Any fixed name throws UnsupportedOperationException, so only keys outside the six ever reach
     * the inherited remove.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "executionSteps":
                throw new UnsupportedOperationException();
            case "executionId":
                throw new UnsupportedOperationException();
            case "query":
                throw new UnsupportedOperationException();
            case "instruction":
                throw new UnsupportedOperationException();
            case "history":
                throw new UnsupportedOperationException();
            case "context":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Returns the keys as a BString array, with the six fixed names first in declaration order and
     * the inherited keys after them.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("executionId"));
        keys.add((K) StringUtils.fromString("query"));
        keys.add((K) StringUtils.fromString("instruction"));
        keys.add((K) StringUtils.fromString("executionSteps"));
        keys.add((K) StringUtils.fromString("context"));
        keys.add((K) StringUtils.fromString("history"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the inherited map. Every field stays null until a
     * value is put.
     */
    public $ExecutionProgress(TypedescValue type) {
        super(type);
    }

    public $ExecutionProgress(Type type) {
        super(type);
    }
}
