/*
 * Holds a Ballerina map record in Java fields: role and content are required keys and name is
 * optional. Every other key goes to the inherited MapValueImpl storage. Each operation casts the
 * key to BString and switches on its text. role and content always count as present and refuse
 * removal, while name exists only while nameIsPresent is true, which putValue sets and remove
 * clears. Entries, keys and values list role, content and then a present name before inherited
 * keys.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MemoryChatUserMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * An untyped slot: putValue stores whatever value it is given, null included.
     */
    Object role;

    Object content;

    BString name;

    /**
     * Decides whether name exists; every read of name checks it first.
     */
    boolean nameIsPresent;

    @Override
    public V get(Object key) {
        String fieldName = ((BString) key).getValue();
        // A key that is not a BString fails the cast with ClassCastException.
        return (V) get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                // An absent name reads as null, just like a name stored as null; only containsKey
                // tells them apart.
                if (!nameIsPresent) {
                    return null;
                }
                return name;
            case "role":
                return role;
            case "content":
                return content;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        return (V) putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name": {
                Object oldValue = name;
                // The cast accepts null, leaving name present with a null value, and throws
                // ClassCastException for other types.
                name = (BString) value;
                nameIsPresent = true;
                return oldValue;
            }
            case "role": {
                Object oldValue = role;
                role = value;
                return oldValue;
            }
            case "content": {
                Object oldValue = content;
                content = value;
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("role"), role));
        // role and content are always listed, with null values if never put; name is added only
        // when present.
        entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), content));
        if (nameIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), name));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        return containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return nameIsPresent;
            case "role":
                // Required keys are always reported present, even before any put.
                return true;
            case "content":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        collection.add(role);
        collection.add(content);
        if (nameIsPresent) {
            collection.add(name);
        }
    }

    @Override
    public int size() {
        int result = super.size();
        if (nameIsPresent) {
            result = result + 1;
        }
        // Counts the two required keys, plus one for a present name; with no name and two extra
        // keys the result is 2 + 0 + 2 = 4.
        result = result + 2;
        return result;
    }

    @Override
    public void clear() {
        // Always throws, since the required keys could never be emptied.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the field switch, for field keys and extra keys
        // alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name": {
                // The flag is cleared and the field is nulled only after its value is captured, so
                // the old name is returned and later reads treat the key as absent.
                nameIsPresent = false;
                Object value = name;
                name = null;
                return value;
            }
            case "role":
                // role and content cannot be removed; the call throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Returns a BString array ordered role, content, then name if present, then inherited
        // keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("role"));
        keys.add(StringUtils.fromString("content"));
        if (nameIsPresent) {
            keys.add(StringUtils.fromString("name"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public MemoryChatUserMessage(TypedescValue type) {
        super(type);
    }

    public MemoryChatUserMessage(Type type) {
        super(type);
    }
}
