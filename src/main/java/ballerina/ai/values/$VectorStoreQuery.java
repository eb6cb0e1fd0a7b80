/*
 * Holds a record-shaped map for a vector store query, with three named fields kept in Java fields:
 * embedding and filters, which are optional, and topK, which is required and held as a long. Other
 * keys are stored by the MapValueImpl superclass, and each access method switches on the key's
 * string value before falling through to it. Each optional field has a presence flag that putValue
 * sets and remove clears, and get, containsKey, size and the key, entry and value views all
 * consult it. topK always counts as present and cannot be removed, and clear() is refused.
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

public final class $VectorStoreQuery<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object embedding;
    /**
     * Presence flag for embedding; an embedding put with a null value still counts as present.
     */
    boolean embeddingIsPresent;
    MapValue filters;
    boolean filtersIsPresent;
    long topK;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so a key of any other class throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "embedding":
                    // An absent embedding reads as null rather than falling through to the
                    // superclass lookup.
                    if (!embeddingIsPresent) {
                        return null;
                    }
                    return embedding;
            case "filters":
                    if (!filtersIsPresent) {
                        return null;
                    }
                    return filters;
            case "topK":
                return topK;
            default:
                return super.get(key);
        }
    }

    public Long getIntValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "topK":
                // Returns topK boxed; other keys are read through get and cast to Long, so a
                // non-integer value throws ClassCastException.
                return topK;
            default:
                return (Long) get(fieldName);
        }
    }

    @Override
    public long getUnboxedIntValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "topK":
                return topK;
            default:
                // Other keys are converted with anyToInt from whatever get returns for them.
                return TypeChecker.anyToInt(get(fieldName));
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "embedding":
                Object previousValEmbedding = embedding;
                embedding = value;
                embeddingIsPresent = true;
                return previousValEmbedding;
            case "filters":
                MapValue previousValFilters = filters;
                // The cast to MapValueImpl makes filters of another map class throw
                // ClassCastException, while a null value passes the cast and still sets
                // filtersIsPresent.
                filters = (MapValueImpl) value;
                filtersIsPresent = true;
                return previousValFilters;
            case "topK":
                // The old topK is boxed before the overwrite so it can be returned; a first put
                // returns 0 because a long field starts at zero.
                Long previousValTopK = topK;
                // anyToInt converts the new value, so topK is always held as an unboxed long.
                topK = TypeChecker.anyToInt(value);
                return previousValTopK;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts the named fields first, embedding and filters only when present,
        // then topK, then the superclass entries.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        if (embeddingIsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("embedding"), embedding));
        }
        if (filtersIsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("filters"), filters));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("topK"), topK));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                return embeddingIsPresent;
            case "filters":
                return filtersIsPresent;
            case "topK":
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
        if (embeddingIsPresent) {
            values.add(embedding);
        }
        if (filtersIsPresent) {
            values.add(filters);
        }
        values.add(topK);
    }

    @Override
    public int size() {
        int size = super.size();
        if (embeddingIsPresent) {
            size++;
        }
        if (filtersIsPresent) {
            size++;
        }
        // topK always counts: with both optional fields set and no other keys the size is 0 + 1 +
        // 1 + 1 = 3, and with neither it is 1.
        size += 1;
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
        // Freeze status is validated before the switch, so the check runs even for topK, whose
        // removal is then refused.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "embedding":
                Object previousValEmbedding;
                // Clearing the flag hides embedding from get, containsKey, size and the views,
                // while the old value is still returned.
                embeddingIsPresent = false;
                previousValEmbedding = embedding;
                embedding = null;
                return previousValEmbedding;
            case "filters":
                MapValue previousValFilters;
                // As with embedding, the flag is cleared first and the old filters map is returned
                // after the field is nulled.
                filtersIsPresent = false;
                previousValFilters = filters;
                filters = null;
                return previousValFilters;
            case "topK":
                // topK is required, so removing it throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is sized to the set, so toArray fills it directly, and the keys keep the same
        // order as entrySet.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        if (embeddingIsPresent) {
            keySet.add(StringUtils.fromString("embedding"));
        }
        if (filtersIsPresent) {
            keySet.add(StringUtils.fromString("filters"));
        }
        keySet.add(StringUtils.fromString("topK"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initValues) {
        super.populateInitialValues(initValues);
    }

    public $VectorStoreQuery(TypedescValue type) {
        super(type);
    }

    public $VectorStoreQuery(Type type) {
        super(type);
    }


}
