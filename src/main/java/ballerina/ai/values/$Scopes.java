/*
 * A map value that stores the key "scopes" in a Java field with a presence flag and keeps all
 * other keys in the inherited map. Every access casts the key to BString, switches on its string,
 * and either handles "scopes" locally or forwards to the superclass. Views are built fresh on each
 * call with "scopes" first when present.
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

public final class $Scopes<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Value of "scopes". It holds null whenever the flag below is false, and a stored null looks
     * the same through get.
     */
    Object scopes;
    /**
     * Presence flag for "scopes". It is the only source of truth for containsKey, size and the
     * views.
     */
    boolean $scopes$isPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // A key that is not a BString fails this cast with ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "scopes":
                if (!$scopes$isPresent) {
                    return null;
                }
                return scopes;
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
            case "scopes":
                Object $oldValue$ = scopes;
                scopes = $value;
                // Any put marks the key present, including a put of null.
                $scopes$isPresent = true;
                return $oldValue$;
        }
        // Every other key bypasses the field and is stored by the superclass.
        return super.putValue((K) $key, (V) $value);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // The returned set is a copy. Editing it, or the SimpleEntry objects inside it, leaves
        // this map unchanged.
        LinkedHashSet<Map.Entry<K, V>> $entries$ = new LinkedHashSet<>();
        addEntry($entries$);
        $entries$.addAll(super.entrySet());
        return $entries$;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> $entries$) {
        if ($scopes$isPresent) {
            $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("scopes"), scopes));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "scopes":
                return $scopes$isPresent;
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
        // The order here matches entrySet and getKeys: the field value first, then the inherited
        // values.
        if ($scopes$isPresent) {
            (($values$)).add((V) scopes);
        }
    }

    @Override
    public int size() {
        int $size$ = super.size();
        if ($scopes$isPresent) {
            $size$ += 1;
        }
        // Example: with "scopes" absent and one inherited key, the result is 0 + 1 = 1; adding
        // "scopes" makes it 2.
        return 0 + $size$;
    }

    @Override
    public void clear() {
        // Clearing is refused, so keys must be removed one at a time.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        final String $fieldName = ((BString) key).getValue();
        // The freeze check comes first so that it also covers "scopes", whose removal never
        // reaches super.remove.
        super.validateFreezeStatus();
        return (V) remove($fieldName, key);
    }

    protected Object remove(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "scopes":
                $scopes$isPresent = false;
                Object $oldValue$ = scopes;
                // The old value is returned and the field reset to null, so removing an absent
                // "scopes" returns null.
                scopes = null;
                return $oldValue$;
        }
        return super.remove($key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet $keys$ = new LinkedHashSet<>();
        getKeys($keys$);
        $keys$.addAll(super.keySet());
        // The keys are collected into BString[], so each element is a BString whatever K is.
        return (K[]) $keys$.toArray(new BString[$keys$.size()]);
    }

    private void getKeys(LinkedHashSet<BString> $keys$) {
        if ($scopes$isPresent) {
            $keys$.add(StringUtils.fromString("scopes"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Scopes(TypedescValue typedesc) {
        super(typedesc);
    }

    public $Scopes(Type type) {
        super(type);
    }
}
