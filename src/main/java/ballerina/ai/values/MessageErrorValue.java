/*
 * Backs a Ballerina map value with a required string key, message, and an optional string key,
 * cause, both held in BString fields, while other keys use the inherited MapValueImpl storage. The
 * causePresent flag decides whether cause exists. get, containsKey, entrySet, values, size and
 * getKeys all consult it. Writing cause sets the flag and removing cause clears it. Message is
 * always present and cannot be removed, and clear always throws.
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

public final  class  MessageErrorValue <K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString message;
    BString cause;
    // whether the optional "cause" field is currently set
    boolean causePresent;

    @SuppressWarnings("unchecked")
    @Override
    public  V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String lookupKey, Object key) {

        switch (lookupKey) {
        case "cause" :
            // When cause is absent this returns null right away, so the key "cause" never reaches
            // the inherited storage.
            if (!causePresent) { return null; }
            return cause;
        case "message" :
            return message;
        }
        return super.get(key);
    }


    /**
     * Only message is read directly. A "cause" lookup goes through get, so it returns null while
     * cause is absent.
     */
    @Override
    public BString getStringValue(BString key) {

        switch (key.getValue()) {
        case "message" :
            return message;
        }
        return (BString) get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected  V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String lookupKey, Object key, Object value) {

        switch (lookupKey) {
        case "cause" :
            Object oldVal = cause;
            cause = (BString)value;

            // The flag is set even when the value put is null. A null cause then still counts as
            // present in containsKey, size and entrySet.
            causePresent = true;
            return oldVal;

        case "message" :
            oldVal = message;
            message = (BString)value;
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
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("message"), message));

        // The message entry is always added first, and the cause entry is added only while the
        // flag is set.
        if (causePresent) {
            entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("cause"), cause));
        }
    }



    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String lookupKey, Object key) {

        switch (lookupKey) {
        case "cause" :
            // Presence of cause follows the flag and not the field, so a cause set to null still
            // returns true.
            return causePresent;
        case "message" :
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
        values.add((V) message);
        if (causePresent) {
            values.add((V) cause);
        }
    }




    @Override
    public int size() {
        int size = super.size();
        // For example, with message, a set cause and no extra keys, size is 1 + 1 = 2. After
        // removing cause, size is 1.
        if (causePresent) {
            size += 1;
        }
        size += 1;

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String lookupKey = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(lookupKey, key);
    }

    protected Object remove(String lookupKey, Object key) {

        switch (lookupKey) {
        case "cause" :
            // Removing cause is allowed: the flag is cleared and the field is set to null, and the
            // previous value is returned. If cause was never set, this returns null and cause
            // stays absent.
            causePresent = false;
            Object removedVal = cause;
            cause = null;
            return removedVal;
        case "message" :
            // Message is required, so removing it throws instead of clearing the field.
            throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }



    @SuppressWarnings("unchecked")
    public K[] getKeys() {

        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<BString>) super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {
        keys.add(StringUtils.fromString("message"));
        // The cause key is listed only while it is present, so the array length always matches
        // size when there are no extra keys.
        if (causePresent) {
            keys.add(StringUtils.fromString("cause"));
        }
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    //constructors


    public MessageErrorValue(TypedescValue type) { super(type); }

    /**
     * Each constructor only passes the type on. causePresent starts false, so a new value has no
     * cause and a null message.
     */
    public MessageErrorValue(Type type) { super(type); }

}
