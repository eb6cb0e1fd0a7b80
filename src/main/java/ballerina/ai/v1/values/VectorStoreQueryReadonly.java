/*
 * Exposes a query record as a Ballerina map with two optional fields, embedding and filters, and
 * one required integer field, topK. These are held in Java fields, while any other key stays in
 * the inherited MapValueImpl storage. Each optional field is paired with a presence flag that
 * putValue sets and remove clears. The get, containsKey, size, entrySet, values and getKeys
 * methods all consult that flag, so an absent optional field is left out rather than reported as
 * null. topK is always present and cannot be removed, and clear is refused.
 */
package ballerina.ai.v1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class VectorStoreQueryReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object embedding;
    /**
     * The presence flag tells an unset embedding apart from one explicitly set to null;
     * containsKey, size and the views read the flag rather than the value.
     */
    boolean embeddingPresent;
    MapValue filters;
    boolean filtersPresent;
    /**
     * topK is a primitive long, written through TypeChecker.anyToInt and boxed to Long on read.
     */
    long topK;

    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }
    
    public Object get(String name, Object key) {
        switch (name) {
            case "embedding":
                // An absent field and a field stored as null both read as null here; containsKey
                // is the way to tell them apart.
                if (!this.embeddingPresent) {
                    return null;
                }
                return this.embedding;
            case "filters":
                if (!this.filtersPresent) {
                    return null;
                }
                return this.filters;
            case "topK":
                return this.topK;
        }
        return super.get(key);
    }
    
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "topK":
                return (Long) this.topK;
        }
        return (Long) this.get(key);
    }
    
    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "topK":
                return this.topK;
        }
        // For keys other than topK, the looked-up value is converted with TypeChecker.anyToInt.
        return TypeChecker.anyToInt(this.get(key));
    }
    
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }
    
    /**
     * Writing an optional field marks it present, even with a null value, and returns what it held
     * before; a first write returns null.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "embedding":
                Object old_embedding = this.embedding;
                this.embedding = value;
                this.embeddingPresent = true;
                return old_embedding;
            case "filters":
                MapValue old_filters = this.filters;
                // The value is cast to MapValueImpl, so a filters value of any other class fails
                // with ClassCastException.
                this.filters = (MapValueImpl) value;
                this.filtersPresent = true;
                return old_filters;
            case "topK":
                Long old_topK = (Long) this.topK;
                this.topK = TypeChecker.anyToInt(value);
                return old_topK;
        }
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    /**
     * Optional entries are added only when present, followed by topK, so the order is embedding,
     * filters, topK, then the inherited entries.
     */
    private void addEntry(LinkedHashSet set) {
        if (this.embeddingPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("embedding"), this.embedding));
        }
        if (this.filtersPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("filters"), this.filters));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("topK"), (Long) this.topK));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "embedding":
                return this.embeddingPresent;
            case "filters":
                return this.filtersPresent;
            case "topK":
                return true;
        }
        return super.containsKey(key);
    }
    
    @Override
    public Collection<V> values() {
        Collection collection = new ArrayList();
        this.values(collection);
        collection.addAll(super.values());
        return (Collection<V>) collection;
    }
    
    private void values(Collection collection) {
        if (this.embeddingPresent) {
            collection.add(this.embedding);
        }
        if (this.filtersPresent) {
            collection.add(this.filters);
        }
        collection.add((Long) this.topK);
    }
    
    @Override
    public int size() {
        // Counts the inherited entries plus topK and each present optional field; with only
        // filters set and an empty inherited map, the size is 0 + 1 + 1 = 2.
        int count = super.size();
        if (this.embeddingPresent) {
            ++count;
        }
        if (this.filtersPresent) {
            ++count;
        }
        ++count;
        return count;
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before any field is touched, so if it throws, the presence flags
        // stay unchanged.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }
    
    protected Object remove(String name, Object key) {
        switch (name) {
            case "embedding": {
                // Clearing the flag and nulling the field return the key to its unset state; for
                // example, after embedding is removed, get returns null, containsKey returns false
                // and size drops by one.
                this.embeddingPresent = false;
                Object value = this.embedding;
                this.embedding = null;
                return value;
            }
            case "filters": {
                this.filtersPresent = false;
                MapValue value = this.filters;
                this.filters = null;
                return value;
            }
            case "topK":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }
    
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        if (this.embeddingPresent) {
            set.add(StringUtils.fromString("embedding"));
        }
        if (this.filtersPresent) {
            set.add(StringUtils.fromString("filters"));
        }
        set.add(StringUtils.fromString("topK"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * The constructors only pass the type to MapValueImpl; both flags start false and topK at 0,
     * so only topK appears until an optional field is written.
     */
    public VectorStoreQueryReadonly(TypedescValue type) {
        super(type);
    }
    
    public VectorStoreQueryReadonly(Type type) {
        super(type);
    }
}
