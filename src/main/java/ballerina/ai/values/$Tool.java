/*
 * Stores a record value whose six declared fields sit in Java fields, while any other key falls
 * through to the inherited map storage. Every map operation takes the key's string form and
 * switches on it: a declared field is read, written or reported directly, and any other key goes
 * to MapValueImpl. The fields variables and auth are optional, each with a presence flag that
 * putValue sets and remove clears. The other four count as present from construction and cannot be
 * removed. Keys must be BString, since each entry point casts them.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;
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
 * {@code $Tool} represents a Ballerina record value.
 * 
 */
public final class $Tool<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * name, description, constants and caller are reported as present even before assignment, so
     * they read as null until the value is populated.
     */
    BString name;
    BString description;
    MapValue variables;
    /**
     * The presence flags, not the stored values, decide whether variables and auth exist. An
     * explicit null assignment therefore still counts as present.
     */
    boolean variablesPresent;
    MapValue constants;
    FPValue caller;
    Object auth;
    boolean authPresent;

    @Override
    public V get(Object key) {
        // The cast makes a non-BString key throw ClassCastException. The string selects the field,
        // and the original key is kept for the inherited fallback.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description" -> {
                return (V) description;
            }
            case "caller" -> {
                return (V) caller;
            }
            case "constants" -> {
                return (V) constants;
            }
            case "variables" -> {
                // An absent optional field returns null, the same result as a present field that
                // holds null. Use containsKey to tell the two apart.
                if (!variablesPresent) {
                    return null;
                }
                return (V) variables;
            }
            case "auth" -> {
                if (!authPresent) {
                    return null;
                }
                return (V) auth;
            }
            case "name" -> {
                return (V) name;
            }
        }
        // Keys that are not declared fields, such as rest entries, are looked up in the inherited
        // map.
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // This gives the two string-typed fields direct access. Any other key goes through get,
        // and its result is cast to BString, so asking for a non-string field here throws
        // ClassCastException.
        switch (key.getValue()) {
            case "description" -> {
                return description;
            }
            case "name" -> {
                return name;
            }
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description" -> {
                V oldValue = (V) description;
                description = (BString) value;
                return oldValue;
            }
            case "caller" -> {
                V oldValue = (V) caller;
                caller = (FPValue) value;
                return oldValue;
            }
            case "constants" -> {
                V oldValue = (V) constants;
                // constants is declared as MapValue but cast to MapValueImpl, so the assigned
                // value must be a MapValueImpl.
                constants = (MapValueImpl) value;
                return oldValue;
            }
            case "variables" -> {
                V oldValue = (V) variables;
                variables = (MapValueImpl) value;
                // Setting the flag here means even a null assignment makes containsKey return true
                // and adds the key to size, keys and entries.
                variablesPresent = true;
                return oldValue;
            }
            case "auth" -> {
                V oldValue = (V) auth;
                auth = value;
                authPresent = true;
                return oldValue;
            }
            case "name" -> {
                V oldValue = (V) name;
                name = (BString) value;
                return oldValue;
            }
        }
        // Undeclared keys are stored in the inherited map, which keeps rest fields apart from the
        // declared ones.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps the declared fields first, in the fixed order name, description,
        // variables, constants, caller, auth, followed by the inherited entries. The entries are
        // fresh SimpleEntry objects, so calling setValue on one does not change this record.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("name"), (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("description"), (V) description));
        if (variablesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("variables"), (V) variables));
        }
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("constants"), (V) constants));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("caller"), (V) caller));
        if (authPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("auth"), (V) auth));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description" -> {
                return true;
            }
            case "caller" -> {
                return true;
            }
            case "constants" -> {
                return true;
            }
            case "variables" -> {
                return variablesPresent;
            }
            case "auth" -> {
                return authPresent;
            }
            case "name" -> {
                return true;
            }
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add((V) name);
        values.add((V) description);
        if (variablesPresent) {
            values.add((V) variables);
        }
        values.add((V) constants);
        values.add((V) caller);
        if (authPresent) {
            values.add((V) auth);
        }
    }

    @Override
    public int size() {
        // The result is inherited entries plus one per present optional field plus the four fixed
        // fields. For example, with no rest entries, variables set and auth absent, the result is
        // 0 + 1 + 4 = 5.
        int size = super.size();
        if (variablesPresent) {
            size += 1;
        }
        if (authPresent) {
            size += 1;
        }
        return size + 4;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the required fields, which remove also refuses, so this
        // always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyStringValue = ((BString) key).getValue();
        // The inherited freeze check runs before the field switch, so it covers declared fields as
        // well as rest entries.
        super.validateFreezeStatus();
        return (V) remove(keyStringValue, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description" -> throw new UnsupportedOperationException();
            case "caller" -> throw new UnsupportedOperationException();
            case "constants" -> throw new UnsupportedOperationException();
            case "variables" -> {
                V oldVal = (V) variables;
                // Clearing the flag and the value together keeps get, containsKey, size and
                // iteration consistent. The returned old value is null if the field was never set.
                variablesPresent = false;
                variables = null;
                return oldVal;
            }
            case "auth" -> {
                V oldVal = (V) auth;
                authPresent = false;
                auth = null;
                return oldVal;
            }
            case "name" -> throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so every key, including rest keys, must be a BString.
        // The order matches entrySet.
        return (K[]) keys.toArray(new BString[keys.size()]);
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

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * All fields start as null and both presence flags as false until values are put.
     */
    public $Tool(TypedescValue type) {
        super(type);
    }

    public $Tool(Type type) {
        super(type);
    }
}
