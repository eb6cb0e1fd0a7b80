/*
 * Backs a Ballerina map value whose name, description and parametersSchema entries live in Java
 * fields, with any other key stored by the inherited MapValueImpl. Every operation switches on the
 * key's string form, so get, put, containsKey, remove and the enumeration methods agree on which
 * keys are fields. name and description always count as present. parametersSchema is optional: a
 * put sets parametersSchemaPresent, a remove clears it, and size, keys, values and entries include
 * it only while the flag is set. Field entries are always listed before inherited ones.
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

public final class $ToolSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString name;
    BString description;
    /**
     * Holds a nested map value; its content is meaningful only while parametersSchemaPresent is
     * true.
     */
    MapValue parametersSchema;
    boolean parametersSchemaPresent;

    /**
     * Casts the key to BString, so other key types throw ClassCastException; the original key is
     * forwarded for the inherited lookup.
     */
    public V get(Object key) {
        return (V) this.get(((BString)key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.description;
            case "name":
                return this.name;
            case "parametersSchema":
                // Returns null when parametersSchema is absent, which a read cannot tell apart
                // from a present null; containsKey can.
                if (this.parametersSchemaPresent) {
                    return this.parametersSchema;
                } else {
                    return null;
                }
            default:
                return super.get(key);
        }
    }

    /**
     * name and description are returned from their fields directly; other keys go through get and
     * the result is cast to BString.
     */
    public BString getStringValue(BString key) {
        switch(key.getValue()) {
            case "description":
                return this.description;
            case "name":
                return this.name;
            default:
                return (BString)this.get(key);
        }
    }

    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Each field case returns the old field value as Map.put does; name and description must
     * receive a BString, and parametersSchema is cast to MapValueImpl before being stored.
     */
    protected Object putValue(String fieldName, Object key, Object newValue) {
        switch (fieldName) {
            case "description":
                Object description = this.description;
                this.description = (BString) newValue;
                return description;
            case "name":
                Object name = this.name;
                this.name = (BString) newValue;
                return name;
            case "parametersSchema":
                Object parametersSchema = this.parametersSchema;
                this.parametersSchema = (MapValueImpl) newValue;
                // The flag is set even when the new value is null, so the entry then counts as
                // present everywhere.
                this.parametersSchemaPresent = true;
                return parametersSchema;
            default:
                return super.putValue((K) key, (V) newValue);
        }
    }

    /**
     * Order is name, description, parametersSchema when present, then inherited entries, kept by
     * the LinkedHashSet; with the schema absent and no extra keys, two entries result.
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
        if (parametersSchemaPresent) {
            set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("parametersSchema"), this.parametersSchema));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * name and description answer true even while their fields are still null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return true;
            case "name":
                return true;
            case "parametersSchema":
                return this.parametersSchemaPresent;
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
        ((List)collection).add((V) this.name);
        ((List)collection).add((V) this.description);
        if (parametersSchemaPresent) {
            ((List)collection).add((V) this.parametersSchema);
        }

    }

    /**
     * The inherited count plus two fixed fields plus one when the schema is present; two extra
     * keys with a schema present gives 2 + 1 + 2 = 5.
     */
    public int size() {
        int size = super.size();
        if (parametersSchemaPresent) {
            ++size;
        }

        size += 2;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The inherited freeze-status check runs before the field dispatch, so it applies to every
     * key, including the fixed ones that reject removal.
     */
    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);

    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            // Removal clears the flag first, then hands back the old map and nulls the field, so
            // afterwards the key drops out of enumeration and size.
            case "parametersSchema":
                this.parametersSchemaPresent = false;
                MapValue parametersSchema = this.parametersSchema;
                this.parametersSchema = null;
                return parametersSchema;
            default:
                return super.remove(key);
        }
    }

    /**
     * Keys are listed in the same order as entrySet and values, and the BString array is cast to
     * K[].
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
        if (parametersSchemaPresent) {
            set.add(StringUtils.fromString("parametersSchema"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolSchema(TypedescValue type) {
        super(type);
    }

    public $ToolSchema(Type type) {
        super(type);
    }

}
