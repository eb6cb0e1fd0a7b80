/*
 * Keeps the four known fields of a record value, similarityScore, id, embedding and chunk, in Java
 * fields and serves every map operation on those names through a switch on the BString key's text,
 * delegating other keys to the inherited MapValueImpl storage. similarityScore is an unboxed
 * double, converted with TypeChecker.anyToFloat on write and boxed on generic reads. id is
 * optional: its idPresent flag, set by putValue and cleared by remove, controls whether get,
 * containsKey, the listings and size see it. The other three fields always count as present and
 * cannot be removed, and clear always throws.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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
 * {@code VectorMatchReadonly} is the read-only value class of the {@code VectorMatch} record,
 * backed by {@link MapValueImpl}.
 *
 * @param <K> Type of the keys
 * @param <V> Type of the values
 */
public final class VectorMatchReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stored unboxed, so it reads as 0.0 until a value is put, and get boxes it to a Double on
     * each call.
     */
    double similarityScore;
    BString id;
    /**
     * Tracks whether id is set, separately from its value, because a present id may itself hold
     * null.
     */
    boolean idPresent;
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
            case "similarityScore":
                return similarityScore;
            case "embedding":
                return embedding;
            case "id":
                // An absent id reads as null, the same as a present id holding null; containsKey
                // tells the two apart.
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

    /**
     * Returns similarityScore boxed; for other keys the stored value is cast to Double, which
     * throws ClassCastException if it holds another type.
     */
    public Double getFloatValue(BString key) {
        switch (key.getValue()) {
            case "similarityScore":
                return similarityScore;
            default:
                break;
        }
        return (Double) get(key);
    }

    public double getUnboxedFloatValue(BString key) {
        switch (key.getValue()) {
            case "similarityScore":
                return similarityScore;
            default:
                break;
        }
        // Other keys are converted with TypeChecker.anyToFloat instead of being cast.
        return TypeChecker.anyToFloat(get(key));
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "similarityScore":
                // The old score is boxed before the overwrite so it can be returned as the
                // previous value.
                Double previous = similarityScore;
                // anyToFloat converts the incoming object to a double, so the field holds a plain
                // number rather than the object passed in.
                similarityScore = TypeChecker.anyToFloat(value);
                return previous;
            case "embedding":
                Object oldEmbedding = this.embedding;
                this.embedding = value;
                return oldEmbedding;
            case "id":
                BString oldId = this.id;
                this.id = (BString) value;
                // Putting id, even as null, marks it present again after a remove.
                this.idPresent = true;
                return oldId;
            case "chunk":
                MapValue oldChunk = this.chunk;
                // Cast to MapValueImpl; a value of another class throws ClassCastException and
                // leaves chunk unchanged.
                this.chunk = (MapValueImpl) value;
                return oldChunk;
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
        // The entry holds a boxed copy of the score taken now; id follows only while present, then
        // embedding and chunk.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("similarityScore"), similarityScore));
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

    /**
     * similarityScore, embedding and chunk report present whatever they hold; id reports its flag;
     * other names are checked in the superclass map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "similarityScore":
                return true;
            case "embedding":
                return true;
            case "id":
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
        values.add(similarityScore);
        if (idPresent) {
            values.add(id);
        }
        values.add(embedding);
        values.add(chunk);
    }

    @Override
    public int size() {
        // Example: with id present and one other key in the superclass map, size is 1 + 1 + 3 = 5.
        int size = super.size();
        if (idPresent) {
            size += 1;
        }
        // fields that are always present
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the required fields, which remove refuses, so clear always
        // throws.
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
            case "similarityScore":
                throw new UnsupportedOperationException();
            case "embedding":
                throw new UnsupportedOperationException();
            case "id":
                // Clearing flag and field together makes get return null and the listings skip id
                // until the next put.
                this.idPresent = false;
                BString oldId = this.id;
                this.id = null;
                return oldId;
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
        keys.add(StringUtils.fromString("similarityScore"));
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
     * Fields start at Java defaults, 0.0, null and false, so id is absent until a value is put.
     */
    public VectorMatchReadonly(TypedescValue type) {
        super(type);
    }

    public VectorMatchReadonly(Type type) {
        super(type);
    }
}
