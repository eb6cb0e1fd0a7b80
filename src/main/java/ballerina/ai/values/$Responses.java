/*
 * A map value that keeps the key "default" in a Java field with a presence flag and leaves every
 * other key to the inherited map. Each read, write, membership test and removal takes the key's
 * string and switches on it. "default" is handled locally and anything else is passed to the
 * superclass. The entry, value and key views are rebuilt on each call, listing "default" first
 * when present and then the inherited entries.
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

public final class $Responses<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the value of "default" and means something only while the flag below is true. Through
     * get, a stored null and an absent key both read as null.
     */
    Object default_;
    /**
     * Presence flag for "default". containsKey, size and the views test this flag, not the field,
     * so a null value still counts as present.
     */
    boolean $default$isPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Keys must be BString. Any other key type fails this cast with ClassCastException before
        // dispatch happens.
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "default":
                if (!$default$isPresent) {
                    return null;
                }
                return default_;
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
            case "default":
                Object $oldValue$ = default_;
                // The flag is set even when the value is null, so containsKey reports the key
                // while get returns null, the same as it does for an absent key.
                default_ = $value;
                $default$isPresent = true;
                return $oldValue$;
        }
        // Keys other than "default" never touch the field; they go to the inherited store
        // unchanged.
        return super.putValue((K) $key, (V) $value);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh LinkedHashSet keeps "default" ahead of the inherited entries. Changing the
        // returned set or its entries does not change this map.
        LinkedHashSet<Map.Entry<K, V>> $entries$ = new LinkedHashSet<>();
        addEntry($entries$);
        $entries$.addAll(super.entrySet());
        return $entries$;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> $entries$) {
        if ($default$isPresent) {
            $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("default"), default_));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "default":
                return $default$isPresent;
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

    @SuppressWarnings("unchecked")
    private void values(Collection $values$) {
        if ($default$isPresent) {
            (($values$)).add(default_);
        }
    }

    @Override
    public int size() {
        int $size$ = super.size();
        if ($default$isPresent) {
            $size$ += 1;
        }
        // Example: with "default" present and two inherited keys, the result is 2 + 1 = 3.
        return 0 + $size$;
    }

    @Override
    public void clear() {
        // Clearing is refused, so entries can only be dropped one key at a time through remove.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        final String $fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so removing "default", which bypasses
        // super.remove, is still subject to it.
        super.validateFreezeStatus();
        return (V) remove($fieldName, key);
    }

    protected Object remove(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "default":
                // The field is nulled so that an absent "default" always holds null. As a result,
                // removing it when it is already absent returns null.
                $default$isPresent = false;
                Object $oldValue$ = default_;
                default_ = null;
                return $oldValue$;
        }
        return super.remove($key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet $keys$ = new LinkedHashSet<>();
        getKeys($keys$);
        $keys$.addAll(super.keySet());
        // The array is built as BString[], so callers receive BString keys whatever K is.
        return (K[]) $keys$.toArray(new BString[$keys$.size()]);
    }

    private void getKeys(LinkedHashSet<BString> $keys$) {
        if ($default$isPresent) {
            $keys$.add(StringUtils.fromString("default"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Responses(TypedescValue typedesc) {
        super(typedesc);
    }

    public $Responses(Type type) {
        super(type);
    }
}
