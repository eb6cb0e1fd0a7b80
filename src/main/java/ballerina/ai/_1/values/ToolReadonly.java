/*
 * Keeps a map value whose six known keys live in Java fields, while any other key falls through to
 * the inherited MapValueImpl storage. Each map operation casts the key to BString, takes its Java
 * string and switches on it. The keys name, description, constants and caller are always reported
 * as present. The keys variables and auth count as present only after a put sets their flag, and
 * stop counting after a remove clears it. The views entrySet, values and getKeys list the
 * field-backed entries first in one fixed order, then the inherited ones, and size adds the same
 * counts.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ToolReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs four of the keys that containsKey always reports as present, even while a field still
     * holds its default null; removing any of them throws.
     */
    BString name;
    BString description;
    MapValue variables;
    /**
     * Set by putValue and cleared by remove, so an absent variables key can be told from one
     * stored as null: get returns null in both cases, but containsKey and the views do not.
     */
    boolean variablesPresent;
    MapValue constants;
    FPValue caller;
    Object auth;
    /**
     * Presence flag for auth, following the same rule as variablesPresent.
     */
    boolean authPresent;

    @Override
    public V get(Object fieldName) {
        // A key that is not a BString fails here with ClassCastException, before any lookup.
        return (V) this.get(((BString) fieldName).getValue(), fieldName);
    }

    public Object get(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                return this.description;
            case "caller":
                return this.caller;
            case "constants":
                return this.constants;
            case "variables":
                if (!variablesPresent) {
                    return null;
                }
                return this.variables;
            case "auth":
                if (!authPresent) {
                    return null;
                }
                return this.auth;
            case "name":
                return this.name;
        }
        // Keys outside the six field names are looked up in the inherited map storage.
        return super.get(fieldName);
    }

    /**
     * Returns name and description straight from their fields; any other key goes through get and
     * its result is cast to BString.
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
        // Entry point for writes: converts the key to its Java string and lets the switch below
        // pick either a field or the inherited storage, returning the previous value.
        return (V) this.putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * Each field case returns the old field value and casts the new one to the field's type, so a
     * value of another type fails with ClassCastException; putting variables or auth also marks it
     * present, and repeated puts keep it present.
     */
    protected Object putValue(String fieldNameStringValue, Object fieldName, Object value) {
        switch (fieldNameStringValue) {
            case "description":
                BString descriptionOldVal = this.description;
                this.description = (BString) value;
                return descriptionOldVal;
            case "caller":
                FPValue callerOldVal = this.caller;
                this.caller = (FPValue) value;
                return callerOldVal;
            case "constants":
                MapValue constantsOldVal = this.constants;
                this.constants = (MapValueImpl) value;
                return constantsOldVal;
            case "variables":
                MapValue variablesOldVal = this.variables;
                this.variables = (MapValueImpl) value;
                variablesPresent = true;
                return variablesOldVal;
            case "auth":
                Object authOldVal = this.auth;
                this.auth = value;
                authPresent = true;
                return authOldVal;
            case "name":
                BString nameOldVal = this.name;
                this.name = (BString) value;
                return nameOldVal;
        }
        // Any other key is stored in the inherited map storage.
        return super.putValue((K) fieldName, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so the field entries come before the inherited
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * Order is name, description, variables if present, constants, caller, then auth if present;
     * an absent optional key adds no entry at all.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry(StringUtils.fromString("name"), this.name));
        entrySet.add(new SimpleEntry(StringUtils.fromString("description"), this.description));
        if (variablesPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("variables"), this.variables));
        }
        entrySet.add(new SimpleEntry(StringUtils.fromString("constants"), this.constants));
        entrySet.add(new SimpleEntry(StringUtils.fromString("caller"), this.caller));
        if (authPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("auth"), this.auth));
        }
    }


    @Override
    public boolean containsKey(Object fieldName) {
        return this.containsKey(((BString) fieldName).getValue(), fieldName);
    }

    /**
     * Required keys answer true whatever their field holds, since their presence is fixed.
     */
    public boolean containsKey(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                return true;
            case "caller":
                return true;
            case "constants":
                return true;
            case "variables":
                return this.variablesPresent;
            case "auth":
                return this.authPresent;
            case "name":
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        // An ArrayList keeps the same order as entrySet and keeps equal values as separate
        // elements.
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.name);
        values.add(this.description);
        if (variablesPresent) {
            values.add(this.variables);
        }
        values.add(this.constants);
        values.add(this.caller);
        if (authPresent) {
            values.add(this.auth);
        }
    }

    /**
     * Counts inherited entries plus field-backed ones; for example, with variables present, auth
     * absent and no other keys, 0 + 1 + 4 gives 5.
     */
    public int size() {
        int size = super.size();
        if (variablesPresent) {
            size++;
        }
        if (authPresent) {
            size++;
        }
        // The four required fields are always counted.
        size += 4;
        return size;
    }

    /**
     * Clearing is refused outright, because the field-backed required keys cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object fieldName) {
        String fieldNameStringValue = ((BString) fieldName).getValue();
        // The inherited freeze-status check runs before the switch, so it comes ahead of any
        // change to a field and ahead of the required-key exceptions.
        this.validateFreezeStatus();
        return (V) this.remove(fieldNameStringValue, fieldName);
    }

    /**
     * Required keys throw UnsupportedOperationException; variables and auth clear their flag, null
     * the field and return the old value, so a second remove returns null.
     */
    protected Object remove(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "description":
                throw new UnsupportedOperationException();
            case "caller":
                throw new UnsupportedOperationException();
            case "constants":
                throw new UnsupportedOperationException();
            case "variables":
                this.variablesPresent = false;
                MapValue variablesOldVal = this.variables;
                this.variables = null;
                return variablesOldVal;
            case "auth":
                this.authPresent = false;
                Object authOldVal = this.auth;
                this.auth = null;
                return authOldVal;
            case "name":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        // Collects the field names in the same order as entrySet, then appends the inherited keys.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) (keys.toArray(new BString[keys.size()]));
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("description"));
        if (variablesPresent) {
            keys.add(StringUtils.fromString("variables"));
        }
        keys.add(StringUtils.fromString("constants"));
        keys.add(StringUtils.fromString("caller"));
        if (authPresent) {
            keys.add(StringUtils.fromString("auth"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on, so every field starts null and both flags false;
     * until something is put, only the four required keys count.
     */
    public ToolReadonly(TypedescValue type) {
        super(type);
    }

    public ToolReadonly(Type type) {
        super(type);
    }
}
