/*
 * Represents a record with three required fields, id (a string), embedding (any value) and chunk
 * (a map value), as a map. The three fields are kept in Java fields, and any other key goes to the
 * inherited storage. Every operation converts the BString key to a Java string and dispatches on
 * it. The views entrySet, values and getKeys list id, embedding, chunk, then inherited entries,
 * and size adds 3 to the inherited count. getStringValue reads id straight from its field. The
 * three fields can be replaced but not removed, and clear is refused.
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

/**
 * Implementation of Ballerina record type 'ai:InMemoryVectorEntry'.
 */
public final class $InMemoryVectorEntry<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Typed as BString so getStringValue can return it with no cast; putValue enforces that type.
     */
    BString id;
    Object embedding;
    MapValue chunk;

    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException here, and a null key throws
        // NullPointerException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                return embedding;
            case "id":
                return id;
            case "chunk":
                return chunk;
            default:
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        // The id field is returned directly. Other keys go through get and a cast, so a key whose
        // value is not a BString throws ClassCastException, and an absent key returns whatever get
        // gives for it.
        switch (key.getValue()) {
            case "id":
                return id;
            default:
                return ((BString) (this.get(key)));
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "embedding":
                Object oldEmbedding = embedding;
                embedding = value;
                return oldEmbedding;
            case "id":
                BString oldId = id;
                // The cast runs before the assignment, so a non-string value throws
                // ClassCastException and id keeps its previous value.
                id = (BString) value;
                return oldId;
            case "chunk":
                MapValue oldChunk = chunk;
                // As with id, a value that is not a MapValueImpl throws before chunk changes,
                // while embedding accepts any value without a cast.
                chunk = (MapValueImpl) value;
                return oldChunk;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet<>();
        addEntry(entries);
        // The three field entries come first, so iteration yields id, embedding, chunk, then
        // inherited entries, independent of the switch order.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));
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
                return true;
            case "chunk":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List entries = new ArrayList<>();
        values(entries);
        entries.addAll(super.values());
        return entries;
    }

    private void values(Collection entries) {
        entries.add(id);
        entries.add(embedding);
        entries.add(chunk);
    }

    @Override
    public int size() {
        int size = super.size();
        // All three required fields are counted unconditionally, matching containsKey; with no
        // extra keys the size is 3.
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
        // The freeze check is made before dispatch, so it applies to every key, including the
        // three field names that then throw.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
            case "chunk":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet entries = new LinkedHashSet<>();
        getKeys(entries);
        entries.addAll(super.keySet());
        // Keys follow the same order as entrySet and values (id, embedding, chunk, then inherited
        // keys), so positions in the three views line up.
        return (K[]) entries.toArray(new BString[entries.size()]);
    }

    private void getKeys(LinkedHashSet entries) {
        entries.add(StringUtils.fromString("id"));
        entries.add(StringUtils.fromString("embedding"));
        entries.add(StringUtils.fromString("chunk"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $InMemoryVectorEntry(TypedescValue type) {
        super(type);
    }

    public $InMemoryVectorEntry(Type type) {
        super(type);
    }
}
