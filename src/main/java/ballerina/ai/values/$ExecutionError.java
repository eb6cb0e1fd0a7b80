/*
 * Holds a record with three required fields, llmResponse and error of any type and observation as
 * a string, in Java fields; other keys use the inherited MapValueImpl map. Each map operation
 * switches on the key's string form, handles the fields directly and delegates anything else to
 * the superclass. None of the fields has a presence flag: containsKey always reports them,
 * listings always include them in the order llmResponse, error, observation, and size always adds
 * 3. Removing a field or clearing the map throws.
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
import java.util.Set;

/**
 * The native implementation of the ExecutionError type in ballerina.
 *
 */
public final class $ExecutionError<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Untyped required field; putValue stores any value without a cast, and error below works the
     * same way.
     */
    Object llmResponse;

    Object error;

    /**
     * The only string-typed field, which is why it is the one getStringValue serves directly.
     */
    BString observation;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
        
    }

    public Object get (String fieldName, Object key) {
        switch (fieldName) {
            case "llmResponse" :
                return llmResponse; 
            case "error" :
                return error; 
            case "observation" :
                return (Object) observation; 
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue (BString key) {
        switch (key.getValue()) {
            case "observation" :
                return observation; 
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
        
    }

    /**
     * With no presence flags, each put swaps the field and returns its previous value, which is
     * null before the first put.
     */
    protected Object putValue (String fieldName, Object key, Object value) {

        switch (fieldName) {
            case "llmResponse" :
                Object oldLlmResponse = llmResponse;
                llmResponse = value;
                return oldLlmResponse;
            case "error" :
                Object oldError = error;
                error = value;
                return oldError;
            case "observation" :
                BString oldObservation = observation;
                observation = (BString) value;
                return oldObservation;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        LinkedHashSet<Entry<K,V>> set = new LinkedHashSet<>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet<Entry<K,V>> set) {
        // Fields are listed in a fixed order ahead of the superclass entries; values and getKeys
        // keep the same order.
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("llmResponse"), (V) llmResponse));
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("error"), (V) error));
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("observation"), (V) observation));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey (String key, Object keyRef) {
        switch (key) {
            case "llmResponse" :
                return true;
            case "error" :
                return true;
            case "observation" :
                return true;
        }
        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add((V) llmResponse);
        list.add((V) error);
        list.add((V) observation);
    }

    @Override
    public int size() {
        // The three fields always count: with two other keys in the superclass, the size is 2 + 3
        // = 5.
        int size = super.size();
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies to field names and to other keys
        // alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {

            // Every field is required, so removing any of them throws after the freeze check; only
            // other keys reach the superclass remove.
            case "llmResponse" :
                throw new UnsupportedOperationException();

            case "error" :
                throw new UnsupportedOperationException();

            case "observation" :
                throw new UnsupportedOperationException();

        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<>();
        getKeys(set);
        set.addAll(super.keySet());
        // The array is typed BString[], so every key, whether a field or inherited, must be a
        // BString.
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("llmResponse"));
        set.add((K) StringUtils.fromString("error"));
        set.add((K) StringUtils.fromString("observation"));
    }

     @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $ExecutionError(TypedescValue type) {
        super(type);
    }

    public $ExecutionError(Type type) {
        super(type);
    }
}
