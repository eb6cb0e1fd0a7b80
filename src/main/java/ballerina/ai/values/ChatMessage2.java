/*
 * Implements a map for a message record. Its role, content and name keys are held in Java fields,
 * and every other key is kept in the inherited map. Each operation switches on the key's string
 * value and either reads or writes the matching field or falls back to the superclass. The three
 * fields always count as present: size adds three, containsKey returns true for them, the views
 * list them first, and removing one or clearing the map throws UnsupportedOperationException.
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

public final class ChatMessage2<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * role and name are typed as Object and accept any value on put; only content is cast to
     * BString.
     */
    Object role;
    BString content;
    Object name;
    
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;       
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * The key argument is used only for the inherited lookup when the name is not role, content or
     * name.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                return this.role;
            case "content":
                return this.content;
            case "name":
                return this.name;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString accessKey) {
        // content is the one field typed BString, so it is returned directly. Any other key,
        // including role and name, goes through get and is cast, which throws ClassCastException
        // if the value is not a BString.
        String fieldName = accessKey.getValue();
        switch (fieldName) {
            case "content":
                return content;
        }
        return (BString) get(accessKey);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the old value. For content the cast runs before the assignment, so a non-BString
     * value throws and the field keeps its old value.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "role":
                Object role = this.role;
                this.role = value;
                return (V) role;
            case "content":
                BString content = this.content;
                this.content = (BString) value;
                return (V) content;
            case "name":
                Object name = this.name;
                this.name = value;
                return (V) name;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Entries for role, content and name come first, in that order, followed by the inherited
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * An entry is added for each field even when its value is null.
     */
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("role"), (V) this.role));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), (V) this.content));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), (V) this.name));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
            case "content":
            case "name":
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
        collection.add((V) this.role);
        collection.add((V) this.content);
        collection.add((V) this.name);
    }

    @Override
    public int size() {
        int size = super.size();
        // With no extra keys the size is 3, even if every field is null.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the dispatch, so it covers the fixed names as well as extra
        // keys.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Only extra keys reach super.remove; the three fixed names always throw.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Produces role, content and name, then any inherited keys, as a BString array.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }    
    
    private void getKeys(LinkedHashSet<K> keys) {

        keys.add((K) StringUtils.fromString("role"));

        keys.add((K) StringUtils.fromString("content"));

        keys.add((K) StringUtils.fromString("name"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the superclass, so the fields start null.
     */
    public ChatMessage2(TypedescValue type) {
        super(type);
    }
    
    public ChatMessage2(Type type) {
        super(type);
    }       
}
