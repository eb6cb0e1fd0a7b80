/*
 * Stores the "name" and "arguments" entries of a Ballerina map in two typed fields, a BString and
 * a MapValue, and leaves every other key to the inherited MapValueImpl storage. Each key-based
 * call casts the key to BString and switches on its string value. The two fixed keys go to their
 * fields, and any other key goes to the superclass with the original key object. The views and
 * size list "name", then "arguments", then the base contents. Neither fixed key can be removed, so
 * both count as present even when their fields are null.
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

public final class ToolCallMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the "name" value. It is null until a put on "name" assigns it.
     */
    BString name;
    /**
     * Holds the "arguments" value. It is declared as MapValue, but putValue only accepts a
     * MapValueImpl or null.
     */
    MapValue arguments;

    @Override
    public V get(Object obj) {
        // A key of any type other than BString throws ClassCastException at this cast.
        return (V) get(((BString) obj).getValue(), obj);
    }

    public Object get(String key, Object accessKey) {
        switch (key) {
            case "name":
                return this.name;
            case "arguments":
                return this.arguments;
            default:
                return super.get(accessKey);
        }
    }

    @Override
    public BString getStringValue(BString fieldName) {
        // "name" is returned straight from the field. Every other key goes through get and is cast
        // to BString, so a non-null "arguments" value, which is a map, fails that cast.
        switch (fieldName.getValue()) {
            case "name":
                return this.name;
            default:
                return (BString)get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String key, Object accessKey, Object value) {
        switch (key) {
            case "name":
                BString oldName = this.name;
                // A non-null value that is not a BString throws ClassCastException, and the field
                // is left unchanged.
                this.name = (BString) value;
                return oldName;
            case "arguments":
                MapValue oldArguments = this.arguments;
                // The cast is to MapValueImpl, so a non-null value of any other type throws
                // ClassCastException.
                this.arguments = (MapValueImpl) value;
                return oldArguments;
            default:
                return super.putValue((K) accessKey, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The two field entries are added first, "name" then "arguments", and LinkedHashSet keeps
        // that order ahead of the base entries.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("arguments"), this.arguments));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object accessKey) {
        switch (key) {
            case "name":
                // Both fixed keys report true regardless of whether their fields are null.
                return true;
            case "arguments":
                return true;
            default:
                return super.containsKey(accessKey);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.name);
        values.add(this.arguments);
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds two for the fixed keys. For example, 3 base entries give a size of 5.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {

        String fieldName = ((BString) key).getValue();
        // The base freeze check runs before the key switch, so it applies even when the key is one
        // of the fixed keys.
        super.validateFreezeStatus();
        return (V)remove(fieldName,key);
    }

    protected Object remove(String key, Object accessKey) {
        switch (key) {
            case "name":
                throw new UnsupportedOperationException();
            case "arguments":
                throw new UnsupportedOperationException();
            default:
                return super.remove(accessKey);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Produces "name", then "arguments", then the base keys. A key that is not a BString would
        // raise ArrayStoreException in the BString array.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("arguments"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Hands the entries to MapValueImpl unchanged.
        super.populateInitialValues(initialValues);
    }

    public ToolCallMap(TypedescValue type) {
        super(type);
    }

    public ToolCallMap(Type type) {
        super(type);
    }
}
