/*
 * Stores a record-shaped map whose five known keys, type, items, default, description and
 * nullable, are held in Java fields, while any other key is stored by the inherited map. Every
 * key-taking method casts the key to BString, reads its string and switches on it, either reaching
 * a field or deferring to the base class. Each optional key pairs its field with an IsPresent
 * flag, which get, containsKey, size, values, entrySet and getKeys all consult. type and items
 * have no flag and always count as present. Listings put the field-backed keys first in a fixed
 * order, then append the base map's contents.
 */
package ballerina.ai.v1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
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

// Record value keeping the known fields in dedicated slots; any other key falls through to the map.
@SuppressWarnings({"unchecked"})
public final class ArrayInputSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Required slots with no presence flag, so they are reported even while still null.
    Object type;
    Object items;
    // Holds the value of key "default"; it only counts while defaultIsPresent is true.
    ArrayValue defaultValue;
    boolean defaultIsPresent;
    BString description;
    boolean descriptionIsPresent;
    // This slot is a primitive, so an absent value can't be null; nullableIsPresent is what tells
    // absent apart from false.
    boolean nullable;
    boolean nullableIsPresent;

    // A key that is not a BString fails the cast with ClassCastException.
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    // An optional key returns null when its flag is clear, even if the slot still holds an earlier
    // value; unrecognised keys are looked up in the base map.
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                if (!nullableIsPresent) {
                    return null;
                }
                // Autoboxed to Boolean on return.
                return nullable;
            case "description":
                if (!descriptionIsPresent) {
                    return null;
                }
                return description;
            case "type":
                return type;
            case "items":
                return items;
            case "default":
                if (!defaultIsPresent) {
                    return null;
                }
                return defaultValue;
            default:
                return super.get(key);
        }
    }

    // Routes every write through the string switch, so known keys land in their slots instead of
    // the base map.
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "nullable":
                // value must be a non-null Boolean, because it is unboxed into the primitive
                // field; old_nullable is false when the key was never set.
                Boolean old_nullable = this.nullable;
                this.nullable = (Boolean) value;
                // Setting the flag is what makes the key visible to get, containsKey, size and the
                // listings.
                nullableIsPresent = true;
                return old_nullable;
            case "description":
                BString old_description = this.description;
                this.description = (BString) value;
                descriptionIsPresent = true;
                return old_description;
            case "type":
                Object old_type = this.type;
                this.type = value;
                return old_type;
            case "items":
                Object old_items = this.items;
                this.items = value;
                return old_items;
            case "default":
                ArrayValue old_default = this.defaultValue;
                this.defaultValue = (ArrayValue) value;
                defaultIsPresent = true;
                return old_default;
            default:
                // Any key outside the five known ones is stored by the inherited map.
                return super.putValue((K) key, (V) value);
        }
    }

    // Field entries come first, in the fixed order type, items, default, description, nullable,
    // followed by base entries in the base set's order.
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> set = new LinkedHashSet<Map.Entry<K, V>>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    // The raw set type lets Object-typed entries be added to the caller's typed set.
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("type"), this.type));
        set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("items"), this.items));
        // An absent optional entry is skipped rather than listed with a null value.
        if (defaultIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("default"), this.defaultValue));
        }
        if (descriptionIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("description"), this.description));
        }
        if (nullableIsPresent) {
            set.add(new AbstractMap.SimpleEntry<Object, Object>(StringUtils.fromString("nullable"), this.nullable));
        }
    }

    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    // Overload used once the key string is extracted; type and items answer true without checking
    // their values.
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                return nullableIsPresent;
            case "description":
                return descriptionIsPresent;
            case "type":
                return true;
            case "items":
                return true;
            case "default":
                return defaultIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    // Returns a fresh list in the same order as entrySet, so changing the list does not touch this
    // map.
    public Collection<V> values() {
        List<V> list = new ArrayList<V>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.type);
        collection.add(this.items);
        if (defaultIsPresent) {
            collection.add(this.defaultValue);
        }
        if (descriptionIsPresent) {
            collection.add(this.description);
        }
        if (nullableIsPresent) {
            collection.add(this.nullable);
        }
    }

    // Adds base-map entries, one for each optional key present, and two for type and items. For
    // example, two extra keys with default and nullable set gives 2 + 1 + 1 + 2 = 6.
    public int size() {
        int size = super.size();
        if (defaultIsPresent) {
            size++;
        }
        if (descriptionIsPresent) {
            size++;
        }
        if (nullableIsPresent) {
            size++;
        }
        size += 2;
        return size;
    }

    // type and items cannot be removed, so clearing the whole map is refused.
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        // Runs the inherited freeze check before any slot is changed.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "nullable":
                // Only the flag is cleared; the returned value is the stored primitive, which is
                // false if it was never set.
                nullableIsPresent = false;
                return this.nullable;
            case "description":
                descriptionIsPresent = false;
                BString old_val_description = this.description;
                // Nulls the slot so the removed value is handed back and no longer referenced
                // here.
                this.description = null;
                return old_val_description;
            case "type":
                // Required keys cannot be removed.
                throw new UnsupportedOperationException();
            case "items":
                throw new UnsupportedOperationException();
            case "default":
                defaultIsPresent = false;
                ArrayValue old_val_default = this.defaultValue;
                this.defaultValue = null;
                return old_val_default;
            default:
                return super.remove(key);
        }
    }

    // The array is created as BString[], so every key must be a BString; the order matches
    // entrySet.
    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<K>();
        getKeys(set);
        set.addAll(super.keySet());
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("type"));
        set.add((K) StringUtils.fromString("items"));
        if (defaultIsPresent) {
            set.add((K) StringUtils.fromString("default"));
        }
        if (descriptionIsPresent) {
            set.add((K) StringUtils.fromString("description"));
        }
        if (nullableIsPresent) {
            set.add((K) StringUtils.fromString("nullable"));
        }
    }

    // Adds no handling beyond the base class.
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    // Both constructors hand the type to the base map; all slots start empty with every flag
    // false.
    public ArrayInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public ArrayInputSchemaReadonly(Type type) {
        super(type);
    }

}
