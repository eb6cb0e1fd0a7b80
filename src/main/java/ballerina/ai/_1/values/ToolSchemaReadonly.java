/*
 * Keeps a map value whose three known keys, name, description and parametersSchema, live in Java
 * fields, while any other key goes to the inherited MapValueImpl storage. Every operation casts
 * the key to BString and switches on its Java string. The keys name and description are always
 * present. The key parametersSchema is present only between a put, which sets its flag, and a
 * remove, which clears it. The views entrySet, values and getKeys put the field-backed entries
 * first, then the inherited ones, and size counts both.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ToolSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the two required keys: containsKey always answers true for them and remove throws for
     * them.
     */
    BString name;
    BString description;
    MapValue parametersSchema;
    /**
     * Lets an absent parametersSchema be told apart from a stored null; get returns null either
     * way, while containsKey, size and the views follow this flag.
     */
    boolean parametersSchemaPresent;

    @Override
    public V get(Object fieldName) {
        // A key that is not a BString fails here with ClassCastException.
        return (V) this.get(((BString) fieldName).getValue(), fieldName);
    }

    public Object get(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                return this.description;
            case "name":
                return this.name;
            case "parametersSchema":
                if (!parametersSchemaPresent) {
                    return null;
                }
                return this.parametersSchema;
        }
        // Keys other than the three field names are read from the inherited storage.
        return super.get(fieldName);
    }

    /**
     * Returns name and description from their fields; any other key goes through get and its
     * result is cast to BString.
     */
    public BString getStringValue(BString fieldName) {
        String fieldNameStringValue = (fieldName).getValue();
        switch (fieldNameStringValue) {
            case "description":
                return this.description;
            case "name":
                return this.name;
            default:
                return (BString) this.get(fieldName);
        }
    }

    protected V putValue(K fieldName, V value) {
        return (V) this.putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * Each field case returns the previous field value; the new value is cast, so a wrong type
     * fails with ClassCastException, and putting parametersSchema marks it present.
     */
    protected Object putValue(String fieldNameStringValue, Object fieldName, Object value) {
        switch (fieldNameStringValue) {
            case "description":
                BString descriptionOldVal = this.description;
                this.description = (BString) value;
                return descriptionOldVal;
            case "name":
                BString nameOldVal = this.name;
                this.name = (BString) value;
                return nameOldVal;
            case "parametersSchema":
                MapValue parametersSchemaOldVal = this.parametersSchema;
                this.parametersSchema = (MapValueImpl) value;
                parametersSchemaPresent = true;
                return parametersSchemaOldVal;
        }
        // Any other key is kept in the inherited storage.
        return super.putValue((K) fieldName, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * Order is name, description, then parametersSchema only while present; entrySet appends the
     * inherited entries after these in a LinkedHashSet, which keeps the order.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry(StringUtils.fromString("name"), this.name));
        entrySet.add(new SimpleEntry(StringUtils.fromString("description"), this.description));
        if (parametersSchemaPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("parametersSchema"), this.parametersSchema));
        }
    }


    @Override
    public boolean containsKey(Object fieldName) {
        return this.containsKey(((BString) fieldName).getValue(), fieldName);
    }

    /**
     * Required keys answer true whatever their field holds.
     */
    public boolean containsKey(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                return true;
            case "name":
                return true;
            case "parametersSchema":
                return this.parametersSchemaPresent;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Values come out in the same order as entrySet, in an ArrayList that keeps equal values as
     * separate elements.
     */
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.name);
        values.add(this.description);
        if (parametersSchemaPresent) {
            values.add(this.parametersSchema);
        }
    }

    /**
     * For example, with parametersSchema present and no other keys: 0 + 1 + 2 gives 3.
     */
    public int size() {
        int size = super.size();
        if (parametersSchemaPresent) {
            size++;
        }
        size += 2;
        return size;
    }

    /**
     * Clearing is refused, because the required field-backed keys cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object fieldName) {
        String fieldNameStringValue = ((BString) fieldName).getValue();
        // The inherited freeze-status check runs before the switch, so it comes ahead of any field
        // change.
        this.validateFreezeStatus();
        return (V) this.remove(fieldNameStringValue, fieldName);
    }

    /**
     * Removing name or description throws UnsupportedOperationException; removing parametersSchema
     * clears its flag, nulls the field and returns the old value, so a second remove returns null.
     */
    protected Object remove(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "parametersSchema":
                this.parametersSchemaPresent = false;
                MapValue parametersSchemaOldVal = this.parametersSchema;
                this.parametersSchema = null;
                return parametersSchemaOldVal;
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        // Field names come first in entrySet order, then the inherited keys.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) (keys.toArray(new BString[keys.size()]));
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("description"));
        if (parametersSchemaPresent) {
            keys.add(StringUtils.fromString("parametersSchema"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on, so the fields start null and
     * parametersSchemaPresent starts false.
     */
    public ToolSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public ToolSchemaReadonly(Type type) {
        super(type);
    }
}
