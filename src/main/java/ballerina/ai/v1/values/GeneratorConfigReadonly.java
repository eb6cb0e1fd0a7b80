/*
 * Backs a map value that keeps one optional key, "retryConfig", in a field with a presence flag
 * and stores every other key in the inherited map storage. Each lookup, write, membership test and
 * removal casts the key to BString, checks for "retryConfig" and otherwise defers to the
 * superclass. With no required fields, a map where retryConfig was never set behaves like the
 * plain inherited map. Views are rebuilt per call, with retryConfig first when present.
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

/**
 * Immutable MapValue specialized implementation for {@link GeneratorConfigReadonly}.
 */
public final class GeneratorConfigReadonly<K, V> extends  MapValueImpl<K, V> implements  MapValue<K, V> {

    MapValue retryConfig;
    /**
     * Raised by putValue and lowered by remove; all reads and views check it.
     */
    boolean retryConfigPresent;

    /**
     * A key of any type other than BString throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "retryConfig":
                // Unset and explicitly null both read as null here; containsKey is the way to
                // distinguish them.
                if (!this.retryConfigPresent) {
                    return null;
                }
                return this.retryConfig;
            default:
                break;
        }

        return super.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous retryConfig, or null on first assignment; other keys are handled by the
     * superclass.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "retryConfig":
                MapValue oldValue = this.retryConfig;
                // The value must be a MapValueImpl, or null, which still marks the field present;
                // other types throw on the cast.
                this.retryConfig = (MapValueImpl) value;
                this.retryConfigPresent = true;
                return oldValue;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // New set per call; when retryConfig is unset it holds only the inherited entries.
        LinkedHashSet<Map.Entry<K, V>> copy = new LinkedHashSet<>();
        addEntry(copy);
        copy.addAll(super.entrySet());
        return copy;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> copy) {

        if (this.retryConfigPresent) {
            copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, MapValue>(
                    StringUtils.fromString("retryConfig"), this.retryConfig));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "retryConfig":
                return this.retryConfigPresent;
            default:
                break;
        }

        return super.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        // Fresh list in entrySet order, so its length equals size.
        List<Object> list = new ArrayList<>();
        values(list);
        list.addAll((Collection<? extends Object>) super.values());
        return (Collection<V>) list;
    }

    private void values(Collection<Object> list) {

        if (this.retryConfigPresent) {
            list.add((V) this.retryConfig);
        }

    }

    @Override
    public int size() {

        // For example, retryConfig set plus two inherited keys gives 2 + 1 = 3.
        int size = super.size();

        if (this.retryConfigPresent) {
            size += 1;
        }

        // No always-present fields, so nothing fixed is added.
        size += 0;

        return size;
    }

    @Override
    public void clear() {
        // clear throws whatever the map holds.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // Runs the inherited freeze-status check before the field or its flag is touched.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "retryConfig":
                // Removal returns the old retryConfig, or null if it was already absent.
                this.retryConfigPresent = false;
                MapValue value = this.retryConfig;
                this.retryConfig = null;
                return value;
            default:
                break;
        }

        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // retryConfig comes first if set, then the inherited keys in LinkedHashSet order.
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<? extends BString>) super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {

        if (this.retryConfigPresent) {
            keys.add(StringUtils.fromString("retryConfig"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public GeneratorConfigReadonly(TypedescValue type) {
        super(type);
    }

    public GeneratorConfigReadonly(Type type) {
        super(type);
    }
}
