/*
 * Stores a record value whose four declared fields, name, description, parameters and auth, all
 * live in Java fields and are all optional. Other keys fall through to the inherited map. Each
 * declared field has a presence flag that putValue sets and remove clears. get, containsKey,
 * entrySet, values, getKeys and size consult these flags, so a new instance reports no declared
 * fields at all. Keys must be BString, since each entry point casts them.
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

/**
 * {@code $ToolAnnotationConfig} represents a Ballerina record value.
 * 
 */
public final class $ToolAnnotationConfig<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Each field is paired with a presence flag, because a stored null alone cannot tell an absent
     * field from one explicitly set to null.
     */
    BString name;
    boolean namePresent;
    BString description;
    boolean descriptionPresent;
    Object parameters;
    boolean parametersPresent;
    Object auth;
    boolean authPresent;

    @Override
    public V get(Object key) {
        // A non-BString key fails at this cast. The original key is passed on for the inherited
        // fallback.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description" -> {
                // An absent field returns null, as a field holding null does. containsKey
                // distinguishes the two cases.
                if (!descriptionPresent) {
                    return null;
                }
                return (V) description;
            }
            case "auth" -> {
                if (!authPresent) {
                    return null;
                }
                return (V) auth;
            }
            case "name" -> {
                if (!namePresent) {
                    return null;
                }
                return (V) name;
            }
            case "parameters" -> {
                if (!parametersPresent) {
                    return null;
                }
                return (V) parameters;
            }
        }
        // Undeclared keys are resolved against the inherited map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "description" -> {
                V oldValue = (V) description;
                // description and name must be assigned BString values or the cast throws.
                // parameters and auth accept any object.
                description = (BString) value;
                // Setting the flag makes the field visible to every other operation, even when the
                // assigned value is null.
                descriptionPresent = true;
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
                namePresent = true;
                return oldValue;
            }
            case "parameters" -> {
                V oldValue = (V) parameters;
                parameters = value;
                parametersPresent = true;
                return oldValue;
            }
        }
        // Other keys are kept in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The set lists present declared fields first, in the order name, description, parameters,
        // auth, then the inherited entries. Each entry is a new SimpleEntry, so writing to it does
        // not update the record.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (namePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("name"), (V) name));
        }
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("description"), (V) description));
        }
        if (parametersPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("parameters"), (V) parameters));
        }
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
                // The answer comes only from the flag, so a field explicitly set to null still
                // counts as contained.
                return descriptionPresent;
            }
            case "auth" -> {
                return authPresent;
            }
            case "name" -> {
                return namePresent;
            }
            case "parameters" -> {
                return parametersPresent;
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
        if (namePresent) {
            values.add((V) name);
        }
        if (descriptionPresent) {
            values.add((V) description);
        }
        if (parametersPresent) {
            values.add((V) parameters);
        }
        if (authPresent) {
            values.add((V) auth);
        }
    }

    @Override
    public int size() {
        // The result is inherited entries plus one per set flag. For example, with name and
        // parameters set and no rest entries, the result is 0 + 1 + 1 = 2.
        int size = super.size();
        if (namePresent) {
            size += 1;
        }
        if (descriptionPresent) {
            size += 1;
        }
        if (parametersPresent) {
            size += 1;
        }
        if (authPresent) {
            size += 1;
        }
        // The base is zero because no declared field is required here.
        return size + 0;
    }

    @Override
    public void clear() {
        // Clearing is refused with an exception, as it is for the other record types in this
        // package.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyStringValue = ((BString) key).getValue();
        // The freeze check comes before any field is touched, so removal from a frozen value is
        // checked for declared fields too.
        super.validateFreezeStatus();
        return (V) remove(keyStringValue, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "description" -> {
                V oldVal = (V) description;
                // Every declared field is optional, so each can be removed. The flag and value are
                // reset together, and the old value is returned, or null if the field was never
                // set.
                descriptionPresent = false;
                description = null;
                return oldVal;
            }
            case "auth" -> {
                V oldVal = (V) auth;
                authPresent = false;
                auth = null;
                return oldVal;
            }
            case "name" -> {
                V oldVal = (V) name;
                namePresent = false;
                name = null;
                return oldVal;
            }
            case "parameters" -> {
                V oldVal = (V) parameters;
                parametersPresent = false;
                parameters = null;
                return oldVal;
            }
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Keys are gathered in entrySet order into a BString[], which fails if a rest key is not a
        // BString.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (namePresent) {
            keys.add(StringUtils.fromString("name"));
        }
        if (descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (parametersPresent) {
            keys.add(StringUtils.fromString("parameters"));
        }
        if (authPresent) {
            keys.add(StringUtils.fromString("auth"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ToolAnnotationConfig(TypedescValue type) {
        super(type);
    }

    public $ToolAnnotationConfig(Type type) {
        super(type);
    }
}
