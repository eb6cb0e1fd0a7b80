/*
 * A map value with two BString fields: "url", always reported present, and "description", guarded
 * by a presence flag. All other keys fall through to the inherited map. Each call switches on the
 * key's string to choose between a field and the superclass. getStringValue reads "url" directly.
 * Views list url, then description if present, then the inherited entries.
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

public final class $Server<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Counted as present from construction. Until it is put, it is null, and get, getStringValue
     * and entrySet return that null as the value.
     */
    BString url;
    BString description;
    /**
     * Presence flag for description. It is set by put and cleared by remove.
     */
    boolean $description$isPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "url":
                return url;
            case "description":
                if (!$description$isPresent) {
                    return null;
                }
                return description;
        }
        return super.get($key);
    }
    
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "url":
                // Shortcut for "url". Other keys go through get and are cast to BString, so a
                // value of another type raises ClassCastException and an absent key gives null.
                return url;
        }
        return (BString)get(key);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }
    
    protected Object putValue(String $fieldName, Object $key, Object $value) {
        switch($fieldName) {
            case "url":
                BString $oldUrl$ = url;
                // A value that is not a BString fails this cast and leaves the previous url in
                // place.
                url = (BString) $value;
                return $oldUrl$;
            case "description":
                BString $oldDescription$ = description;
                // The cast comes before the flag is set, so a failed cast leaves description's
                // presence unchanged. A successful put of null marks it present.
                description = (BString) $value;
                $description$isPresent = true;
                return $oldDescription$;
        }
        // Keys other than url and description are handled wholly by the superclass.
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
        // url is added unconditionally, even while it is still null.
        $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("url"), url));
        if ($description$isPresent) {
            $entries$.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String $fieldName, Object $key) {
        switch ($fieldName) {
            case "url":
                // url is always present, consistent with the fixed 1 in size.
                return true;
            case "description":
                return $description$isPresent;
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
        (($values$)).add((V) url);
        // The order is url, then description if present, then the inherited values, matching
        // entrySet and getKeys.
        if ($description$isPresent) {
            (($values$)).add((V) description);
        }
    }

    @Override
    public int size() {
        int $size$ = super.size();
        if ($description$isPresent) {
            $size$ += 1;
        }
        // The leading 1 counts url. Example: with description present and one inherited key, the
        // result is 1 + (1 + 1) = 3.
        return 1 + $size$;
    }

    @Override
    public void clear() {
        // Clearing is refused because url can never be removed.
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
            case "url":
                // url cannot be removed. The freeze check in remove(Object) has already run.
                throw new UnsupportedOperationException();
            case "description":
                $description$isPresent = false;
                Object $oldValue$ = description;
                // The field is reset to null, so an absent description always holds null and
                // removing it twice returns null.
                description = null;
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
        // The key order matches entrySet and values.
        $keys$.add(StringUtils.fromString("url"));
        if ($description$isPresent) {
            $keys$.add(StringUtils.fromString("description"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Server(TypedescValue typedesc) {
        super(typedesc);
    }

    public $Server(Type type) {
        super(type);
    }
}
