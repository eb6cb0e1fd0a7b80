/*
 * Backs a Ballerina map value whose name, description and scopes entries are held in Java fields,
 * while every other key falls through to the inherited MapValueImpl storage. Each map operation
 * first switches on the key's string form, so reads, writes, membership, removal and enumeration
 * agree on which keys are fields. name and description always count as present. scopes counts only
 * once a put has set scopesPresent, and removing it clears the flag again. Enumeration lists the
 * field entries first in a fixed order, followed by the inherited entries.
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

public final class $ToolInfo<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString name;
    BString description;
    /**
     * Meaningful only while scopesPresent is true; a put of null with the flag set is still a
     * present entry, distinct from an absent one.
     */
    Object scopes;
    boolean scopesPresent;

    /**
     * Casts the key to BString, so a key of any other type throws ClassCastException before any
     * lookup; the original key object is passed on for the inherited fallback.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.description;
            case "scopes":
                // A read returns null both for an absent scopes entry and for a present one
                // holding null; containsKey is what tells the two apart.
                if (this.scopesPresent) {
                    return this.scopes;
                } else {
                    return null;
                }

            case "name":
                return this.name;
            default:
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "description":
                return this.description;
            case "name":
                return this.name;
            default:
                return (BString) get(key);
        }
    }

    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each field case returns the previous field value, as Map.put does; a newValue for name or
     * description must be a BString or the cast throws.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {
        switch (fieldName) {
            case "description":
                Object description = this.description;
                this.description = (BString) newValue;
                return description;
            case "scopes":
                Object scopes = this.scopes;
                this.scopes = newValue;
                // Because the flag is set even for a null value, scopes counts in size, keys,
                // values and entries from this point on.
                this.scopesPresent = true;
                return scopes;
            case "name":
                Object name = this.name;
                this.name = (BString) newValue;
                return name;
            default:
                return super.putValue((K) key, (V) newValue);
        }
    }

    /**
     * Field entries come first (name, description, then scopes when present), followed by the
     * inherited entries, and the LinkedHashSet keeps that order; with scopes absent and one extra
     * key, the set holds three entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        if (this.scopesPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("scopes"), this.scopes));
        }
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return true;
            case "scopes":
                return this.scopesPresent;
            case "name":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add((V) this.name);
        collection.add((V) this.description);
        if (this.scopesPresent) {
            collection.add((V) this.scopes);
        }

    }

    /**
     * Adds the two always-present fields, plus one for scopes when flagged, to the inherited
     * count; one extra key with scopes present gives 1 + 1 + 2 = 4.
     */
    public int size() {
        int size = super.size();
        if (this.scopesPresent) {
            ++size;
        }

        size += 2;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The inherited freeze-status check runs before dispatching, so it applies to every key,
     * including the field keys that reject removal.
     */
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);

    }

    /**
     * name and description cannot be removed; scopes is removed by clearing the flag and nulling
     * the field, and its old value is returned.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                throw new UnsupportedOperationException();
            case "scopes":
                this.scopesPresent = false;
                Object scopes = this.scopes;
                this.scopes = null;
                return scopes;
            case "name":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    /**
     * Keys come in the same order as entrySet, and the BString array is cast to K[].
     */
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("name"));
        set.add(StringUtils.fromString("description"));
        if (this.scopesPresent) {
            set.add(StringUtils.fromString("scopes"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolInfo(TypedescValue type) {
        super(type);
    }

    public $ToolInfo(Type type) {
        super(type);
    }
}
