/*
 * Stores a Ballerina map with three fixed keys, key, operator and value, in fields, while any
 * other key goes to the inherited MapValueImpl storage. Each operation turns the BString key into
 * a String and switches on it, handling the three names directly and passing the rest to super.
 * The three names have no presence flags: they always count as present, appear in every view and
 * cannot be removed, and reading one that was never set yields null.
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
import java.util.Map;
import java.util.Set;

public final class MetadataFilter<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString key;
    /**
     * operator and value accept any object without a check; only key is cast to BString when put.
     */
    Object operator;
    Object value;

    @Override
    public V get(Object mapKey) {
        return (V) this.get(((BString) mapKey).getValue(), mapKey);
    }

    public Object get(String keyName, Object mapKey) {
        switch (keyName) {
            case "operator":
                return operator;
            case "key":
                return key;
            case "value":
                return value;
            default:
        }
        return super.get(mapKey);
    }

    @Override
    public BString getStringValue(BString mapKey) {
        switch (mapKey.getValue()) {
            case "key":
                return key;
            default:
        }
        return (BString) this.get(mapKey);
    }

    @Override
    protected V putValue(K mapKey, V newValue) {
        return (V) this.putValue(((BString) mapKey).getValue(), mapKey, newValue);
    }

    protected Object putValue(String keyName, Object mapKey, Object newValue) {
        switch (keyName) {
            case "operator":
                Object oldOperator = this.operator;
                this.operator = newValue;
                return oldOperator;
            case "key":
                BString oldKey = key;
                // A non-BString value fails this cast with ClassCastException before the field
                // changes.
                this.key = (BString) newValue;
                return oldKey;
            case "value":
                Object oldValue = value;
                this.value = newValue;
                return oldValue;
            default:
        }
        return super.putValue((K) mapKey, (V) newValue);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // All three fixed entries are always added, even while their fields are still null, with
        // the inherited entries after them.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("key"), key));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("operator"), operator));
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("value"), value));
    }

    @Override
    public boolean containsKey(Object mapKey) {
        return this.containsKey(((BString) mapKey).getValue(), mapKey);
    }

    /**
     * The three names are reported present whether or not they were ever set.
     */
    public boolean containsKey(String keyName, Object mapKey) {
        switch (keyName) {
            case "operator":
                return true;
            case "key":
                return true;
            case "value":
                return true;
            default:
        }
        return super.containsKey(mapKey);
    }

    @Override
    public Collection<V> values() {
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(key);
        collection.add(operator);
        collection.add(value);
    }

    @Override
    public int size() {
        int size = super.size();
        // The three fixed keys always count, so an instance with no inherited entries reports 3.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Always throws, so the map can never be emptied in one call.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object mapKey) {
        String keyName = ((BString) mapKey).getValue();
        super.validateFreezeStatus();
        return (V) this.remove(keyName, mapKey);
    }

    protected Object remove(String keyName, Object mapKey) {
        // Removing a fixed key always throws, after the caller's freeze check has passed; only
        // inherited keys can actually be removed.
        switch (keyName) {
            case "operator":
                throw new UnsupportedOperationException();
            case "key":
                throw new UnsupportedOperationException();
            case "value":
                throw new UnsupportedOperationException();
            default:
        }
        return super.remove(mapKey);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array order is key, operator, value, then the inherited keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("key"));
        keys.add(StringUtils.fromString("operator"));
        keys.add(StringUtils.fromString("value"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    public MetadataFilter(TypedescValue typedesc) {
        super(typedesc);
    }

    public MetadataFilter(Type type) {
        super(type);
    }
}
