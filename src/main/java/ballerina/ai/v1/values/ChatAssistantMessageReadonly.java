/*
 * Stores a record-shaped map whose known keys, role, content, name and toolCalls, are held in Java
 * fields, with any other key left to the inherited map. Each key-taking method casts the key to
 * BString and switches on its string value to pick a field or defer to the base class. Only name
 * is optional, tracked by nameIsPresent; role, content and toolCalls always count as present and
 * cannot be removed. Entry, value and key listings emit role, then content, then name if present,
 * then toolCalls, followed by the base map's contents.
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
public final class ChatAssistantMessageReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object role;
    Object content;
    // Holds key "name", which is read only while nameIsPresent is true.
    BString name;
    boolean nameIsPresent;
    // Required slot with no flag, so it is listed and counted even while null.
    Object toolCalls;

    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    // An unset name reads as null even if the slot once held a value; unknown keys go to the base
    // map.
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "toolCalls":
                return toolCalls;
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

    // Known keys are written to their slots and never reach the base map through this method; the
    // slot's previous value is returned.
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "toolCalls":
                Object old_toolCalls = this.toolCalls;
                this.toolCalls = value;
                return old_toolCalls;
            case "name":
                BString old_name = this.name;
                // value must be a BString or null, or the cast throws.
                this.name = (BString) value;
                // Once set, name shows up in get, containsKey, size and every listing.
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

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> set = new LinkedHashSet<Map.Entry<K, V>>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    // toolCalls is added after the optional name, so its position moves up by one when name is
    // absent.
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("role"), this.role));
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("content"), this.content));
        if (nameIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("name"), this.name));
        }
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("toolCalls"), this.toolCalls));
    }

    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "toolCalls":
                return true;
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

    // Fresh list in the same order as entrySet.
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
        collection.add(this.toolCalls);
    }

    // Adds base entries, three required keys and one more if name is set. For example, no extra
    // keys with name set gives 0 + 1 + 3 = 4.
    public int size() {
        int size = super.size();
        if (nameIsPresent) {
            size++;
        }
        size += 3;
        return size;
    }

    // Required keys can't be removed, so clearing is refused.
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The inherited freeze check runs before the slot is touched.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "toolCalls":
                // toolCalls, role and content are required and cannot be removed.
                throw new UnsupportedOperationException();
            case "name":
                // Clears the flag and nulls the slot, returning the removed name.
                nameIsPresent = false;
                BString old_val_name = this.name;
                this.name = null;
                return old_val_name;
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    // Keys are collected into a BString array, so every key must be a BString; repeated keys
    // collapse in the LinkedHashSet.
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
        set.add((K) StringUtils.fromString("toolCalls"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ChatAssistantMessageReadonly(TypedescValue type) {
        super(type);
    }

    // Both constructors pass the type straight to the base map; the name flag starts false.
    public ChatAssistantMessageReadonly(Type type) {
        super(type);
    }

}
