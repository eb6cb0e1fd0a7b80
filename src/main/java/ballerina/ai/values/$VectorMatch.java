/*
 * Holds a record-shaped map with four named fields, similarityScore, id, embedding and chunk, kept
 * in Java fields, while any other key is stored by the MapValueImpl superclass. Every read, write,
 * membership test and removal switches on the key's string value and falls through to the
 * superclass for other names. The id field is optional: idIsPresent records whether it has been
 * set, and the key, entry and value views and size include it only while that flag is true. The
 * three other named fields always count as present and cannot be removed, and clear() is refused
 * outright.
 */
package ballerina.ai.values;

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

public final class $VectorMatch<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    double similarityScore;
    BString id;
    /**
     * Tracks whether id is present, separately from its value: putValue sets it, remove("id")
     * clears it, and get, containsKey, size and every view check it.
     */
    boolean idIsPresent;
    Object embedding;
    MapValue chunk;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so a key of any other class throws ClassCastException before
        // dispatch.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "similarityScore":
                return similarityScore;
            case "embedding":
                return embedding;
            case "id":
                    // An absent id reads as null rather than falling through to the superclass
                    // lookup.
                    if (!idIsPresent) {
                        return null;
                    }
                    return id;
            case "chunk":
                return chunk;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns similarityScore boxed; any other key is read through get and cast to Double, so a
     * non-float value there throws ClassCastException.
     */
    public Double getFloatValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "similarityScore":
                return similarityScore;
            default:
                return (Double) get(fieldName);
        }
    }

    public double getUnboxedFloatValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "similarityScore":
                return similarityScore;
            default:
                // Other keys are converted with anyToFloat from whatever get returns for them.
                return TypeChecker.anyToFloat(get(fieldName));
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "similarityScore":
                // The old score is boxed before the overwrite so it can be returned: with 0.8
                // stored, putting 0.9 returns 0.8, and a first put returns 0.0 because a double
                // field starts at zero.
                Double previousValSimilarityScore = similarityScore;
                // The value goes through anyToFloat, so the score is always held as an unboxed
                // double.
                similarityScore = TypeChecker.anyToFloat(value);
                return previousValSimilarityScore;
            case "embedding":
                Object previousValEmbedding = embedding;
                embedding = value;
                return previousValEmbedding;
            case "id":
                BString previousValId = id;
                id = (BString) value;
                // Any put of id, a null value included, marks it present.
                idIsPresent = true;
                return previousValId;
            case "chunk":
                MapValue previousValChunk = chunk;
                // The cast to MapValueImpl makes a chunk of another map class throw
                // ClassCastException.
                chunk = (MapValueImpl) value;
                return previousValChunk;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the named fields come first in the fixed order
        // similarityScore, id, embedding, chunk, followed by the superclass entries.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        // Keys are built as BString through StringUtils.fromString, the same key class that get
        // and containsKey cast to.
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("similarityScore"), similarityScore));
        if (idIsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("id"), id));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("embedding"), embedding));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("chunk"), chunk));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "similarityScore":
                return true;
            case "embedding":
                return true;
            case "id":
                return idIsPresent;
            case "chunk":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(similarityScore);
        if (idIsPresent) {
            values.add(id);
        }
        values.add(embedding);
        values.add(chunk);
    }

    @Override
    public int size() {
        int size = super.size();
        if (idIsPresent) {
            size++;
        }
        // Three fields always count; with id set and no other keys the size is 0 + 1 + 3 = 4, and
        // without id it is 3.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName;
        fieldName = ((BString) key).getValue();
        // Freeze status is validated before the switch, so that check runs even for names whose
        // removal is then refused below.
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
                Object previousValId;
                // Clearing the flag hides id from get, containsKey, size and the views, while the
                // old value is still returned.
                idIsPresent = false;
                previousValId = id;
                id = null;
                return previousValId;
            case "chunk":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is sized to the set, so toArray fills it directly, and the keys come out in
        // the same order as entrySet.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("similarityScore"));
        if (idIsPresent) {
            keySet.add(StringUtils.fromString("id"));
        }
        keySet.add(StringUtils.fromString("embedding"));
        keySet.add(StringUtils.fromString("chunk"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initValues) {
        super.populateInitialValues(initValues);
    }

    public $VectorMatch(TypedescValue type) {
        super(type);
    }

    public $VectorMatch(Type type) {
        super(type);
    }


}
