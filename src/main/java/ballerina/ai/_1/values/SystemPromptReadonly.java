/*
 * Keeps a map value's required "role" and "instructions" strings in BString fields, with other
 * keys stored by the inherited MapValueImpl. Reads, typed string reads, writes, membership and
 * removal dispatch on the key's text. The collection views and size merge the two fields, in
 * role-then-instructions order, before the base map's entries. Both fields count as present from
 * construction, and neither can be removed.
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

public final class SystemPromptReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both fields start null yet containsKey, entrySet and size treat them as present from the
     * start.
     */
    BString role;
    BString instructions;

    @Override
    public V get(Object key) {
        // Casting the key to BString means another key type throws ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "role":
                return role;
            case "instructions":
                return instructions;
            default:
                break;
        }

        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {

        switch ((key).getValue()) {
            case "role":
                return role;
            case "instructions":
                return instructions;
            default:
                break;
        }

        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "role":
                BString oldRole = role;
                // The cast rejects a non-BString value with ClassCastException before the field
                // changes; otherwise the previous string, null on a first put, is returned.
                role = (BString) value;
                return oldRole;
            case "instructions":
                BString oldInstructions = instructions;
                instructions = (BString) value;
                return oldInstructions;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Entries appear as role, instructions, then base-map entries, in LinkedHashSet insertion
        // order; a field that was never put shows up with a null value.
        LinkedHashSet entrySet = new LinkedHashSet();

        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("role"), role));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("instructions"), instructions));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            // Both names report true whether or not a value has been put.
            case "role":
                return true;
            case "instructions":
                return true;
            default:
                break;
        }

        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();

        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        // Same order as addEntry, so values() and entrySet() match position by position.
        values.add(role);
        values.add(instructions);
    }

    @Override
    public int size() {
        int size = super.size();
        // The fixed 2 counts role and instructions. Example: with one extra key, 1 + 2 gives 3.
        return size + 2;
    }

    @Override
    public void clear() {
        // clear always throws, because the required fields cannot be emptied.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check comes before the switch, so it runs ahead of the exception for the
        // required names.
        validateFreezeStatus();

        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String key, Object keyRef) {

        switch (key) {
            // record fields.
            case "role":
                // Removing either required string throws; only other keys reach the base map.
                throw new UnsupportedOperationException();
            case "instructions":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyRef);
        }
    }

    public K[] getKeys() {

        // Role and instructions lead, followed by base-map keys, matching entrySet; the set is
        // then copied into a BString array.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("role"));
        keys.add(StringUtils.fromString("instructions"));
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type to MapValueImpl; role and instructions stay null until put.
     */
    public SystemPromptReadonly(TypedescValue type) {
        super(type);
    }

    public SystemPromptReadonly(Type type) {
        super(type);
    }
}
