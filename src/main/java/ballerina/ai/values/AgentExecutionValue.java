/*
 * Backs a Ballerina map value with eight fixed keys (id, userMessage, iterations, tools,
 * startTime, endTime, output, toolCalls) stored in Java fields, while every other key falls
 * through to the inherited MapValueImpl storage. Each key-based method turns the BString key into
 * a Java String and switches on it, so fixed keys use field access and other keys use the
 * superclass. The fixed keys always count as present: size, containsKey, entrySet, values and
 * getKeys include them even when a field is null. They are listed first, in a fixed order, before
 * any inherited entries. Fixed keys cannot be removed, and clear always throws.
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

public final  class  AgentExecutionValue <K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * These fields start as null because neither constructor assigns them, and they stay null
     * until a put for their key.
     */
    BString id;
    MapValue userMessage;
    ArrayValue iterations;
    ArrayValue tools;
    ArrayValue startTime;
    ArrayValue endTime;
    MapValue output;
    /**
     * toolCalls is typed Object and stored without a cast, so any value is accepted for that key.
     * The other seven fields are cast in putValue, so a value of the wrong type throws
     * ClassCastException.
     */
    Object toolCalls;

    @SuppressWarnings("unchecked")
    @Override
    public  V get(Object key) {
        // Keys must be BString; any other key type throws ClassCastException on this cast before
        // the lookup happens.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String lookupKey, Object key) {

        switch (lookupKey) {
        case "startTime" :
            return startTime;
        case "iterations" :
            return iterations;
        case "endTime" :
            return endTime;
        case "output" :
            return output;
        case "toolCalls" :
            return toolCalls;
        case "id" :
            return id;
        case "tools" :
            return tools;
        case "userMessage" :
            return userMessage;
        }
        // Only names outside the eight fixed keys reach the inherited storage, so a fixed key is
        // never looked up there.
        return super.get(key);
    }


    /**
     * Only id is read straight from its field here. Other keys go through get and are cast to
     * BString, so a fixed key holding an array or map throws ClassCastException.
     */
    @Override
    public BString getStringValue(BString key) {

        switch (key.getValue()) {
        case "id" :
            return id;
        }
        return (BString) get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected  V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each case returns the field's previous value, which is null on the first write, so callers
     * get the same old-value result that an inherited put returns.
     */
    protected Object putValue(String lookupKey, Object key, Object value) {

        switch (lookupKey) {
        case "startTime" :
            Object oldVal = startTime;
            startTime = (ArrayValue)value;
            return oldVal;

        case "iterations" :
            oldVal = iterations;
            iterations = (ArrayValue)value;
            return oldVal;

        case "endTime" :
            oldVal = endTime;
            endTime = (ArrayValue)value;
            return oldVal;

        case "output" :
            oldVal = output;
            // output and userMessage are declared as MapValue but cast to MapValueImpl, so a map
            // value of any other implementation is rejected with ClassCastException.
            output = (MapValueImpl) value;
            return oldVal;

        case "toolCalls" :
            oldVal = toolCalls;
            toolCalls = value;
            return oldVal;

        case "id" :
            oldVal = id;
            id = (BString)value;
            return oldVal;

        case "tools" :
            oldVal = tools;
            tools = (ArrayValue)value;
            return oldVal;

        case "userMessage" :
            oldVal = userMessage;
            userMessage = (MapValueImpl) value;
            return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }



    @Override
    public  Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps the eight fixed entries first, in declaration order from id to
        // toolCalls, ahead of the inherited entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("userMessage"), userMessage));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("iterations"), iterations));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), tools));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("startTime"), startTime));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("endTime"), endTime));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("output"), output));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("toolCalls"), toolCalls));

    }



    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Fixed keys report true even while their field is null, which matches size and entrySet,
     * where they are always included.
     */
    public boolean containsKey(String lookupKey, Object key) {

        switch (lookupKey) {
        case "startTime" :
            return true;
        case "iterations" :
            return true;
        case "endTime" :
            return true;
        case "output" :
            return true;
        case "toolCalls" :
            return true;
        case "id" :
            return true;
        case "tools" :
            return true;
        case "userMessage" :
            return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection<V> values) {
        values.add((V) id);
        values.add((V) userMessage);
        values.add((V) iterations);
        values.add((V) tools);
        values.add((V) startTime);
        values.add((V) endTime);
        values.add((V) output);
        values.add((V) toolCalls);
    }




    @Override
    public int size() {
        int size = super.size();

        // The eight fixed fields are always counted. For example, a value with 3 extra keys
        // reports 3 + 8 = 11, and a new value reports 8.
        size += 8;


        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because the fixed fields cannot be removed, so emptying the map is
        // not possible.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String lookupKey = ((BString) key).getValue();
        // The freeze check runs before the key is dispatched, so a frozen value fails there even
        // for a fixed key.
        super.validateFreezeStatus();
        return (V) remove(lookupKey, key);
    }

    protected Object remove(String lookupKey, Object key) {

        // All eight fixed keys throw UnsupportedOperationException, and only other keys are
        // removed from the inherited storage.
        switch (lookupKey) {
        case "startTime" :
            throw new UnsupportedOperationException();
        case "iterations" :
            throw new UnsupportedOperationException();
        case "endTime" :
            throw new UnsupportedOperationException();
        case "output" :
            throw new UnsupportedOperationException();
        case "toolCalls" :
            throw new UnsupportedOperationException();
        case "id" :
            throw new UnsupportedOperationException();
        case "tools" :
            throw new UnsupportedOperationException();
        case "userMessage" :
            throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }



    @SuppressWarnings("unchecked")
    public K[] getKeys() {

        // The fixed keys come first, followed by the inherited keys. The array is built as
        // BString[] and then cast to K[].
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<BString>) super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {
        keys.add(StringUtils.fromString("id"));
        keys.add(StringUtils.fromString("userMessage"));
        keys.add(StringUtils.fromString("iterations"));
        keys.add(StringUtils.fromString("tools"));
        keys.add(StringUtils.fromString("startTime"));
        keys.add(StringUtils.fromString("endTime"));
        keys.add(StringUtils.fromString("output"));
        keys.add(StringUtils.fromString("toolCalls"));
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    //constructors


    public AgentExecutionValue(TypedescValue type) { super(type); }

    /**
     * Both constructors only pass the type on to MapValueImpl.
     */
    public AgentExecutionValue(Type type) { super(type); }

}
