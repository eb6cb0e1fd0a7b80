/*
 * Presents a record as a map while keeping the "name" and "arguments" keys in Java fields and
 * sending every other key to the inherited MapValueImpl storage. Each keyed call casts the key to
 * BString and switches on its text. Matching names read or write a field directly, and others fall
 * through with the original key. The entrySet, values and getKeys views are rebuilt per call with
 * name and arguments first, and size adds two to the inherited count.
 */
package ballerina.ai.v1.values;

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

// Record value whose "name" and "arguments" fields are held directly; other keys go to the underlying map.
public final class NameArgumentsRecordB<K, V> extends MapValueImpl<K, V>
                                            implements MapValue<K, V> {

    /**
     * Both fields start null because the constructors do not set them, yet containsKey reports
     * both keys present from the start.
     */
    BString name;
    MapValue arguments;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with ClassCastException before any lookup.
        return (V) get(((BString)key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                return arguments;
            case "name":
                return name;
            default:
                // Names other than the two fields use the original key against the inherited map.
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch ((key).getValue()) {
            case "name":
                return name;
            default:
                // Only "name" is read straight from the field; any other key goes through get, and
                // the result is cast to BString.
                return (BString) get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Returns the old field value; "arguments" must be a MapValueImpl and "name" a BString, or the
     * cast throws before the field is overwritten.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "arguments":
                Object oldValue = this.arguments;
                this.arguments = (MapValueImpl)value;
                return oldValue;
            case "name":
                oldValue = this.name;
                this.name = (BString)value;
                return oldValue;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Built new on each call, so edits to the returned set do not reach this value; name and
        // arguments always come before inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), name));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("arguments"), arguments));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                return true;
            case "name":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(name);
        // Null fields are added as null elements, so the list length always matches size.
        values.add(arguments);
    }

    @Override
    public int size() {
        int size = super.size();
        // With two inherited entries the result is 2 + 2 = 4.
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        // The freeze check precedes the field-name test, so it covers every key.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                // Fixed fields cannot be removed; only inherited keys reach super.remove.
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys come out as a BString array ordered name, arguments, then inherited keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("arguments"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
       super.populateInitialValues(initialValues);
    }

    public NameArgumentsRecordB(TypedescValue type) {
        super(type);
    }

    public NameArgumentsRecordB(Type type) {
        super(type);
    }
}
