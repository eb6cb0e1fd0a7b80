/*
 * Maps a record with the string fields path and password onto a Ballerina map. Both fields are
 * stored in Java fields, and any other key is stored in the inherited MapValueImpl. Each operation
 * reads the string value of the BString key and either answers from a field or passes the key to
 * the superclass. Both fields are always reported as present, listed first in every view, and
 * protected from removal, and clear always throws.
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
import java.util.Map;
import java.util.Set;

public final class TrustStoreReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Incoming values are cast to BString in putValue, so any other value type fails there with
     * ClassCastException.
     */
    BString path;
    BString password;
    
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }
    
    public Object get(String name, Object key) {
        switch (name) {
            case "path":
                return (Object) this.path;
            case "password":
                return (Object) this.password;
        }
        return super.get(key);
    }
    
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "path":
                return this.path;
            case "password":
                return this.password;
        }
        return (BString) this.get(key);
    }
    
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }
    
    /**
     * Hands back what the field held before, so the first write to either field returns null.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "path":
                BString old_path = this.path;
                this.path = (BString) value;
                return (Object) old_path;
            case "password":
                BString old_password = this.password;
                this.password = (BString) value;
                return (Object) old_password;
        }
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // path and password are inserted first, so they precede the inherited entries; the result
        // is a detached copy.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("path"), this.path));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("password"), this.password));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "path":
                return true;
            case "password":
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
        collection.add(this.path);
        collection.add(this.password);
    }
    
    @Override
    public int size() {
        // Two is added for the fixed fields whatever their values; an inherited map holding one
        // entry gives 1 + 2 = 3.
        int count = super.size();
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
        // The freeze check happens before the name dispatch, so it also guards the fixed fields.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }
    
    /**
     * The fixed fields cannot be removed; only entries in the inherited storage can.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "path":
                throw new UnsupportedOperationException();
            case "password":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }
    
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // Collected into a BString array, so inherited keys of another type would fail with
        // ArrayStoreException.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("path"));
        set.add(StringUtils.fromString("password"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors just forward the type; path and password start null.
     */
    public TrustStoreReadonly(TypedescValue type) {
        super(type);
    }
    
    public TrustStoreReadonly(Type type) {
        super(type);
    }
}
