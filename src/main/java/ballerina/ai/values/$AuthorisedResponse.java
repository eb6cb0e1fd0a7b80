/*
 * Implements a map-backed record with two fixed fields held in Java fields: flowId, typed as
 * BString, and authenticators, which accepts any value. All other keys go to the inherited
 * MapValueImpl storage. Each keyed operation casts the key to BString and switches on its text,
 * and only names outside the two fixed ones reach the superclass. Views list flowId, then
 * authenticators, then inherited entries. Both fixed fields always count as present, can be
 * reassigned but never removed, and clear always throws.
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

public final class $AuthorisedResponse<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /* fields */
    BString flowId;

    /**
     * Untyped, so putValue stores whatever it is given without a cast, including null.
     */
    Object authenticators;

    /* access */
    @Override
    public V get(Object key) {
        // A non-BString key fails the cast with ClassCastException before any lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "flowId":
                return this.flowId;
            case "authenticators":
                return this.authenticators;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Only flowId is handled here; authenticators falls through to get and the BString cast,
        // so a non-string value stored there makes this call throw ClassCastException.
        switch (key.getValue()) {
            case "flowId":
                return this.flowId;
        }
        return (BString) this.get(key);
    }

    /* assignment */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the old value, as Map.put does. For flowId the cast runs first, so a non-BString
     * value throws and leaves the field unchanged; authenticators takes the value as is.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        Object oldValue;
        switch (fieldName) {
            case "flowId":
                BString flowIdNew = (BString) value;
                oldValue = this.flowId;
                this.flowId = flowIdNew;
                return oldValue;
            case "authenticators":
                Object authenticatorsNew = value;
                oldValue = this.authenticators;
                this.authenticators = authenticatorsNew;
                return oldValue;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The insertion order of the LinkedHashSet puts flowId first, then authenticators, then
        // inherited entries; the set is a fresh snapshot, so edits to it do not reach the fields.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }


    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("flowId"), this.flowId));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("authenticators"), this.authenticators));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        // Both names report true even when their fields are null, since presence here is fixed by
        // the record shape rather than by a stored value.
        switch (fieldName) {
            case "flowId":
                return true;
            case "authenticators":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add(flowId);
        list.add(authenticators);
    }

    @Override
    public int size() {
        // Both fixed fields are always counted, so an instance with one extra key reports 3.
        return 2 + super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // Runs before the switch, so the freeze check also guards the fixed names, which throw
        // afterwards anyway.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "flowId":
                throw new UnsupportedOperationException();
            case "authenticators":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The result is backed by a BString[], so an inherited key that is not a BString makes
        // toArray throw ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        entries.add((K) StringUtils.fromString("flowId"));
        entries.add((K) StringUtils.fromString("authenticators"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $AuthorisedResponse(TypedescValue type) {
        super(type);
    }

    public $AuthorisedResponse(Type type) {
        super(type);
    }

}
