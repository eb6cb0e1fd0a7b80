/*
 * Keeps the record's parsedOutput field in a dedicated Java field, and leaves every other key to
 * the parent MapValueImpl. Each map operation takes the string value of the BString key and
 * switches on it. The key parsedOutput is answered from the field, and any other key goes to the
 * parent with the original key object. The entrySet, values and getKeys views list parsedOutput
 * first and then the parent's contents.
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

public final class ParsedOutputRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Starts as null, yet size, containsKey and every view count it from construction on.
     */
    MapValue parsedOutput;

    public V get(Object key) {
        // Keys must be BString, or this cast throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * The second argument is the original key, passed unchanged to the parent for every name
     * except parsedOutput.
     */
    public Object get(String key, Object newValue) {
        switch (key) {
            case "parsedOutput":
                return this.parsedOutput;
        }
        return super.get(newValue);
    }

    protected V putValue(K key, V newValue) {
        return (V) putValue(((BString) key).getValue(), key, newValue);
    }

    protected Object putValue(String key, Object fieldName, Object newValue) {
        switch (key) {
            case "parsedOutput":
                MapValue oldVal = this.parsedOutput;
                // Only a MapValueImpl or null fits this cast. The previous value is returned, as
                // Map.put does.
                this.parsedOutput = (MapValueImpl) newValue;
                return oldVal;
        }
        return super.putValue((K) fieldName, (V) newValue);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, so adding or removing entries in it leaves the record
        // unchanged.
        LinkedHashSet<Entry<K, V>> entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("parsedOutput"), this.parsedOutput));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object newValue) {
        switch (key) {
            case "parsedOutput":
                // True even while the field still holds null.
                return true;
        }
        return super.containsKey(newValue);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.parsedOutput);
    }

    public int size() {
        // For example, with two other keys in the parent, this returns 3.
        return super.size() + 1;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it covers parsedOutput and other keys alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String key, Object newValue) {
        switch (key) {
            case "parsedOutput":
                throw new UnsupportedOperationException();
        }
        return super.remove(newValue);
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // Every parent key must be a BString, or storing it in this array throws
        // ArrayStoreException.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("parsedOutput"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ParsedOutputRecordValue(TypedescValue type) {
        super(type);
    }

    public ParsedOutputRecordValue(Type type) {
        super(type);
    }
}
