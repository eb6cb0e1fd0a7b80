/*
 * Keeps a Ballerina map's "params" entry in a MapValue field and leaves every other key to the
 * inherited MapValueImpl storage. Each key-based call casts the key to BString and switches on its
 * string value. "params" reads or writes the field, and other keys go to the superclass with the
 * original key object. The entrySet, values, getKeys and size views list "params" first and then
 * the base contents. The key cannot be removed or cleared, so it counts as present even while the
 * field is null.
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

public final class ParamsMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the "params" value. It is declared as MapValue, but putValue only lets a MapValueImpl
     * or null into it.
     */
    MapValue params;

    @Override
    public V get(Object obj) {
        // Any key that is not a BString throws ClassCastException here.
        return (V) get(((BString) obj).getValue(), obj);
    }

    public Object get(String key, Object accessKey) {
        switch (key) {
            case "params":
                return this.params;
            default:
                return super.get(accessKey);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String key, Object accessKey, Object value) {
        switch (key) {
            case "params":
                MapValue oldValue = this.params;
                // The cast is to MapValueImpl rather than the declared MapValue type, so a
                // non-null value must be a MapValueImpl or a ClassCastException is thrown.
                this.params = (MapValueImpl) value;
                return oldValue;
            default:
                return super.putValue((K) accessKey, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // Adding the field entry first keeps "params" ahead of the base entries in the
        // insertion-ordered set.
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("params"), this.params));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object accessKey) {
        switch (key) {
            case "params":
                // Answers true even when the field is still null.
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
        values.add(this.params);
    }

    @Override
    public int size() {
        int size = super.size();
        // Counts the fixed key. For example, a base map holding 4 entries reports 5.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {

        String fieldName = ((BString) key).getValue();
        // validateFreezeStatus runs before the key is matched, so removing "params" also goes
        // through the base check first.
        super.validateFreezeStatus();
        return (V)remove(fieldName,key);
    }

    protected Object remove(String key, Object accessKey) {
        switch (key) {
            case "params":
                throw new UnsupportedOperationException();
            default:
                return super.remove(accessKey);
        }
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys are copied into a BString array, so a key of any other runtime type would raise
        // ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("params"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates directly to MapValueImpl.
        super.populateInitialValues(initialValues);
    }

    public ParamsMap(TypedescValue type) {
        super(type);
    }

    public ParamsMap(Type type) {
        super(type);
    }
}
