/*
 * Keeps the three known fields of a record value, id, embedding and chunk, in Java fields and
 * serves every map operation on those names through a switch on the BString key's text, delegating
 * other keys to the inherited MapValueImpl storage. id is optional: the idPresent flag, set by
 * putValue and cleared by remove, decides whether get, containsKey, entrySet, values, getKeys and
 * size see it. embedding and chunk always count as present and cannot be removed, and clear always
 * throws. Listings put the field entries first, id before embedding and chunk, then the superclass
 * entries.
 */
package ballerina.ai._1.values;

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

/**
 * {@code VectorEntryReadonly} is the read-only value class of the {@code VectorEntry} record,
 * backed by {@link MapValueImpl}.
 *
 * @param <K> Type of the keys
 * @param <V> Type of the values
 */
public final class VectorEntryReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString id;
    /**
     * Tracks whether id is set, separately from its value, because a present id may itself hold
     * null.
     */
    boolean idPresent;
    /**
     * Held as Object, so putValue stores any value for embedding without a cast.
     */
    Object embedding;
    MapValue chunk;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Every key must be a BString; any other key type fails this cast with ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                return embedding;
            case "id":
                // An absent id reads as null, the same result as a present id holding null;
                // containsKey tells the two apart.
                if (!idPresent) {
                    return null;
                }
                return id;
            case "chunk":
                return chunk;
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each known case swaps in the new value and returns the old one; casts run before assignment,
     * so a value of the wrong class throws and leaves the field unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "embedding":
                Object previous = this.embedding;
                this.embedding = value;
                return previous;
            case "id":
                BString id = this.id;
                this.id = (BString) value;
                // Putting id, even as null, marks it present again after a remove.
                this.idPresent = true;
                return id;
            case "chunk":
                MapValue chunk = this.chunk;
                this.chunk = (MapValueImpl) value;
                return chunk;
            default:
                break;
        }
        // Names outside the record's fields are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet entries) {
        // id is listed only while present, keeping entrySet consistent with containsKey and size.
        if (idPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));
        }
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("embedding"), embedding));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("chunk"), chunk));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                return true;
            case "id":
                // embedding and chunk report present whatever they hold; id reports its flag;
                // other names are checked in the superclass map.
                return idPresent;
            case "chunk":
                return true;
            default:
                break;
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

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        if (idPresent) {
            values.add(id);
        }
        values.add(embedding);
        values.add(chunk);
    }

    @Override
    public int size() {
        // Example: with id absent and no other keys, size is 0 + 2 = 2; after putting id it
        // becomes 3.
        int size = super.size();
        if (idPresent) {
            size += 1;
        }
        // fields that are always present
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
        // The freeze check runs before any field is touched, so if it throws, id and its flag stay
        // as they were.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                throw new UnsupportedOperationException();
            case "id":
                // Clearing flag and field together makes get return null and the listings skip id
                // until the next put.
                this.idPresent = false;
                BString id = this.id;
                this.id = null;
                return id;
            case "chunk":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is allocated as BString[] sized exactly to the set; field keys come first,
        // then superclass keys.
        return keys.toArray((K[]) (new BString[keys.size()]));
    }

    @SuppressWarnings("unchecked")
    private void getKeys(LinkedHashSet keys) {
        if (idPresent) {
            keys.add(StringUtils.fromString("id"));
        }
        keys.add(StringUtils.fromString("embedding"));
        keys.add(StringUtils.fromString("chunk"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Fields start at Java defaults, null and false, so id is absent until a value is put.
     */
    public VectorEntryReadonly(TypedescValue type) {
        super(type);
    }

    public VectorEntryReadonly(Type type) {
        super(type);
    }
}
