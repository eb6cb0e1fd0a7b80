/*
 * Backs a Ballerina map with two BString fields, role and instructions, and leaves every other key
 * to the inherited MapValueImpl storage. The two keys have no presence flags: containsKey, size,
 * getKeys, values and entrySet always count them, get returns null until they are put, and
 * removing either throws UnsupportedOperationException. Each key is cast to BString and dispatched
 * on its Java string, so these two names never reach the inherited storage.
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

public final class $SystemPrompt<K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString role;
    BString instructions;

    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "role" -> {
                return this.role;
            }
            case "instructions" -> {
                return this.instructions;
            }
        }
        return super.get(key);
    }

    /**
     * Returns the two fields directly; any other key goes through get and is cast to BString, so a
     * non-string inherited value throws ClassCastException.
     */
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "role" -> {
                return this.role;
            }
            case "instructions" -> {
                return this.instructions;
            }
        }
        return (BString) this.get(key);
    }
    protected V putValue(K key, V value) {
        BString keyString = (BString) key;
        return (V) putValue(keyString.getValue(), key, value);
    }

    /**
     * The BString cast runs before the assignment, so a wrong-typed value throws and leaves the
     * field unchanged; the earlier value, possibly null, is returned.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "role" -> {
                BString old = this.role;
                this.role = (BString) value;
                return old;
            }
            case "instructions" -> {
                BString old = this.instructions;
                this.instructions = (BString) value;
                return old;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new ordered set each call, with role and instructions first, even when null,
     * followed by the inherited entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> kvSet = new LinkedHashSet<>();
        addEntry(kvSet);
        kvSet.addAll(super.entrySet());
        return kvSet;
    }

    private void addEntry(LinkedHashSet kvSet) {
        kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("role"), this.role));
        kvSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("instructions"), this.instructions));
    }

    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Both field keys report true whether or not they were ever put, matching size and getKeys.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "role" -> {
                return true;
            }
            case "instructions" -> {
                return true;
            }
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        List list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.role);
        collection.add(this.instructions);
    }

    /**
     * Adds two for role and instructions on top of the inherited count, e.g. 0 + 2 = 2 on a new
     * instance.
     */
    public int size() {
        int count = super.size();
        count++;
        count++;
        return count;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs the inherited freeze check before dispatch, so it applies to every key; for role and
     * instructions the removal then throws anyway.
     */
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String field = fieldName.getValue();
        this.validateFreezeStatus();
        return (V) remove(field, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "role" -> {
                throw new UnsupportedOperationException();
            }
            case "instructions" -> {
                throw new UnsupportedOperationException();
            }
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        return (K[]) linkedHashSet.toArray(new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        linkedHashSet.add(StringUtils.fromString("role"));
        linkedHashSet.add(StringUtils.fromString("instructions"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on to MapValueImpl, leaving role and instructions null
     * until put.
     */
    public $SystemPrompt(TypedescValue type) {
        super(type);
    }

    public $SystemPrompt(Type type) {
        super(type);
    }
}
