/*
 * Record value with declared fields name, arguments and optional id, each held in a Java field,
 * while any other key stays in the inherited map. Whether id is present is tracked separately by
 * idPresent, which a put sets and remove clears. A stored id, even a null one, therefore counts as
 * present, and an unset id is reported absent by get, containsKey, size and the views. name and
 * arguments always count as present and cannot be removed, and clear is refused.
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
import java.util.Map;
import java.util.Set;

public final class $LlmToolResponse<K extends Object, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString name;
    Object arguments;
    BString id;
    /**
     * False initially and after remove, true once id has been put; every operation checks this
     * flag instead of testing id for null.
     */
    boolean idPresent;

    @Override
    public V get(Object key) {
        String fieldName = ((BString) key).getValue();
        return (V) this.get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
        case "name":
            return this.name;
        case "id":
            // Returns null when id is absent, the same as when it is present with a null value;
            // only containsKey tells the two cases apart.
            return !this.idPresent ? null : this.id;
        case "arguments":
            return this.arguments;
        default:
            return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
        case "name":
            return this.name;
        default:
            // "id" and "arguments" take this path, so their values must be a BString or null here
            // or the cast throws.
            return (BString) this.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        return (V) this.putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
        case "name":
            BString oldName = this.name;
            this.name = (BString) value;
            return oldName;
        case "id":
            BString oldId = this.id;
            this.id = (BString) value;
            // Putting id, even with a null value, marks it present.
            this.idPresent = true;
            return oldId;
        case "arguments":
            Object oldArguments = this.arguments;
            this.arguments = value;
            return oldArguments;
        default:
            return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        // Entry order is name, then arguments, then id if present, then the inherited entries.
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("arguments"), this.arguments));
        if (this.idPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("id"), this.id));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        return this.containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
        case "name":
            return true;
        case "id":
            return this.idPresent;
        case "arguments":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList valuesList = new ArrayList();
        this.values(valuesList);
        valuesList.addAll(super.values());
        return valuesList;
    }

    private void values(Collection valuesList) {
        valuesList.add(this.name);
        valuesList.add(this.arguments);
        if (this.idPresent) {
            valuesList.add(this.id);
        }

    }

    @Override
    public int size() {
        // Counts the inherited entries, plus name and arguments, plus id when present; for
        // example, one extra key with id set gives 1 + 2 + 1 = 4.
        int size = super.size();
        if (this.idPresent) {
            ++size;
        }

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
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
        case "name":
            throw new UnsupportedOperationException();
        case "id":
            // Unlike name and arguments, id can be removed: the flag is cleared and the old value
            // returned, so a later get or containsKey reports it absent.
            this.idPresent = false;
            BString oldId = this.id;
            this.id = null;
            return oldId;
        case "arguments":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Key order matches entrySet, and the BString array sets the element type of the result.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("arguments"));
        if (this.idPresent) {
            keys.add(StringUtils.fromString("id"));
        }

    }

    public $LlmToolResponse(TypedescValue type) {
        super(type);
    }

    public $LlmToolResponse(Type type) {
        super(type);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
