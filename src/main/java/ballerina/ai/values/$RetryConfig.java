/*
 * A map value with two field-backed keys: "count", kept as a primitive long and always reported
 * present, and "interval", a decimal guarded by a presence flag. Any other key lives in the
 * inherited map. Writes to the two fields convert the incoming value instead of casting it. Typed
 * integer getters read "count" directly, skipping the boxed get path. Views list "count", then
 * "interval" if present, then the inherited entries.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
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

public final class $RetryConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Always reported present. Before any put it holds Java's default 0, which get, entrySet and
     * values expose as a real value.
     */
    long count;
    DecimalValue interval;
    /**
     * Presence flag for interval. Any put of "interval" sets it and remove clears it.
     */
    boolean $interval$isPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "count":
                // The primitive is autoboxed to Long here.
                return count;
            case "interval":
                if (!$interval$isPresent) {
                    return null;
                }
                return interval;
        }
        return super.get($key);
    }
    
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "count":
                // Shortcut for "count". Other keys go through get and are cast to Long, so a
                // non-integer value raises ClassCastException and an absent key yields null.
                return count;
        }
        return (Long)get(key);
    }
    
    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "count":
                return count;
        }
        // For other keys, whatever get returns is converted by anyToInt instead of being cast.
        return TypeChecker.anyToInt(get(key));
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }
    
    protected Object putValue(String $fieldName, Object $key, Object $value) {
        switch($fieldName) {
            case "count":
                Long $oldCount$ = count;
                // Converting with anyToInt keeps the field a long whatever numeric form arrives.
                // The old value is returned boxed.
                count = TypeChecker.anyToInt($value);
                return $oldCount$;
            case "interval":
                DecimalValue $oldInterval$ = interval;
                // The flag is set only after anyToDecimal returns, so a conversion that throws
                // leaves the key's presence as it was.
                interval = TypeChecker.anyToDecimal($value);
                $interval$isPresent = true;
                return $oldInterval$;
        }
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
        // "count" is added unconditionally, ahead of "interval" and the inherited entries.
        $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("count"), count));
        if ($interval$isPresent) {
            $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("interval"), interval));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "count":
                // "count" is always present, matching its fixed slot in size and in every view.
                return true;
            case "interval":
                return $interval$isPresent;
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
        (($values$)).add((V)Long.valueOf(count));
        if ($interval$isPresent) {
            (($values$)).add((V) interval);
        }
    }

    @Override
    public int size() {
        int $size$ = super.size();
        if ($interval$isPresent) {
            $size$ += 1;
        }
        // The leading 1 counts "count". Example: with interval present and no inherited keys, the
        // result is 1 + (0 + 1) = 2.
        return 1 + $size$;
    }

    @Override
    public void clear() {
        // Clearing is refused because "count" can never be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        final String $fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove($fieldName, key);
    }

    protected Object remove(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "count":
                // "count" cannot be removed. The freeze check in remove(Object) has already run by
                // the time this throws.
                throw new UnsupportedOperationException();
            case "interval":
                $interval$isPresent = false;
                Object $oldValue$ = interval;
                // Nulling the field keeps the rule that an absent interval holds null, so a second
                // removal returns null.
                interval = null;
                return $oldValue$;
        }
        return super.remove($key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet $keys$ = new LinkedHashSet<>();
        getKeys($keys$);
        $keys$.addAll(super.keySet());
        return (K[]) $keys$.toArray(new BString[$keys$.size()]);
    }

    private void getKeys(LinkedHashSet<BString> $keys$) {
        // The key order matches entrySet and values: count, then interval, then the inherited
        // keys.
        $keys$.add(StringUtils.fromString("count"));
        if ($interval$isPresent) {
            $keys$.add(StringUtils.fromString("interval"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $RetryConfig(TypedescValue typedesc) {
        super(typedesc);
    }

    public $RetryConfig(Type type) {
        super(type);
    }
}
