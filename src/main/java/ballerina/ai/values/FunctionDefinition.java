/*
 * Implements a map for a function definition record. Its two BString keys, name and description,
 * are held in Java fields, and any other key is stored in the inherited map. Operations switch on
 * the key's string value, serve name and description from their fields, and pass other keys to the
 * superclass. Both fixed keys always count as present: size adds two, containsKey is true for them
 * even when null, the views list them first, and removing either or clearing the map throws
 * UnsupportedOperationException.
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
import java.util.Map;
import java.util.Set;

public final class FunctionDefinition<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Both fields are typed BString, which lets getStringValue return them without a cast.
     */
    BString name;
    BString description;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;       
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * The original key is used only for the inherited lookup of names other than name and
     * description.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return this.name;
            case "description":
                return this.description;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString accessKey) {
        String fieldName = accessKey.getValue();
        switch (fieldName) {
            case "name":
                return name;
            case "description":
                return description;
        }
        // Other keys are read through get and cast, which throws ClassCastException when the
        // stored value is not a BString.
        return (BString) get(accessKey);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous value. The cast runs before the assignment, so a non-BString value
     * throws and leaves the field as it was.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString name = this.name;
                this.name = (BString) value;
                return name;
            case "description":
                BString description = this.description;
                this.description = (BString) value;
                return description;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Entries for name and description are always added, null or not, ahead of the inherited
     * entries.
     */
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), (V) this.name));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), (V) this.description));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
            case "description":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        ArrayList<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        collection.add((V) this.name);
        collection.add((V) this.description);
    }

    @Override
    public int size() {
        int size = super.size();
        // With no extra keys this is 2; each extra key in the inherited map adds one.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the dispatch, so it applies to fixed and extra keys alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Only keys other than name and description reach super.remove.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "description":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Returns name and description, then the inherited keys, as a BString array.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }    
    
    private void getKeys(LinkedHashSet<K> keys) {

        keys.add((K) StringUtils.fromString("name"));

        keys.add((K) StringUtils.fromString("description"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The fields start null but are still reported as present.
     */
    public FunctionDefinition(TypedescValue type) {
        super(type);
    }
    
    public FunctionDefinition(Type type) {
        super(type);
    }        
}
