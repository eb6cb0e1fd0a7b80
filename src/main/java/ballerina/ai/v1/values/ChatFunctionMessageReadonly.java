/*
 * Stores a record-shaped map whose known keys, role, content, name and id, are held in Java
 * fields, while other keys are kept by the inherited map. Key-taking methods cast the key to
 * BString and switch on its string to select a field or fall back to the base class. Here name is
 * required alongside role and content, and id is the single optional key, tracked by idIsPresent.
 * Listings emit role, content, name, then id when present, followed by base entries. A typed
 * string getter reads name without going through the generic path.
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
public final class ChatFunctionMessageReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object role;
    Object content;
    BString name;
    // Holds key "id", which is visible only while idIsPresent is true.
    BString id;
    boolean idIsPresent;

    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    // id reads as null when unset; name, role and content return their slots directly, which are
    // null if never written.
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
                if (!idIsPresent) {
                    return null;
                }
                return id;
            case "name":
                return name;
            case "role":
                return role;
            case "content":
                return content;
            default:
                return super.get(key);
        }
    }

    // The shortcut for name returns the slot directly. Every other key goes through get and is
    // cast to BString, so a key holding a non-string value throws ClassCastException and an absent
    // id yields null.
    public BString getStringValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
            case "name":
                return name;
            default:
                return (BString) this.get(key);
        }
    }

    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    // Each case returns the slot's previous value; only id sets a presence flag.
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "id":
                BString old_id = this.id;
                this.id = (BString) value;
                idIsPresent = true;
                return old_id;
            case "name":
                BString old_name = this.name;
                // value must be a BString or null for the cast to succeed.
                this.name = (BString) value;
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

    // name is always emitted, even when null, because it has no presence flag.
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("role"), this.role));
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("content"), this.content));
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("name"), this.name));
        if (idIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("id"), this.id));
        }
    }

    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    // Only id depends on a flag; the three required keys answer true.
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
                return idIsPresent;
            case "name":
                return true;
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
        collection.add(this.name);
        if (idIsPresent) {
            collection.add(this.id);
        }
    }

    // For example, one extra key with id set gives 1 + 1 + 3 = 5.
    public int size() {
        int size = super.size();
        if (idIsPresent) {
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
        // The inherited freeze check runs first.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
                // Clears the flag and nulls the slot, handing back the old id.
                idIsPresent = false;
                BString old_val_id = this.id;
                this.id = null;
                return old_val_id;
            case "name":
                // name, role and content are required and cannot be removed.
                throw new UnsupportedOperationException();
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    // Keys go into a BString array, so all keys must be BString; the order matches entrySet.
    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<K>();
        getKeys(set);
        set.addAll(super.keySet());
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("role"));
        set.add((K) StringUtils.fromString("content"));
        set.add((K) StringUtils.fromString("name"));
        if (idIsPresent) {
            set.add((K) StringUtils.fromString("id"));
        }
    }

    // Adds no handling beyond the base class.
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ChatFunctionMessageReadonly(TypedescValue type) {
        super(type);
    }

    // The type is handed to the base map; id starts absent.
    public ChatFunctionMessageReadonly(Type type) {
        super(type);
    }

}
