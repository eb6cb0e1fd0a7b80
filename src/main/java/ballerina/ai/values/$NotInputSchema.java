/*
 * Keeps a Ballerina map value whose required "not" key and optional "description", "default" and
 * "nullable" keys are held in Java fields, while other keys go to the inherited MapValueImpl
 * storage. Each operation casts the key to BString and switches on its string. Each optional key
 * has a presence flag, which get, containsKey, entrySet, values, getKeys and size consult instead
 * of the field value. Views list not, description, default and nullable in that order, followed by
 * the inherited entries. Removing "not" and calling clear are refused, while optional keys can be
 * removed.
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

public final class $NotInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Untyped and required, so it is always listed and reported present, even while null.
     */
    Object not;
    BString description;
    boolean descriptionPresent;
    /**
     * Holds the value for the key "default", which is a reserved word in Java and cannot be used
     * as the field name.
     */
    Object defaultValue;
    boolean defaultPresent;
    /**
     * A primitive boolean, so get and values return it boxed as a Boolean.
     */
    boolean nullable;
    boolean nullablePresent;
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // An absent optional key reads as null, the same as a present key holding null;
                // containsKey tells them apart.
                if (!nullablePresent) {
                    return null;
                } else {
                    return nullable;
                }
            case "description":
                if (!descriptionPresent) {
                    return null;
                } else {
                    return description;
                }
            case "not":
                return not;
            case "default":
                if (!defaultPresent) {
                    return null;
                } else {
                    return defaultValue;
                }
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
            {
                Object oldNullable = nullable;
                // Unboxing the Boolean means a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException. The previous value is returned
                // boxed, and it is false if nullable was never set.
                nullable = (Boolean)value;
                nullablePresent = true;
                return oldNullable;
            }
            case "description":
            {
                Object oldDescription = description;
                // The cast to BString makes any other value type fail with ClassCastException.
                // Storing null still marks the key present.
                description = (BString)value;
                descriptionPresent = true;
                return oldDescription;
            }
            case "not":
            {
                Object oldNot = not;
                not = value;
                return oldNot;
            }
            case "default":
            {
                Object oldDefaultValue = defaultValue;
                // Any value may be stored under "default", and storing it marks the key present.
                defaultValue = value;
                defaultPresent = true;
                return oldDefaultValue;
            }
            default:
                break;
        }
        // Keys other than the four field names go to the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps the order fixed: "not" first, then the optional keys in declaration
        // order, then the inherited entries. The field entries are new SimpleEntry objects, so
        // setValue on them does not update the fields.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet finalSet) {
            // The required "not" entry is added unconditionally. Each optional entry below is
            // added only when its presence flag is set.
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("not"),
                    not
            ));
        if (descriptionPresent) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("description"),
                    description
            ));
        }
        if (defaultPresent) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("default"),
                    defaultValue
            ));
        }
        if (nullablePresent) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("nullable"),
                    nullable
            ));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // The optional keys report as present only through their flags, so a key set to
                // null still counts as present.
                return nullablePresent;
            case "description":
                return descriptionPresent;
            case "not":
                return true;
            case "default":
                return defaultPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List finalList = new ArrayList();
        values(finalList);
        finalList.addAll(super.values());
        return finalList;
    }

    private void values(Collection list) {
        list.add(not);
        if (descriptionPresent) {
            list.add(description);
        }
        if (defaultPresent) {
            list.add(defaultValue);
        }
        if (nullablePresent) {
            list.add(nullable);
        }
    }

    @Override
    public int size() {
        // Counts the inherited keys, each optional key whose flag is set, and one for "not".
        // Example: one inherited key with description and nullable set gives 1 + 1 + 1 + 1 = 4.
        int count = 0;
        count += super.size();
        if (descriptionPresent) {
        count++;
        }
        if (defaultPresent) {
        count++;
        }
        if (nullablePresent) {
        count++;
        }
        count++; // count for non-optional value
        return count;
    }

    @Override
    public void clear() {
        // Refused because "not" is required and cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it guards removal of both field keys and
        // inherited keys.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // Only the flag is cleared, and the current boolean is returned boxed. The field
                // keeps its value but is hidden from every view until nullable is set again.
                nullablePresent = false;
                return nullable;
            case "description":
                // Clearing the flag hides the key from every view, and nulling the field drops the
                // reference; the old value is returned as Map.remove would.
                descriptionPresent = false;
                Object oldDescription = description;
                description = null;
            return oldDescription;
            case "not":
                throw new UnsupportedOperationException();
            case "default":
                defaultPresent = false;
                Object oldDefaultValue = defaultValue;
                defaultValue = null;
            return oldDefaultValue;
            default:
                break;
        }
        return super.remove(key);
    }


    public K[] getKeys() {
        LinkedHashSet finalSet = new LinkedHashSet();
        getKeys(finalSet);
        finalSet.addAll(super.keySet());
        // The cast to K[] holds only when K is BString, since the keys are copied into a BString
        // array.
        return (K[]) finalSet.toArray(new BString[finalSet.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("not"));
        if (descriptionPresent) {
        set.add(StringUtils.fromString("description"));
        }
        if (defaultPresent) {
        set.add(StringUtils.fromString("default"));
        }
        if (nullablePresent) {
        set.add(StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $NotInputSchema(TypedescValue type) {
        super(type);
    }

    public $NotInputSchema(Type type) {
        super(type);
    }
}
