/*
 * Holds a vector-store entry as a map with an optional id and required embedding and chunk, all
 * kept in fields, while other keys live in the inherited map. The idIsPresent flag is the shared
 * state: a put of id sets it, removing id clears it, and get, containsKey, size and all
 * enumerations consult it. Unlike the chat message types, the optional key comes first in
 * enumeration, so the order is id if present, then embedding and chunk, then the inherited
 * entries. Embedding and chunk are always counted and cannot be removed.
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

public final class $VectorEntry<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stays null until a put, and counts as a key only while idIsPresent is true.
     */
    BString id;
    // Whether the optional "id" field has been set
    boolean idIsPresent;
    /**
     * Declared as Object, so a put stores any value here without a cast.
     */
    Object embedding;
    /**
     * Declared as MapValue, but a put casts the incoming value to MapValueImpl, so only that class
     * or its subclasses can be stored.
     */
    MapValue chunk;

    @Override
    public V get(Object keyObject) {
        BString key = (BString) keyObject;
        // A key that is not a BString throws ClassCastException at the cast.
        return (V) get(key.getValue(), keyObject);
    }

    public Object get(String key, Object keyObject) {
        switch (key) {
            case "embedding":
                return embedding;
            case "id":
                // An absent id reads as null; only containsKey separates that from a present id.
                return !idIsPresent ? null :  id;
            case "chunk":
                return chunk;
            default:
                return super.get(keyObject);
        }
    }

    @Override
    protected V putValue(K keyObject, V newValue) {
        BString key = (BString) keyObject;
        return (V) putValue(key.getValue(), keyObject, newValue);
    }

    /**
     * Each fixed key returns the value it replaced; for a first write of id this is null.
     */
    protected Object putValue(String key, Object keyObject, Object newValue) {
        Object oldValue;
        switch (key) {
            case "embedding":
                oldValue = this.embedding;
                this.embedding = newValue;
                return oldValue;
            case "id":
                oldValue = this.id;
                this.id = (BString) newValue;
                // The flag is set even when the written id is null, making id a present key.
                this.idIsPresent = true;
                return oldValue;
            case "chunk":
                oldValue = this.chunk;
                this.chunk = (MapValueImpl) newValue;
                return oldValue;
            // Keys other than the three fields are stored in the inherited map.
            default:
                return super.putValue((K) keyObject, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addEntry(LinkedHashSet entrySet) {
        if (this.idIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), this.id));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("embedding"), this.embedding));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("chunk"), this.chunk));
    }

    @Override
    public boolean containsKey(Object keyObject) {
        BString key = (BString) keyObject;
        return containsKey(key.getValue(), keyObject);
    }

    public boolean containsKey(String key, Object keyObject) {
        // Embedding and chunk report true even before any value has been put; id follows its flag.
        switch (key) {
            case "embedding":
                return true;
            case "id":
                return this.idIsPresent;
            case "chunk":
                return true;
            default:
                return super.containsKey(keyObject);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void values(Collection list) {
        if (idIsPresent) {
            list.add(id);
        }
        list.add(embedding);
        list.add(chunk);
    }

    @Override
    public int size() {
        int size = super.size();
        if (idIsPresent) {
            size = size + 1;
        }
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        BString key = (BString) keyObject;
        // The freeze check comes first, so a frozen value refuses even the id removal.
        super.validateFreezeStatus();
        return (V) remove(key.getValue(), keyObject);
    }

    protected Object remove(String key, Object keyObject) {
        Object removedValue;
        switch (key) {
            case "embedding":
                throw new UnsupportedOperationException();
            case "id":
                // Clearing the flag and nulling the field make every view drop id; the value
                // returned is null if id was never set.
                this.idIsPresent = false;
                removedValue = this.id;
                this.id = null;
                break;
            case "chunk":
                throw new UnsupportedOperationException();
            default:
                removedValue = super.remove(keyObject);
                break;
        }
        return removedValue;
    }

    public K[] getKeys() {
        // Copies the ordered key set into a BString array of exactly that length.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        BString[] resultArray = new BString[keys.size()];
        return keys.toArray((K[]) resultArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void getKeys(LinkedHashSet set) {
        if (idIsPresent) {
            set.add(StringUtils.fromString("id"));
        }
        set.add(StringUtils.fromString("embedding"));
        set.add(StringUtils.fromString("chunk"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The two constructors pass either a typedesc value or a type to the superclass unchanged.
     */
    public $VectorEntry(TypedescValue type) {
        super(type);
    }

    public $VectorEntry(Type type) {
        super(type);
    }
}
