/*
 * Stores a record value with declared fields name, description, parameters, caller and auth kept
 * in Java fields, while other keys fall through to the inherited map. Each map operation switches
 * on the key's string form before deferring to MapValueImpl. auth alone is optional, tracked by a
 * flag that putValue sets and remove clears. The other four fields always count as present and
 * cannot be removed. Keys must be BString.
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
 * {@code $ToolConfig} represents a Ballerina record value.
 * 
 */
public final class $ToolConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * name, description, parameters and caller are reported as present from construction, reading
     * as null until assigned.
     */
    BString name;
    BString description;
    Object parameters;
    FPValue caller;
    Object auth;
    /**
     * This flag decides whether auth exists, independent of whether its value is null.
     */
    boolean authPresent;

    @Override
    public V get(Object key) {
        // Non-BString keys throw ClassCastException here. The original key is kept for the
        // inherited lookup.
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
            case "auth" -> {
                // Unset auth returns null, the same as auth set to null. containsKey separates the
                // two.
                if (!authPresent) {
                    return null;
                }
                return (V) auth;
            }
            case "name" -> {
                return (V) name;
            }
            case "parameters" -> {
                return (V) parameters;
            }
        }
        // Keys other than the five declared fields are read from the inherited map.
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // The two string fields are returned directly. Other keys go through get, and a non-string
        // result throws at the BString cast.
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
                // caller must be assigned an FPValue. name and description must be BString, while
                // parameters and auth take any object.
                caller = (FPValue) value;
                return oldValue;
            }
            case "auth" -> {
                V oldValue = (V) auth;
                auth = value;
                // The flag is set even when the assigned value is null, so auth then counts in
                // containsKey and size.
                authPresent = true;
                return oldValue;
            }
            case "name" -> {
                V oldValue = (V) name;
                name = (BString) value;
                return oldValue;
            }
            case "parameters" -> {
                V oldValue = (V) parameters;
                parameters = value;
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The order is name, description, parameters, caller, then auth if present, then inherited
        // entries. The entries are new SimpleEntry objects, so writing to one does not reach the
        // record.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("name"), (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("description"), (V) description));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("parameters"), (V) parameters));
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
            case "auth" -> {
                // Only auth depends on state. The other declared keys answer true even before
                // assignment.
                return authPresent;
            }
            case "name" -> {
                return true;
            }
            case "parameters" -> {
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
        values.add((V) parameters);
        values.add((V) caller);
        if (authPresent) {
            values.add((V) auth);
        }
    }

    @Override
    public int size() {
        // The result is inherited entries plus auth if present plus four fixed fields. For
        // example, with two rest entries and auth set, the result is 2 + 1 + 4 = 7.
        int size = super.size();
        if (authPresent) {
            size += 1;
        }
        return size + 4;
    }

    @Override
    public void clear() {
        // The required fields cannot be dropped, so clearing always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyStringValue = ((BString) key).getValue();
        // The freeze check applies before the field switch, to declared and rest keys alike.
        super.validateFreezeStatus();
        return (V) remove(keyStringValue, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            // Removing any required field throws. Only auth and rest entries can be removed.
            case "description" -> throw new UnsupportedOperationException();
            case "caller" -> throw new UnsupportedOperationException();
            case "auth" -> {
                V oldVal = (V) auth;
                // Resetting the flag with the value keeps size and iteration consistent. The
                // return is null if auth was never set.
                authPresent = false;
                auth = null;
                return oldVal;
            }
            case "name" -> throw new UnsupportedOperationException();
            case "parameters" -> throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys are returned in a BString[] in the same order as entrySet. A non-BString rest
        // key would make toArray throw.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("description"));
        keys.add(StringUtils.fromString("parameters"));
        keys.add(StringUtils.fromString("caller"));
        if (authPresent) {
            keys.add(StringUtils.fromString("auth"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolConfig(TypedescValue type) {
        super(type);
    }

    public $ToolConfig(Type type) {
        super(type);
    }
}
