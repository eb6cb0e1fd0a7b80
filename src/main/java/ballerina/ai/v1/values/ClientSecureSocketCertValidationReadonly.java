/*
 * Exposes a record with three fixed fields, type, cacheSize and cacheValidityPeriod, as a
 * Ballerina map. The three fields live in Java fields, while any other key lives in the inherited
 * MapValueImpl storage. Every map operation switches on the string value of the BString key and
 * either serves a fixed field or falls through to the superclass. The entrySet, values and getKeys
 * views list the fixed fields first, then the inherited entries. The fixed fields count as present
 * from construction and can be overwritten but not removed, and clear is refused.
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

public final class ClientSecureSocketCertValidationReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object type;
    /**
     * cacheSize and cacheValidityPeriod are primitive longs: writes pass through
     * TypeChecker.anyToInt, and reads box them to Long.
     */
    long cacheSize;
    long cacheValidityPeriod;
    
    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }
    
    public Object get(String name, Object key) {
        switch (name) {
            case "cacheValidityPeriod":
                return (Object) this.cacheValidityPeriod;
            case "cacheSize":
                return (Object) this.cacheSize;
            case "type":
                return this.type;
        }
        return super.get(key);
    }
    
    /**
     * The integer fields are returned boxed without a map lookup; other keys go through get, and
     * the result is cast to Long.
     */
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "cacheValidityPeriod":
                return (Long) this.cacheValidityPeriod;
            case "cacheSize":
                return (Long) this.cacheSize;
        }
        return (Long) this.get(key);
    }
    
    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "cacheValidityPeriod":
                return this.cacheValidityPeriod;
            case "cacheSize":
                return this.cacheSize;
        }
        return TypeChecker.anyToInt(this.get(key));
    }
    
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }
    
    /**
     * Each case returns the previous value; for example, putting 50 under cacheSize when it held
     * 10 stores 50 and returns 10 as a Long.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "cacheValidityPeriod":
                Long old_cacheValidityPeriod = (Long) this.cacheValidityPeriod;
                this.cacheValidityPeriod = TypeChecker.anyToInt(value);
                return (Object) old_cacheValidityPeriod;
            case "cacheSize":
                Long old_cacheSize = (Long) this.cacheSize;
                this.cacheSize = TypeChecker.anyToInt(value);
                return (Object) old_cacheSize;
            case "type":
                Object old_type = this.type;
                this.type = value;
                return old_type;
        }
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the fixed fields come first; the set is a new
        // copy, so changes to it do not reach this map.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cacheSize"), (Long) this.cacheSize));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cacheValidityPeriod"), (Long) this.cacheValidityPeriod));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "cacheValidityPeriod":
                return true;
            case "cacheSize":
                return true;
            case "type":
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
        collection.add(this.type);
        collection.add((Long) this.cacheSize);
        collection.add((Long) this.cacheValidityPeriod);
    }
    
    @Override
    public int size() {
        // The fixed fields are counted even when unset; with an empty inherited map the result is
        // 0 + 3 = 3.
        int count = super.size();
        ++count;
        ++count;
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
        // The inherited freeze check runs before dispatch, for fixed and other keys alike.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }
    
    /**
     * The fixed fields throw UnsupportedOperationException; only keys in the inherited storage can
     * be removed.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "cacheValidityPeriod":
                throw new UnsupportedOperationException();
            case "cacheSize":
                throw new UnsupportedOperationException();
            case "type":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }
    
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // Keys are copied into a BString array, so a non-BString key in the inherited map would
        // fail with ArrayStoreException.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("type"));
        set.add(StringUtils.fromString("cacheSize"));
        set.add(StringUtils.fromString("cacheValidityPeriod"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * The constructors only pass the type on to MapValueImpl; the fields start at null and 0 until
     * written.
     */
    public ClientSecureSocketCertValidationReadonly(TypedescValue type) {
        super(type);
    }
    
    public ClientSecureSocketCertValidationReadonly(Type type) {
        super(type);
    }
}
