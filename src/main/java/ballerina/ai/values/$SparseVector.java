/*
 * A map value with two required array fields, "indices" and "values", both stored directly and
 * both always reported present. Neither has a presence flag. Any other key is kept by the
 * inherited map. Access switches on the key's string, and views list indices, then values, then
 * the inherited entries.
 */
package ballerina.ai.values;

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

public final class $SparseVector<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ArrayValue indices;
    /**
     * This field shares its name with the values() method. Inside the private values(Collection)
     * overload, the bare name refers to this field.
     */
    ArrayValue values;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // A non-BString key fails this cast with ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "indices":
                // Until it is put, the field is null and is returned as null, even though
                // containsKey reports the key as present.
                return indices;
            case "values":
                return values;
        }
        return super.get($key);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }
    
    protected Object putValue(String $fieldName, Object $key, Object $value) {
        switch($fieldName) {
            case "indices":
                ArrayValue $oldIndices$ = indices;
                // A value that is not an ArrayValue fails this cast and leaves the field as it
                // was.
                indices = (ArrayValue) $value;
                return $oldIndices$;
            case "values":
                ArrayValue $oldValues$ = values;
                values = (ArrayValue) $value;
                return $oldValues$;
        }
        // Only keys other than the two array fields reach the inherited store.
        return super.putValue((K) $key, (V) $value);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> $entries$ = new LinkedHashSet<>();
        addEntry($entries$);
        $entries$.addAll(super.entrySet());
        return $entries$;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> $entries$) {
        // Both entries are added unconditionally, even while the fields are null.
        $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("indices"), indices));
        $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("values"), values));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "indices":
                // Both keys always report present, matching the fixed 2 in size.
                return true;
            case "values":
                return true;
        }
        return super.containsKey($key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        List<V> $values$ = new ArrayList<>();
        values($values$);
        $values$.addAll(super.values());
        return $values$;
    }

    /**
     * The field named values is added here, not the result of the values() method.
     */
    @SuppressWarnings("unchecked")
    private void values(Collection $values$) {
        (($values$)).add((V) indices);
        (($values$)).add((V) values);
    }

    @Override
    public int size() {
        int $size$ = super.size();
        // The leading 2 counts the two array fields. Example: with no inherited keys, the result
        // is 2; with three inherited keys, it is 5.
        return 2 + $size$;
    }

    @Override
    public void clear() {
        // Clearing is refused because neither array field can be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        final String $fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it applies even for the two keys that then
        // throw.
        super.validateFreezeStatus();
        return (V) remove($fieldName, key);
    }

    protected Object remove(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "indices":
                // Both array fields are fixed. Removing either one throws instead of nulling the
                // field.
                throw new UnsupportedOperationException();
            case "values":
                throw new UnsupportedOperationException();
        }
        return super.remove($key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet $keys$ = new LinkedHashSet<>();
        getKeys($keys$);
        $keys$.addAll(super.keySet());
        // The keys are collected into BString[], with the two array keys first, followed by the
        // inherited keys.
        return (K[]) $keys$.toArray(new BString[$keys$.size()]);
    }

    private void getKeys(LinkedHashSet<BString> $keys$) {
        $keys$.add(StringUtils.fromString("indices"));
        $keys$.add(StringUtils.fromString("values"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $SparseVector(TypedescValue typedesc) {
        super(typedesc);
    }

    /**
     * Neither constructor sets the fields, so indices and values start as null until they are put.
     */
    public $SparseVector(Type type) {
        super(type);
    }
}
