/*
 * Stores a map value's two required entries, "indices" and "values", as ArrayValue fields, and
 * routes any other key to the inherited MapValueImpl storage. get, putValue, containsKey and
 * remove switch on the key's text. entrySet, values and getKeys emit indices then values ahead of
 * the base map's entries, and size adds a fixed 2. Neither field can be removed, and both are
 * reported present even before any put.
 */
package ballerina.ai._1.values;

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

public final class SparseVectorReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both fields start null but count as present from construction; there is no presence flag for
     * either.
     */
    ArrayValue indices;
    ArrayValue values;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so any other key type throws ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "values":
                return values;
            case "indices":
                return indices;
            default:
                break;
        }

        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "values":
                ArrayValue oldValues = values;
                // Casting to ArrayValue means a non-array value throws ClassCastException and the
                // field is left unchanged; the old array is returned.
                values = (ArrayValue) value;
                return oldValues;
            case "indices":
                ArrayValue oldIndices = indices;
                indices = (ArrayValue) value;
                return oldIndices;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The field entries, indices then values, come before base-map entries; this order differs
        // from the switch order in get, but it is the one every view uses.
        LinkedHashSet entrySet = new LinkedHashSet();

        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("indices"), indices));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("values"), values));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyRef) {
        // Both names answer true without checking whether a value was ever put.
        switch (key) {
            case "values":
                return true;
            case "indices":
                return true;
            default:
                break;
        }

        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        // This local list shadows the values field inside this method, and it is filled first by
        // the helper and then by the base map.
        List values = new ArrayList();

        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(indices);
        // The parameter named values shadows the field, so this.values is needed to append the
        // stored array rather than the collection itself.
        values.add(this.values);
    }

    @Override
    public int size() {
        int size = super.size();
        // The fixed 2 covers the two fields. Example: with three extra keys, 3 + 2 gives 5.
        return size + 2;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it precedes the refusal of field removals as
        // well as base-map removals.
        validateFreezeStatus();

        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String key, Object keyRef) {

        switch (key) {
            // record fields.
            case "values":
                // Required fields can't be dropped, so removal of either name throws.
                throw new UnsupportedOperationException();
            case "indices":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyRef);
        }
    }

    public K[] getKeys() {

        LinkedHashSet keys = new LinkedHashSet();
        // Indices and values come first, then base-map keys, matching entrySet, before being
        // copied into a BString array.
        getKeys(keys);
        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("indices"));
        keys.add(StringUtils.fromString("values"));
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors delegate the type to MapValueImpl; the two arrays stay null until put.
     */
    public SparseVectorReadonly(TypedescValue type) {
        super(type);
    }

    public SparseVectorReadonly(Type type) {
        super(type);
    }
}
