/*
 * Holds a record whose three fixed keys, id, description and traces, live in Java fields, while
 * any other key is kept in the inherited MapValueImpl storage. Each keyed operation takes the
 * key's raw string and switches on it. A fixed name is read from or written to its field, and any
 * other name falls through to the inherited method. The methods that walk the whole map list the
 * three fields first, then append the inherited entries. The fixed fields always count as present
 * and cannot be removed.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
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
 * Every keyed method casts its key to BString, so passing any other key type fails with
 * ClassCastException.
 */
public final class $RawConversationThread<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    @Override
    public V get(Object key) {
        // The raw Java string drives the field switch, while the original key is kept for the
        // fallback lookup in the inherited map.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * A fixed field is returned directly even while still null, so an unset field reads as null
     * and is never looked up in the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.description;
            case "traces":
                return this.traces;
            case "id":
                return this.id;
        }
        return super.get(key);
    }

    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "description":
                return this.description;
            case "id":
                return this.id;
        }
        // Only description and id are read straight from fields here. Any other key, traces
        // included, goes through get, and the result is cast to BString.
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns whatever the key held before the write, as Map.put does.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description": {
                BString original = this.description;
                // The cast runs before the assignment, so a value that is not a BString throws and
                // leaves the field unchanged.
                this.description = ((BString) value);
                return original;
            }
            case "traces": {
                ArrayValue original = this.traces;
                this.traces = ((ArrayValue) value);
                return original;
            }
            case "id": {
                BString original = this.id;
                this.id = ((BString) value);
                return original;
            }
        }
        // Only names other than the three fields reach the inherited storage through this path.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the fixed fields always come first when
        // iterating.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Fixed entries are rebuilt from the current field values on every call, so the set is a
        // snapshot and writing to it does not change this map.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("id"), this.id));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("traces"), this.traces));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return true;
            case "traces":
                return true;
            case "id":
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        // Values follow the same order as entrySet and getKeys: id, description, traces, then the
        // inherited values.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.id);
        values.add(this.description);
        values.add(this.traces);
    }

    public int size() {
        int size = super.size();
        // The three fields count whether or not they hold a value. For example, one extra key in
        // the inherited map gives a size of 4.
        size += 3;
        return size;
    }

    public void clear() {
        // Clearing always throws, in line with remove, which refuses every fixed field.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String bStrKey = ((BString) key).getValue();
        // This check runs before the field switch for every key, including the fixed names that
        // throw afterwards.
        this.validateFreezeStatus();
        return (V) remove(bStrKey, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                // Fixed fields cannot be removed, and each such call throws without changing the
                // field.
                throw new UnsupportedOperationException();
            case "traces":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array handed to toArray is a BString array sized to the set, so the result is a
        // BString[] cast to K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("id"));
        keys.add(StringUtils.fromString("description"));
        keys.add(StringUtils.fromString("traces"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged to the inherited population of initial entries.
        super.populateInitialValues(initialValues);
    }

	
	/**
	 * These fields back the id, description and traces keys, and each starts null until putValue
	 * sets it.
	 */
	BString id;
    BString description;
    ArrayValue traces;

    public $RawConversationThread(TypedescValue type) {
        // Both constructors only pass the type to MapValueImpl.
        super(type);
    }

    public $RawConversationThread(Type type) {
        super(type);
    }
}
