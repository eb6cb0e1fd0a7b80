/*
 * Backs a map value whose required "tools" key and optional "serviceUrl" key are stored in typed
 * fields, while every other key lives in the inherited map storage. Each map method casts the key
 * to BString and switches on its text, answering for the two field keys and otherwise delegating
 * to the superclass. The serviceUrl field has its own presence flag, so being unset differs from
 * holding null. The entrySet, values and getKeys views are built fresh on each call as serviceUrl
 * if present, then tools, then the inherited entries.
 */
package ballerina.ai.v1.values;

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

/**
 * Immutable MapValue specialized implementation for {@link HttpApiSpecificationReadonly}.
 */
public final class HttpApiSpecificationReadonly<K, V> extends  MapValueImpl<K, V> implements  MapValue<K, V> {

    BString serviceUrl;
    /**
     * Turned on by putValue and off by remove; containsKey, size and the views rely on it.
     */
    boolean serviceUrlPresent;

    /**
     * Always reported present, even while it still holds its default null.
     */
    ArrayValue tools;

    /**
     * Passing a key that is not a BString throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                // An unset serviceUrl reads as null, just like one stored as null; containsKey
                // tells them apart.
                if (!this.serviceUrlPresent) {
                    return null;
                }
                return this.serviceUrl;
            case "tools":
                return this.tools;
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
     * Returns whatever the field held before, null the first time; unrecognised keys go to the
     * superclass.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "serviceUrl":
                BString oldValue = this.serviceUrl;
                // Needs a BString or null; either marks serviceUrl present.
                this.serviceUrl = (BString) value;
                this.serviceUrlPresent = true;
                return oldValue;
            case "tools":
                ArrayValue oldValueArrayValue = this.tools;
                // A value that is not an ArrayValue fails this cast.
                this.tools = (ArrayValue) value;
                return oldValueArrayValue;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The set is rebuilt per call, so edits to it never reach this map.
        LinkedHashSet<Map.Entry<K, V>> copy = new LinkedHashSet<>();
        addEntry(copy);
        copy.addAll(super.entrySet());
        return copy;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> copy) {

        if (this.serviceUrlPresent) {
            copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, BString>(
                    StringUtils.fromString("serviceUrl"), this.serviceUrl));
        }

        copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, ArrayValue>(
                    StringUtils.fromString("tools"), this.tools));

    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * tools answers true unconditionally; serviceUrl answers with its flag.
     */
    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "serviceUrl":
                return this.serviceUrlPresent;
            case "tools":
                return true;
            default:
                break;
        }

        return super.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        // Values follow the entrySet order and skip serviceUrl while it is unset, so the count
        // equals size.
        List<Object> list = new ArrayList<>();
        values(list);
        list.addAll((Collection<? extends Object>) super.values());
        return (Collection<V>) list;
    }

    private void values(Collection<Object> list) {

        if (this.serviceUrlPresent) {
            list.add((V) this.serviceUrl);
        }

        list.add((V) this.tools);

    }

    @Override
    public int size() {

        // For example, serviceUrl unset and one inherited key gives 1 + 0 + 1 = 2.
        int size = super.size();

        if (this.serviceUrlPresent) {
            size += 1;
        }

        // Counts tools, the single always-present field.
        size += 1;

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze-status check runs first, so a throwing check leaves serviceUrl and
        // its flag unchanged.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                // Removing serviceUrl clears the flag and the field and returns the old value,
                // which is null when it was already absent.
                this.serviceUrlPresent = false;
                BString value = this.serviceUrl;
                this.serviceUrl = null;
                return value;
            case "tools":
                // tools is required and cannot be removed.
                throw new UnsupportedOperationException();
            default:
                break;
        }

        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // serviceUrl comes first when present, then tools, then the inherited keys, in
        // LinkedHashSet insertion order.
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<? extends BString>) super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {

        if (this.serviceUrlPresent) {
            keys.add(StringUtils.fromString("serviceUrl"));
        }

        keys.add(StringUtils.fromString("tools"));

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public HttpApiSpecificationReadonly(TypedescValue type) {
        super(type);
    }

    public HttpApiSpecificationReadonly(Type type) {
        super(type);
    }
}
