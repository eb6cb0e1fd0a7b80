/*
 * Implements a record-shaped map with one required BString field, "message", stored in a Java
 * field. Other keys go to MapValueImpl. Each key-based method casts the key to BString and handles
 * "message" itself before delegating to the superclass. The field is always listed first and
 * always counted.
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

public final class $ChatRespMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString message;

    @Override
    public V get(Object key) {
        // A non-BString key fails this cast with a ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "message":
                return message;

        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Other keys go through get with the result cast to BString, so they must hold a string or
        // null.
        switch (key.getValue()) {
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
            case "message":
                BString oldMessage = this.message;
                // The value must be a BString or null; the old value is returned.
                this.message = (BString) value;
                return oldMessage;

        }
        // Unknown keys are kept in superclass storage, separate from the field.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            // The required field counts as present even before any put.
            case "message":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // message comes first, then superclass entries. The entry is a detached SimpleEntry.
        LinkedHashSet orderedValues = new LinkedHashSet();
        addEntry(orderedValues);
        orderedValues.addAll(super.entrySet());
        return orderedValues;
    }

    private void addEntry(LinkedHashSet orderedValues) {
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
        list.add(message);
    }

    @Override
    public int size() {
        // super.size() counts only extras, so with none the result is 1, and with two extras it is
        // 3.
        int length = super.size();
        return length + 1;
    }

    @Override
    public void clear() {
        // Refused because the required field cannot be cleared.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it also applies to "message", which throws
        // before reaching super.remove.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            // The required field is never removed; the call throws UnsupportedOperationException.
            case "message":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet orderedKeys = new LinkedHashSet();
        getKeys(orderedKeys);
        orderedKeys.addAll(super.keySet());
        // The runtime array type is BString[], with "message" first.
        return (K[]) orderedKeys.toArray(new BString[orderedKeys.size()]);
    }

    private void getKeys(LinkedHashSet orderedKeys) {
        orderedKeys.add(StringUtils.fromString("message"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ChatRespMessage(TypedescValue type) {
        super(type);
    }

    public $ChatRespMessage(Type type) {
        super(type);
    }
}
