/*
 * Implements a record-shaped map with exactly two required BString fields, "sessionId" and
 * "message", stored in Java fields. Any other key is passed to MapValueImpl. Each key-based method
 * casts the key to BString, switches on its text and otherwise calls the superclass method. The
 * map has no optional fields, so both fields are always listed and always counted, ahead of the
 * superclass entries.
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
import java.util.Map;
import java.util.Set;

public final class $ChatReqMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString sessionId;
    BString message;

    @Override
    public V get(Object key) {
        // Any key that is not a BString fails this cast with a ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "sessionId":
                return sessionId;
            case "message":
                return message;

        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Both fields are BString and answered here. Other keys go through get, and their result
        // is cast to BString, so they must hold a string or null.
        switch (key.getValue()) {
            case "sessionId":
                return sessionId;
            case "message":
                return message;

        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "sessionId":
                BString oldSessionId = this.sessionId;
                // The value must be a BString or null, or the cast throws; the previous value is
                // returned.
                this.sessionId = (BString) value;
                return oldSessionId;
            case "message":
                BString oldMessage = this.message;
                this.message = (BString) value;
                return oldMessage;

        }
        // Only keys other than the two fields reach superclass storage.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        // Both fields report present unconditionally, even while still null before any put.
        switch (fieldName) {
            case "sessionId":
                return true;
            case "message":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // sessionId and message come first in that order, followed by the superclass entries. The
        // SimpleEntry objects are detached from the fields.
        LinkedHashSet orderedValues = new LinkedHashSet();
        addEntry(orderedValues);
        orderedValues.addAll(super.entrySet());
        return orderedValues;
    }

    private void addEntry(LinkedHashSet orderedValues) {
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("sessionId"), sessionId));
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("message"), message));
    }

    @Override
    public Collection<V> values() {
        ArrayList list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add(sessionId);
        list.add(message);
    }

    @Override
    public int size() {
        // super.size() holds only the extra keys, so with none the result is 0 + 2 = 2, and with
        // three extras it is 5.
        int length = super.size();
        return length + 2;
    }

    @Override
    public void clear() {
        // Refused because both fields are required.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // Checked before the switch so the typed cases, which throw rather than reach
        // super.remove, still see the freeze check first.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            // Neither field can be removed; both throw UnsupportedOperationException.
            case "sessionId":
                throw new UnsupportedOperationException();
            case "message":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet orderedKeys = new LinkedHashSet();
        getKeys(orderedKeys);
        orderedKeys.addAll(super.keySet());
        // Returns a BString[] at runtime, with sessionId and message first.
        return (K[]) orderedKeys.toArray(new BString[orderedKeys.size()]);
    }

    private void getKeys(LinkedHashSet orderedKeys) {
        orderedKeys.add(StringUtils.fromString("sessionId"));
        orderedKeys.add(StringUtils.fromString("message"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ChatReqMessage(TypedescValue type) {
        super(type);
    }

    public $ChatReqMessage(Type type) {
        super(type);
    }
}
