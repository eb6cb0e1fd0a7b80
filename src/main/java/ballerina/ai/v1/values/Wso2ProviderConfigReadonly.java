/*
 * Exposes a provider configuration record with two string fields, serviceUrl and accessToken, as a
 * Ballerina map. Both are stored in BString fields, and any other key goes to the inherited
 * MapValueImpl. Each operation switches on the string value of the BString key and either reads or
 * writes a field directly or delegates to the superclass. Both fields are always reported as
 * present and listed ahead of the inherited entries. Neither can be removed, and clear is refused.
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

public final class Wso2ProviderConfigReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Both fields are typed BString; putValue casts incoming values, so a value of another type
     * fails with ClassCastException.
     */
    BString serviceUrl;
    BString accessToken;
    
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }
    
    public Object get(String name, Object key) {
        switch (name) {
            case "serviceUrl":
                return (Object) this.serviceUrl;
            case "accessToken":
                return (Object) this.accessToken;
        }
        return super.get(key);
    }
    
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "serviceUrl":
                return this.serviceUrl;
            case "accessToken":
                return this.accessToken;
        }
        return (BString) this.get(key);
    }
    
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }
    
    /**
     * Returns the replaced value, so the first write to either field yields null.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "serviceUrl":
                BString old_serviceUrl = this.serviceUrl;
                this.serviceUrl = (BString) value;
                return (Object) old_serviceUrl;
            case "accessToken":
                BString old_accessToken = this.accessToken;
                this.accessToken = (BString) value;
                return (Object) old_accessToken;
        }
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // serviceUrl and accessToken are inserted before the inherited entries, and the returned
        // set is a separate copy of the current state.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("serviceUrl"), this.serviceUrl));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("accessToken"), this.accessToken));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "serviceUrl":
                return true;
            case "accessToken":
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
        collection.add(this.serviceUrl);
        collection.add(this.accessToken);
    }
    
    @Override
    public int size() {
        // Both fields are always counted, even while null; an empty inherited map gives a size of
        // 0 + 2 = 2.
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
        // The inherited freeze check runs before dispatch, so it applies to the fixed fields too.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }
    
    /**
     * serviceUrl and accessToken throw UnsupportedOperationException; only keys held in the
     * inherited storage can be removed.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "serviceUrl":
                throw new UnsupportedOperationException();
            case "accessToken":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }
    
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // The copy uses a BString array, so every inherited key must be a BString or an
        // ArrayStoreException is thrown.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("serviceUrl"));
        set.add(StringUtils.fromString("accessToken"));
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type to MapValueImpl; serviceUrl and accessToken start null.
     */
    public Wso2ProviderConfigReadonly(TypedescValue type) {
        super(type);
    }
    
    public Wso2ProviderConfigReadonly(Type type) {
        super(type);
    }
}
