/*
 * Backs a map value with dedicated fields for the "name" and "arguments" keys and an optional "id"
 * key, sending every other key to the inherited map storage. Each override turns the BString key
 * into its text, handles the three names in a switch and otherwise calls the superclass. A boolean
 * flag tracks whether "id" has been assigned, separately from its value. The entrySet, values and
 * getKeys views are rebuilt on each call in the order name, arguments, id, followed by the
 * inherited entries.
 */
package ballerina.ai.v1.values;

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
 * Immutable MapValue specialized implementation for {@link FunctionCallReadonly}.
 */
public final class FunctionCallReadonly<K, V> extends  MapValueImpl<K, V> implements  MapValue<K, V> {

    BString name;

    Object arguments;

    BString id;
    /**
     * True only between a putValue and a remove of "id"; containsKey, size and every view depend
     * on it.
     */
    boolean idPresent;

    /**
     * Any non-BString key causes ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                return this.arguments;
            case "id":
                // An unset id reads as null, the same as an id stored as null; containsKey
                // separates the two cases.
                if (!this.idPresent) {
                    return null;
                }
                return this.id;
            case "name":
                return this.name;
            default:
                break;
        }

        return super.get(key);
    }

    /**
     * "name" bypasses get. Other keys are fetched through get and cast to BString, so this throws
     * ClassCastException for an arguments value that is not a BString. An unset id returns null.
     */
    @Override
    public BString getStringValue(BString key) {

        switch (key.getValue()) {
            case "name":
                return this.name;
            default:
                break;
        }

        return (BString) get(key);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the displaced field value, null the first time. Unknown keys are stored by the
     * superclass.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "arguments":
                Object oldArguments = this.arguments;
                this.arguments = value;
                return oldArguments;
            case "id":
                BString oldId = this.id;
                // The cast requires a BString or null. Either one sets idPresent, so storing null
                // still makes the key present.
                this.id = (BString) value;
                this.idPresent = true;
                return oldId;
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                return oldName;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new set on each call, so edits to it do not reach this map. The field entries
        // come before the inherited ones.
        LinkedHashSet<Map.Entry<K, V>> copy = new LinkedHashSet<>();
        addEntry(copy);
        copy.addAll(super.entrySet());
        return copy;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> copy) {

        copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, BString>(
                    StringUtils.fromString("name"), this.name));

        copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, Object>(
                    StringUtils.fromString("arguments"), this.arguments));

        if (this.idPresent) {
            copy.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<BString, BString>(
                    StringUtils.fromString("id"), this.id));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * name and arguments are always reported present, even before they are assigned.
     */
    public boolean containsKey(String fieldName, Object key) {

        switch (fieldName) {
            case "arguments":
                return true;
            case "id":
                return this.idPresent;
            case "name":
                return true;
            default:
                break;
        }

        return super.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        // Field values come first, and id is left out while unset, matching the key order of
        // getKeys.
        List<Object> list = new ArrayList<>();
        values(list);
        list.addAll((Collection<? extends Object>) super.values());
        return (Collection<V>) list;
    }

    private void values(Collection<Object> list) {

        list.add((V) this.name);

        list.add((V) this.arguments);

        if (this.idPresent) {
            list.add((V) this.id);
        }

    }

    @Override
    public int size() {

        // For example, id set and no inherited keys gives 0 + 1 + 2 = 3.
        int size = super.size();

        if (this.idPresent) {
            size += 1;
        }

        size += 2;

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze-status check runs first, so a throwing check leaves id and idPresent as they
        // were.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                throw new UnsupportedOperationException();
            case "id":
                // Removing id resets both the flag and the field; a second removal returns null.
                this.idPresent = false;
                BString value = this.id;
                this.id = null;
                return value;
            case "name":
                // The two required fields reject removal outright.
                throw new UnsupportedOperationException();
            default:
                break;
        }

        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // LinkedHashSet keeps the order name, arguments, id, then the inherited keys.
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<? extends BString>) super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {

        keys.add(StringUtils.fromString("name"));

        keys.add(StringUtils.fromString("arguments"));

        if (this.idPresent) {
            keys.add(StringUtils.fromString("id"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public FunctionCallReadonly(TypedescValue type) {
        super(type);
    }

    public FunctionCallReadonly(Type type) {
        super(type);
    }
}
