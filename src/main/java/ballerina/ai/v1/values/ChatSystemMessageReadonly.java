/*
 * Stores a record-shaped map with three known keys, role, content and name, held in Java fields,
 * while any other key is stored by the inherited map. Each key-taking method casts the key to
 * BString and switches on its string value to reach a field or fall through to the base class.
 * name is optional and tracked by nameIsPresent, whereas role and content always count as present
 * and cannot be removed. Entry, value and key listings put role, content and, if present, name
 * ahead of the base map's contents.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

// Record value keeping the known fields in dedicated slots; any other key falls through to the map.
@SuppressWarnings({"unchecked"})
public final class ChatSystemMessageReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object role;
    Object content;
    // Holds key "name", which is read only while nameIsPresent is true.
    BString name;
    boolean nameIsPresent;

    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    // An unset name reads as null even if the slot held a value; unknown keys come from the base
    // map.
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                if (!nameIsPresent) {
                    return null;
                }
                return name;
            case "role":
                return role;
            case "content":
                return content;
            default:
                return super.get(key);
        }
    }

    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    // Returns the slot's previous value; known keys never fall through to the base map here.
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString old_name = this.name;
                // The cast requires a BString or null.
                this.name = (BString) value;
                // The flag makes name visible to get, containsKey, size and the listings.
                nameIsPresent = true;
                return old_name;
            case "role":
                Object old_role = this.role;
                this.role = value;
                return old_role;
            case "content":
                Object old_content = this.content;
                this.content = value;
                return old_content;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    // Field entries come first, then base entries in the base set's order.
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> set = new LinkedHashSet<Map.Entry<K, V>>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("role"), this.role));
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("content"), this.content));
        if (nameIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("name"), this.name));
        }
    }

    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    // role and content report true without inspecting their values.
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return nameIsPresent;
            case "role":
                return true;
            case "content":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection<V> values() {
        List<V> list = new ArrayList<V>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.role);
        collection.add(this.content);
        if (nameIsPresent) {
            collection.add(this.name);
        }
    }

    // For example, two extra keys and no name gives 2 + 0 + 2 = 4.
    public int size() {
        int size = super.size();
        if (nameIsPresent) {
            size++;
        }
        size += 2;
        return size;
    }

    // Required keys can't be removed, so clearing is refused.
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The inherited freeze check runs before the slot is changed.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                // Clears the flag, nulls the slot and returns the removed name.
                nameIsPresent = false;
                BString old_val_name = this.name;
                this.name = null;
                return old_val_name;
            case "role":
                // Required keys cannot be removed.
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    // Keys are placed in a BString array, so all keys must be BString.
    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<K>();
        getKeys(set);
        set.addAll(super.keySet());
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("role"));
        set.add((K) StringUtils.fromString("content"));
        if (nameIsPresent) {
            set.add((K) StringUtils.fromString("name"));
        }
    }

    // Adds no handling beyond the base class.
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ChatSystemMessageReadonly(TypedescValue type) {
        super(type);
    }

    // The type is handed to the base map; name starts absent.
    public ChatSystemMessageReadonly(Type type) {
        super(type);
    }

}
