/*
 * Holds an allOf schema record in Java fields behind a BString-keyed map interface. allOf is
 * always present, while description, default and nullable are optional and each is tracked by a
 * presence flag. Every operation switches on the key's string value, serving declared names from
 * fields and passing any other key to the MapValueImpl superclass. Reads, key listing, value
 * listing and size consult the flags, so an optional field counts only after a put and stops
 * counting after remove.
 */
package ballerina.ai.values;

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

/**
 * Every override casts its key to BString, so a non-BString key throws ClassCastException.
 */
public final class $AllOfInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required: always reported as present and cannot be removed, though it stays null until a
     * put.
     */
    ArrayValue allOf;

    BString description;
    boolean $description$isPresent;

    /**
     * Backs the map key "default", which cannot be used as a Java field name because it is a
     * keyword.
     */
    Object default_;
    boolean $default$isPresent;

    /**
     * Primitive, so putValue unboxes the Boolean it receives, and a null value throws
     * NullPointerException.
     */
    boolean nullable;
    boolean $nullable$isPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Optional names return null while unflagged; once flagged, nullable is returned boxed, and
     * allOf is always returned as held.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "nullable":
                if (!(($nullable$isPresent))) {
                    return null;
                }
                return nullable;
            case "description":
                if (!(($description$isPresent))) {
                    return null;
                }
                return description;
            case "allOf":
                return allOf;
            case "default":
                if (!(($default$isPresent))) {
                    return null;
                }
                return default_;
        }
        // Undeclared names are looked up in the superclass storage with the original key.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Assigns the field and returns its previous content. For optional names it also sets the
     * flag, so a put of null still marks description or default present.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "nullable": {
                Boolean old = nullable;
                nullable = (Boolean) value;
                var present = true;
                $nullable$isPresent = present;
                return old;
            }
            case "description": {
                BString old = description;
                description = (BString) value;
                var present = true;
                $description$isPresent = present;
                return old;
            }
            case "allOf": {
                ArrayValue old = allOf;
                allOf = (ArrayValue) value;
                return old;
            }
            case "default": {
                Object old = default_;
                default_ = value;
                var present = true;
                $default$isPresent = present;
                return old;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh set on each call: the allOf entry, then flagged optional entries in the
        // order description, default, nullable, then superclass entries.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("allOf"), this.allOf));
        if (($description$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if (($default$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.default_));
        }
        if (($nullable$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * allOf answers true even while null; optional names answer their flag; other names go to the
     * superclass.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "nullable":
                return $nullable$isPresent;
            case "description":
                return $description$isPresent;
            case "allOf":
                return true;
            case "default":
                return $default$isPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Lists values in the same order as entrySet, collected into a new list.
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.allOf);
        if (($description$isPresent)) {
            collection.add(this.description);
        }
        if (($default$isPresent)) {
            collection.add(this.default_);
        }
        if (($nullable$isPresent)) {
            collection.add(this.nullable);
        }
    }

    @Override
    public int size() {
        // Adds one per flagged optional field plus one for allOf to the superclass count. With
        // description and nullable flagged, default not, and no extra keys, the result is 0 + 1 +
        // 1 + 1 = 3.
        int size = super.size();
        if (($description$isPresent)) {
            size++;
        }
        if (($default$isPresent)) {
            size++;
        }
        if (($nullable$isPresent)) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // Freeze status is validated before any flag or field is touched.
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    /**
     * For nullable only the flag is cleared; the primitive keeps its value, which is what gets
     * returned and what a later put reports as old. description and default are also nulled,
     * removing allOf throws, and other names go to the superclass.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "nullable": {
                $nullable$isPresent = false;
                return nullable;
            }
            case "description": {
                $description$isPresent = false;
                BString old = description;
                description = null;
                return old;
            }
            case "allOf": {
                throw new UnsupportedOperationException();
            }
            case "default": {
                $default$isPresent = false;
                Object old = default_;
                default_ = null;
                return old;
            }
        }
        return super.remove(key);
    }

    /**
     * Field keys come first, in the entrySet order, then superclass keys, all returned as a
     * BString array.
     */
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("allOf"));
        if (($description$isPresent)) {
            set.add(StringUtils.fromString("description"));
        }
        if (($default$isPresent)) {
            set.add(StringUtils.fromString("default"));
        }
        if (($nullable$isPresent)) {
            set.add(StringUtils.fromString("nullable"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    /**
     * Both constructors leave allOf, description and default_ null, nullable false and every flag
     * false.
     */
    public $AllOfInputSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    public $AllOfInputSchema(Type type) {
        super(type);
    }
}
