/*
 * Implements a map for a completion choice record. Its four optional keys contentFilterResults,
 * message, finishReason and index are held in Java fields, each paired with a presence flag, and
 * other keys live in the inherited map. putValue stores a value and sets its flag, remove clears
 * the flag, and every read path consults the flag, so a fixed key exists only after it has been
 * put. As a result get, containsKey, size, entrySet, values and getKeys agree on which keys are
 * present, and they list present fixed keys before inherited ones. index is kept as a primitive
 * long and boxed to Long whenever it is handed out.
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
import java.util.Map;
import java.util.Set;

public final class CompletionChoice<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue contentFilterResults;
    /**
     * Each flag records presence separately from the value, so a key that was put with null still
     * counts as present.
     */
    boolean contentFilterResultsPresent;
    MapValue message;
    boolean messagePresent;
    BString finishReason;
    boolean finishReasonPresent;
    /**
     * A primitive cannot be null, so indexPresent alone distinguishes an unset index from the
     * value 0.
     */
    long index;
    boolean indexPresent;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * An absent key yields null, the same as a present key whose value is null. Use containsKey to
     * tell the two apart.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "contentFilterResults":
                if (!this.contentFilterResultsPresent) {
                    return null;
                }
                return this.contentFilterResults;
            case "message":
                if (!this.messagePresent) {
                    return null;
                }
                return this.message;
            case "finishReason":
                if (!this.finishReasonPresent) {
                    return null;
                }
                return this.finishReason;
            case "index":
                if (!this.indexPresent) {
                    return null;
                }
                // The long is autoboxed to Long on return.
                return this.index;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each fixed case returns the previous field value and marks the key present. Casts and
     * conversion run before the assignment, so a value of the wrong type throws, and neither the
     * field nor its flag changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "contentFilterResults":
                MapValue contentFilterResults = this.contentFilterResults;
                this.contentFilterResults = (MapValueImpl) value;
                this.contentFilterResultsPresent = true;
                return contentFilterResults;
            case "message":
                MapValue message = this.message;
                this.message = (MapValueImpl) value;
                this.messagePresent = true;
                return message;
            case "finishReason":
                BString finishReason = this.finishReason;
                this.finishReason = (BString) value;
                this.finishReasonPresent = true;
                return finishReason;
            case "index":
                // Before any put, the previous value returned is Long 0, the primitive's default.
                Long index = this.index;
                // The runtime type checker converts the incoming value to long, instead of a plain
                // cast.
                this.index = TypeChecker.anyToInt(value);
                this.indexPresent = true;
                return index;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // Only flagged fields contribute entries, so a field that was never set is left out rather
        // than listed with null.
        if (this.contentFilterResultsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("contentFilterResults"), (V) this.contentFilterResults));
        }

        if (this.messagePresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("message"), (V) this.message));
        }

        if (this.finishReasonPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("finishReason"), (V) this.finishReason));
        }

        if (this.indexPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("index"), (V) Long.valueOf(this.index)));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Fixed keys answer from their flags, so containsKey is false until the key has been put and
     * again after it is removed.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "contentFilterResults":
                return this.contentFilterResultsPresent;
            case "message":
                return this.messagePresent;
            case "finishReason":
                return this.finishReasonPresent;
            case "index":
                return this.indexPresent;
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
        if (this.contentFilterResultsPresent) {
            collection.add((V) this.contentFilterResults);
        }

        if (this.messagePresent) {
            collection.add((V) this.message);
        }

        if (this.finishReasonPresent) {
            collection.add((V) this.finishReason);
        }

        if (this.indexPresent) {
            collection.add((V) Long.valueOf(this.index));
        }
    }

    @Override
    public int size() {
        // Example: with message and index set and one extra key in the inherited map, this returns
        // 1 + 2 = 3.
        int size = super.size();
        if (this.contentFilterResultsPresent) {
            size++;
        }

        if (this.messagePresent) {
            size++;
        }

        if (this.finishReasonPresent) {
            size++;
        }

        if (this.indexPresent) {
            size++;
        }
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the dispatch, for fixed and extra keys alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing a fixed key clears its flag and returns the old value. The object fields are also
     * set to null, while index keeps its number because the cleared flag alone hides it from every
     * read path.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "contentFilterResults":
                this.contentFilterResultsPresent = false;
                MapValue contentFilterResults = this.contentFilterResults;
                this.contentFilterResults = null;
                return contentFilterResults;
            case "message":
                this.messagePresent = false;
                MapValue message = this.message;
                this.message = null;
                return message;
            case "finishReason":
                this.finishReasonPresent = false;
                BString finishReason = this.finishReason;
                this.finishReason = null;
                return finishReason;
            case "index":
                this.indexPresent = false;
                return this.index;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Includes only flagged fixed names, ahead of the inherited keys, in the same order as
        // entrySet.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }
    
    private void getKeys(LinkedHashSet<K> keys) {
        if (this.contentFilterResultsPresent) {
            keys.add((K) StringUtils.fromString("contentFilterResults"));
        }

        if (this.messagePresent) {
            keys.add((K) StringUtils.fromString("message"));
        }

        if (this.finishReasonPresent) {
            keys.add((K) StringUtils.fromString("finishReason"));
        }

        if (this.indexPresent) {
            keys.add((K) StringUtils.fromString("index"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * All flags start false, so a new instance reports no fixed keys until putValue runs.
     */
    public CompletionChoice(TypedescValue type) {
        super(type);
    }
    
    public CompletionChoice(Type type) {
        super(type);
    }    
}
