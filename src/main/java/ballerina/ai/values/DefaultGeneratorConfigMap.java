/*
 * Backs a Ballerina map value whose record type declares no fields, so every read, write,
 * membership test, removal and listing goes straight to the inherited MapValueImpl storage. Each
 * key is cast to BString first, so a key of another type fails with ClassCastException. Single
 * keys can be removed, but clear is refused.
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
 * Value of the anonymous record type of {@code DEFAULT_GENERATOR_CONFIG}; it declares no fields
 * of its own, so every entry lives in the underlying map.
 */
public final class DefaultGeneratorConfigMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        // The switch has no cases, so every field name falls through to the inherited lookup; a
        // null key fails here when getValue is called.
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
     * Copies the inherited entries into a new LinkedHashSet, so adding to or removing from the
     * returned set leaves this map unchanged.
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
     * No declared fields add to the count, so the result equals the inherited entry count.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }

    /**
     * Clearing always throws UnsupportedOperationException, even when the map holds no entries.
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
     * Returns the inherited keys as a BString array; a key that is not a BString would raise
     * ArrayStoreException during toArray.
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


    public DefaultGeneratorConfigMap(TypedescValue type) {
        super(type);
    }


    public DefaultGeneratorConfigMap(Type type) {
        super(type);
    }

}
