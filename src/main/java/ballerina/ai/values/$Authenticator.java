/*
 * Implements a map-backed record whose one fixed field, authenticatorId, lives in a Java field,
 * while every other key is kept in the inherited MapValueImpl storage. Each keyed operation casts
 * the key to BString and switches on its text: authenticatorId is served from the field, and any
 * other name goes to the superclass with the untouched key. The views entrySet, values, getKeys
 * and size list the fixed field first, then the inherited contents. The field can be reassigned
 * but not removed, and clear always throws.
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

public final class $Authenticator<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /* fields */
    BString authenticatorId;

    /* access */
    @Override
    public V get(Object key) {
        // Because of the BString cast, a key of any other type throws ClassCastException instead
        // of reading as absent.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticatorId":
                return this.authenticatorId;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "authenticatorId":
                return this.authenticatorId;
        }
        // Any other name goes through get and is cast to BString, so a stored non-string value
        // makes this throw.
        return (BString) this.get(key);
    }

    /* assignment */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous value, as Map.put does; a non-BString value fails the cast before the
     * field changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        Object oldValue;
        switch (fieldName) {
            case "authenticatorId":
                BString authenticatorIdNew = (BString) value;
                oldValue = this.authenticatorId;
                this.authenticatorId = authenticatorIdNew;
                return oldValue;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new LinkedHashSet is built on each call and keeps the fixed entry ahead of the
        // inherited ones; adding to the returned set does not change this map.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }


    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("authenticatorId"), this.authenticatorId));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticatorId":
                // True whatever the value, even null, because the field is part of the record
                // shape.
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
        list.add(authenticatorId);
    }

    @Override
    public int size() {
        // The fixed field always counts, so an instance with no other keys reports 1.
        return 1 + super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the name is examined, so it applies to the fixed field as
        // well, which then throws.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticatorId":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is a BString[], so every key, fixed or inherited, must be a BString; a key of
        // any other type makes toArray throw ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> entries) {
        entries.add((K) StringUtils.fromString("authenticatorId"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $Authenticator(TypedescValue type) {
        super(type);
    }

    public $Authenticator(Type type) {
        super(type);
    }
}
