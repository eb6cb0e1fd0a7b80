/*
 * Backs a Ballerina map value whose single fixed key, parsedOutput, is held in a map-typed field,
 * while any other key uses the inherited MapValueImpl storage. Each key-based method converts the
 * BString key to a Java String and dispatches on it. parsedOutput always counts as present, even
 * while null. It is listed before the inherited entries in entrySet, values and getKeys. It cannot
 * be removed, and clear always throws.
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
import java.util.Map;
import java.util.Set;

public final  class  ParsedOutputValue <K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The field is null until parsedOutput is first put, because the constructors leave it unset.
     */
    MapValue parsedOutput;

    @SuppressWarnings("unchecked")
    @Override
    public  V get(Object key) {
        // A key that is not a BString throws ClassCastException at this cast.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String lookupKey, Object key) {

        switch (lookupKey) {
        case "parsedOutput" :
            // getStringValue is not overridden here, so string reads for this key go through the
            // inherited method.
            return parsedOutput;
        }
        return super.get(key);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected  V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String lookupKey, Object key, Object value) {

        switch (lookupKey) {
        case "parsedOutput" :
            Object oldVal = parsedOutput;
            // The field is declared as MapValue, but the value is cast to MapValueImpl. Any other
            // value throws ClassCastException before the field changes, and the previous value is
            // returned.
            parsedOutput = (MapValueImpl) value;
            return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }



    @Override
    public  Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        // The parsedOutput entry always comes first, even when its value is null, followed by the
        // inherited entries.
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("parsedOutput"), parsedOutput));
    }



    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String lookupKey, Object key) {

        switch (lookupKey) {
        case "parsedOutput" :
            // Reports true even before any put, which matches size and entrySet, where
            // parsedOutput is always included.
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
        values.add((V) parsedOutput);
    }




    @Override
    public int size() {
        int size = super.size();

        // The fixed key is always counted. For example, with 2 extra keys, size is 2 + 1 = 3.
        size += 1;


        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because parsedOutput cannot be removed.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String lookupKey = ((BString) key).getValue();
        // The freeze check comes before dispatch, so a frozen value fails there even for
        // parsedOutput.
        super.validateFreezeStatus();
        return (V) remove(lookupKey, key);
    }

    protected Object remove(String lookupKey, Object key) {

        switch (lookupKey) {
        case "parsedOutput" :
            // parsedOutput cannot be removed. Other keys are removed from the inherited storage
            // and return its result.
            throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }



    @SuppressWarnings("unchecked")
    public K[] getKeys() {

        // The key array lists parsedOutput first, then the inherited keys, built as BString[] and
        // cast to K[].
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<BString>) super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {
        keys.add(StringUtils.fromString("parsedOutput"));
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Initial entries are handled entirely by the inherited implementation, with no
        // field-specific handling here.
        super.populateInitialValues(initialValues);
    }


    //constructors


    public ParsedOutputValue(TypedescValue type) { super(type); }

    /**
     * Each constructor only passes the type to MapValueImpl, so parsedOutput starts as null.
     */
    public ParsedOutputValue(Type type) { super(type); }

}
