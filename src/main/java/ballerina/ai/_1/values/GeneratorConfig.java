/*
 * Keeps an optional "retryConfig" entry in a Java field with a presence flag and routes every
 * other key to the inherited MapValueImpl storage. Each operation switches on the key's string
 * value, answers for "retryConfig" itself and delegates all other names. The entry exists only
 * after a put with that key and vanishes again after remove. Every lookup, count and view checks
 * the flag, so they agree with one another. With no retryConfig set, the map behaves like the
 * plain inherited map, except that clear is refused.
 */
package ballerina.ai._1.values;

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

public final class GeneratorConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Holds the nested map for "retryConfig"; its value has meaning only while retryConfigPresent
     * is true.
     */
    MapValue retryConfig;
    /**
     * Presence is tracked apart from null, so a put of null still makes the key a member.
     */
    boolean retryConfigPresent = false;

    public GeneratorConfig(TypedescValue type) {
        super(type);
    }

    public GeneratorConfig(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // Keys must be BString, or the cast throws ClassCastException before any lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "retryConfig":
                // An absent entry reads as null, the same as a missing key; containsKey separates
                // this from a stored null.
                if (!retryConfigPresent) {
                    return null;
                }
                return retryConfig;
            default:
                return super.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "retryConfig":
                MapValue oldValue = this.retryConfig;
                // The cast runs before the flag is set, so a value that is not a MapValueImpl
                // (null aside) throws and leaves the map unchanged.
                this.retryConfig = (MapValueImpl) value;
                this.retryConfigPresent = true;
                return oldValue;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // The entry is listed only when flagged, matching containsKey and size.
        if (retryConfigPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("retryConfig"), this.retryConfig));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "retryConfig":
                return retryConfigPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        if (retryConfigPresent) {
            values.add(this.retryConfig);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (retryConfigPresent) {
            size += 1;
        }
        // No required fields contribute, so the fixed part adds zero; e.g. retryConfig set plus
        // two other keys give 3.
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, even though the single field is optional.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the dispatch, so a frozen map is rejected before the flag or
        // the field is touched.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "retryConfig":
                // Clearing the flag and the field returns the map to its state before any put; the
                // old map is returned, or null if none was set.
                this.retryConfigPresent = false;
                MapValue old = this.retryConfig;
                this.retryConfig = null;
                return old;
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        // "retryConfig" comes first when present, then the inherited keys, returned as a BString
        // array.
        return ((LinkedHashSet<K>) keysSet).toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (retryConfigPresent) {
            keys.add(StringUtils.fromString("retryConfig"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates entirely to MapValueImpl.
        super.populateInitialValues(initialValues);
    }
}
