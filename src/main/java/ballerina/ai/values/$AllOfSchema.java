/*
 * Holds an allOf schema record that may also carry xml and $ref besides allOf, description,
 * default and nullable, all stored in Java fields behind a BString-keyed map interface. Only allOf
 * is required. The five optional fields each have a presence flag that get, containsKey, entrySet,
 * values, getKeys and size consult. Each operation switches on the key's string value, serving
 * declared names from fields and sending all other keys to the MapValueImpl superclass. Removing
 * an optional key clears its flag, while allOf cannot be removed and the map cannot be cleared.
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
public final class $AllOfSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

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

    /**
     * Declared as MapValue, yet putValue casts incoming values to MapValueImpl, so any other
     * MapValue implementation throws ClassCastException.
     */
    MapValue xml;
    boolean $xml$isPresent;

    /**
     * Backs the map key "$ref"; the field name drops the dollar sign.
     */
    Object ref;
    boolean $ref$isPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Each optional name returns null while unflagged. The key for ref is the literal "$ref", so
     * get of "ref" falls through to the superclass.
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
            case "xml":
                if (!(($xml$isPresent))) {
                    return null;
                }
                return xml;
            case "$ref":
                if (!(($ref$isPresent))) {
                    return null;
                }
                return ref;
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
     * Writes the field and returns its previous content. Every optional name also sets its flag,
     * so a put of null still counts as present.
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
            case "xml": {
                MapValue old = xml;
                xml = (MapValueImpl) value;
                var present = true;
                $xml$isPresent = present;
                return old;
            }
            case "$ref": {
                Object old = ref;
                ref = value;
                var present = true;
                $ref$isPresent = present;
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
        // Keys other than the six declared names are stored by the superclass.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a snapshot on each call, so editing the returned set does not change this record.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * The order is allOf, description, default, nullable, xml, $ref, with each optional one only
     * while flagged; entrySet, values and getKeys all follow this same order.
     */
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
        if (($xml$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if (($ref$isPresent)) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * allOf answers true even while still null; optional names answer their flag.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "nullable":
                return $nullable$isPresent;
            case "description":
                return $description$isPresent;
            case "xml":
                return $xml$isPresent;
            case "$ref":
                return $ref$isPresent;
            case "allOf":
                return true;
            case "default":
                return $default$isPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Collects values in the same order as entrySet into a new list, followed by superclass
        // values.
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
        if (($xml$isPresent)) {
            collection.add(this.xml);
        }
        if (($ref$isPresent)) {
            collection.add(this.ref);
        }
    }

    @Override
    public int size() {
        // Adds one per flagged optional field and one for allOf to the superclass count. With all
        // five optionals flagged and two extra keys, the result is 2 + 5 + 1 = 8.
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
        if (($xml$isPresent)) {
            size++;
        }
        if (($ref$isPresent)) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Always refuses, just as remove refuses to drop allOf.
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
     * nullable only has its flag cleared, so the primitive keeps its last value and returns it.
     * description, xml, $ref and default are nulled after their flag is cleared. allOf throws, and
     * other names go to the superclass.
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
            case "xml": {
                $xml$isPresent = false;
                MapValue old = xml;
                xml = null;
                return old;
            }
            case "$ref": {
                $ref$isPresent = false;
                Object old = ref;
                ref = null;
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
        if (($xml$isPresent)) {
            set.add(StringUtils.fromString("xml"));
        }
        if (($ref$isPresent)) {
            set.add(StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        // Adds nothing of its own; initial entries are handled entirely by MapValueImpl.
        super.populateInitialValues(entries);
    }

    /**
     * Both constructors leave every object field null, nullable false and all five flags false.
     */
    public $AllOfSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    public $AllOfSchema(Type type) {
        super(type);
    }
}
