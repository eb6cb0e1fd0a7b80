/*
 * Implements a record-shaped map in which the keys "name", "description" and the optional
 * "parameters" live in Java fields, while any other key falls through to the MapValueImpl storage.
 * Each key-based method casts the key to BString and switches on its text. A matching case is
 * served from a field; anything else goes to the superclass method of the same name. The flag
 * parametersPresent decides whether "parameters" counts as a key in get, containsKey, size,
 * entrySet, values and getKeys, and only putValue and remove change it. Listings put the typed
 * fields first, in a fixed order, followed by the superclass entries.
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

public final class $ChatCompletionFunctions<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString name;
    BString description;
    MapValue parameters;
    /**
     * Becomes true on any put of "parameters", including a put of null, and false only through
     * remove. After a null put, containsKey reports true while get returns null.
     */
    boolean parametersPresent;

    @Override
    public V get(Object key) {
        // The key must be a BString; any other key type fails this cast with a ClassCastException
        // before any lookup happens.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return name;
            case "description":
                return description;
            case "parameters":
                // While the flag is false the field is hidden, so a read returns null rather than
                // whatever the field holds.
                if (!parametersPresent) {
                    return null;
                }
                return parameters;

        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Only the two BString fields are answered here. Any other key goes through get and its
        // result is cast to BString, so it must hold a string or null.
        switch (key.getValue()) {
            case "name":
                return name;
            case "description":
                return description;

        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                return oldName;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                return oldDescription;
            case "parameters":
                MapValue oldParameters = this.parameters;
                // The value must be a MapValueImpl or null. The flag is set even for null, and the
                // returned old value is null if the field was absent or had been removed.
                this.parameters = (MapValueImpl) value;
                parametersPresent = true;
                return oldParameters;

        }
        // Keys that are not typed fields are stored by the superclass, so super.size and
        // super.entrySet never see name, description or parameters.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            // Required fields have no presence flag and report true even before anything has been
            // put into them.
            case "name":
                return true;
            case "description":
                return true;
            case "parameters":
                return parametersPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Iteration order is name, description, then parameters if present, then the superclass
        // entries. Each SimpleEntry is a separate object, so calling setValue on it does not
        // change this map's field.
        LinkedHashSet orderedValues = new LinkedHashSet();
        addEntry(orderedValues);
        orderedValues.addAll(super.entrySet());
        return orderedValues;
    }

    private void addEntry(LinkedHashSet orderedValues) {
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("name"), name));
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("description"), description));
        if (parametersPresent) {
            orderedValues.add(new AbstractMap.SimpleEntry(
                    StringUtils.fromString("parameters"), parameters));
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add(name);
        list.add(description);
        if (parametersPresent) {
            list.add(parameters);
        }
    }

    @Override
    public int size() {
        // super.size() counts only the extra keys. With parameters present and one extra key: 1,
        // plus 1 for the flag, plus 2 for the required fields, gives 4. With no parameters and no
        // extras it gives 2.
        int length = super.size();
        if (parametersPresent) {
            length++;
        }
        return length + 2;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the required fields, which cannot be removed, so clear is
        // refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it also covers the typed fields, whose cases
        // return without ever reaching super.remove.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "description":
                throw new UnsupportedOperationException();
            case "parameters":
                // Removing "parameters" clears the flag, nulls the field and returns the old
                // value; if it was already absent, the result is null.
                parametersPresent = false;
                V value = (V) parameters;
                parameters = null;
                return value;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet orderedKeys = new LinkedHashSet();
        getKeys(orderedKeys);
        orderedKeys.addAll(super.keySet());
        // The array's runtime type is BString[], sized to the combined key count, with the typed
        // keys first.
        return (K[]) orderedKeys.toArray(new BString[orderedKeys.size()]);
    }

    private void getKeys(LinkedHashSet orderedKeys) {
        orderedKeys.add(StringUtils.fromString("name"));
        orderedKeys.add(StringUtils.fromString("description"));
        if (parametersPresent) {
            orderedKeys.add(StringUtils.fromString("parameters"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ChatCompletionFunctions(TypedescValue type) {
        super(type);
    }

    public $ChatCompletionFunctions(Type type) {
        super(type);
    }
}
