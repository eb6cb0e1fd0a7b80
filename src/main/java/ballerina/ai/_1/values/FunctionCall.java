/*
 * Holds a map with three fixed keys, "name", "arguments" and an optional "id", in Java fields, and
 * sends every other key to the inherited MapValueImpl storage. Each operation switches on the
 * key's string value, handles these three names itself and delegates the rest. "name" and
 * "arguments" are always reported as present and cannot be removed. "id" is present only after a
 * put sets idPresent, and it disappears again when removed. The views list the fixed keys first,
 * in the order name, arguments, id, before the inherited entries.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunctionCall<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString name;
    /**
     * Stored without a cast, so any value is accepted for "arguments", unlike name and id.
     */
    Object arguments;
    BString id;
    /**
     * Tracks whether "id" is a member, separately from the field being null, so putting null still
     * makes the key present.
     */
    boolean idPresent = false;

    public FunctionCall(TypedescValue type) {
        super(type);
    }

    public FunctionCall(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // Keys must be BString, or the cast throws ClassCastException; the string form picks the
        // branch and the original key serves the superclass lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return name;
            case "arguments":
                return arguments;
            case "id":
                // An absent id yields null, the same as a missing key; a present id holding null
                // also yields null, so only containsKey tells the two apart.
                if (!idPresent) {
                    return null;
                }
                return id;
            default:
                return super.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "name":
                return name;
            default:
                // Only "name" is read directly; "id", "arguments" and other keys go through get
                // and this cast, so asking for "arguments" here fails unless it holds a BString.
                return (BString) this.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                // Returns the previous value, as Map.put does; a non-BString value throws before
                // the field changes.
                return oldName;
            case "arguments":
                Object oldArguments = this.arguments;
                this.arguments = value;
                return oldArguments;
            case "id":
                BString oldId = this.id;
                this.id = (BString) value;
                // Set on every put, null included, so "id" appears in containsKey, size and the
                // views from now on.
                idPresent = true;
                return oldId;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("arguments"), this.arguments));
        // The id entry is emitted only when flagged, keeping the entry set consistent with
        // containsKey and size.
        if (idPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("id"), this.id));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return true;
            case "arguments":
                return true;
            case "id":
                return idPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        values.add(this.name);
        values.add(this.arguments);
        if (idPresent) {
            values.add(this.id);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (idPresent) {
            size += 1;
        }
        // Counts two for name and arguments plus one when id is present; e.g. a set id and one
        // other key give 1 + 1 + 2 = 4.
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
        // The freeze check runs first, so even removing the optional id from a frozen map goes
        // through it.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                // Required keys are refused rather than left unset.
                throw new UnsupportedOperationException();
            case "arguments":
                throw new UnsupportedOperationException();
            case "id":
                // Clearing both the flag and the field restores the state before any id was put;
                // the old id is returned, or null when none was set.
                idPresent = false;
                BString oldId = this.id;
                this.id = null;
                return oldId;
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        // Keys come back as a BString array in view order: name, arguments, then id if present,
        // then the inherited keys.
        return ((LinkedHashSet<K>) keysSet).toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("arguments"));
        if (idPresent) {
            keys.add(StringUtils.fromString("id"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
