/*
 * Backs a Ballerina map value whose record type declares no fields, so each operation delegates to
 * the inherited MapValueImpl storage after casting the key to BString. A key of another type fails
 * with ClassCastException. Keys can be removed one at a time, but clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Value of an anonymous record type with no declared fields; every entry lives in the
 * underlying map.
 */
public final class PassThroughMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        // With no cases in the switch, every name goes to the inherited lookup; a null key fails
        // at getValue.
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        }
        return super.get(key);
    }

    @Override 
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        }
        return super.putValue(key, value);
    }

    /**
     * Returns a new LinkedHashSet copy of the inherited entries, so changing the set does not
     * change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.addAll(super.values());
        return values;
    }

    /**
     * No declared fields add to the count, so this equals the inherited entry count.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }

    /**
     * Always throws UnsupportedOperationException, even for an empty map.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        }
        validateFreezeStatus();
        return super.remove(key);
    }

    /**
     * Copies the inherited keys into a BString array; a key that is not a BString would raise
     * ArrayStoreException.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keysSet = new LinkedHashSet<>();
        keysSet.addAll(super.keySet());
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public PassThroughMap(TypedescValue type) {
        super(type);
    }


    public PassThroughMap(Type type) {
        super(type);
    }

}
