/*
 * Backs a map-shaped value that keeps the keys type, anyOf, oneOf, allOf, not, description,
 * default, nullable, xml and $ref in dedicated fields, while any other key is stored by the
 * inherited MapValueImpl. Each map operation casts its key to BString, takes the string and
 * dispatches on it: a known name reads or writes its field, and an unknown name falls through to
 * the superclass. Optional keys carry a presence flag that putValue raises and remove clears. The
 * views (entrySet, values, getKeys, size) read those flags, so field-backed and inherited entries
 * appear as one map, with the field keys first in a fixed order. The type key has no flag, is
 * always reported and cannot be removed, and clear is refused.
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

public final class $BaseTypeSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the required key type. It has no presence flag, so containsKey, the views and size
     * report it even while the field is still null.
     */
    BString type;
    /**
     * Each optional key pairs a value field with a $…$isPresent flag. The flag alone decides
     * presence, so putting null under such a key makes containsKey return true while get still
     * returns null.
     */
    Object anyOf;
    boolean $anyOf$isPresent;
    Object oneOf;
    boolean $oneOf$isPresent;
    Object allOf;
    boolean $allOf$isPresent;
    Object not;
    boolean $not$isPresent;
    BString description;
    boolean $description$isPresent;
    /**
     * default is a reserved word in Java, so the value for the key default is kept in default_.
     */
    Object default_;
    boolean $default$isPresent;
    /**
     * Kept as a primitive, so it holds false until something is put. get checks the flag first to
     * hide that. putValue unboxes its argument, so putting null under nullable throws
     * NullPointerException.
     */
    boolean nullable;
    boolean $nullable$isPresent;
    MapValue xml;
    boolean $xml$isPresent;
    Object ref;
    boolean $ref$isPresent;

    public $BaseTypeSchema(TypedescValue type) {
        super(type);
    }

    public $BaseTypeSchema(Type type) {
        super(type);
    }

    /**
     * Keys must be BString; any other key type fails the cast with ClassCastException before any
     * lookup happens.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Known names are answered from their fields and never consult the inherited storage, so an
     * absent optional key yields null here instead of falling through. Only unrecognised names
     * reach super.get.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "nullable":
                if (!$nullable$isPresent) {
                    return null;
                }
                return nullable;
            case "description":
                if (!$description$isPresent) {
                    return null;
                }
                return description;
            case "not":
                if (!$not$isPresent) {
                    return null;
                }
                return not;
            case "xml":
                if (!$xml$isPresent) {
                    return null;
                }
                return xml;
            case "$ref":
                if (!$ref$isPresent) {
                    return null;
                }
                return ref;
            case "type":
                return type;
            case "allOf":
                if (!$allOf$isPresent) {
                    return null;
                }
                return allOf;
            case "anyOf":
                if (!$anyOf$isPresent) {
                    return null;
                }
                return anyOf;
            case "oneOf":
                if (!$oneOf$isPresent) {
                    return null;
                }
                return oneOf;
            case "default":
                if (!$default$isPresent) {
                    return null;
                }
                return default_;
        }
        return super.get(key);
    }

    /**
     * Returns the type field directly. Other keys go through get and the result is cast to
     * BString, so a non-string value under a key such as anyOf fails with ClassCastException.
     */
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "type":
                return type;
        }
        return (BString) get(key);
    }

    /**
     * Sends every write through the name-based overload, so field-backed keys never land in the
     * inherited storage.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the field's previous content, which does not show whether the key was present. The
     * first put of description returns null, and the first put of nullable returns false because
     * the primitive starts false. Values are cast to the field type, so type and description need
     * a BString and xml a MapValueImpl. Setting type raises no flag because it has none.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "nullable":
                Boolean oldNullable = nullable;
                nullable = (Boolean) value;
                $nullable$isPresent = true;
                return oldNullable;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                $description$isPresent = true;
                return oldDescription;
            case "not":
                Object oldNot = this.not;
                this.not = value;
                $not$isPresent = true;
                return oldNot;
            case "xml":
                MapValue oldXml = this.xml;
                this.xml = (MapValueImpl) value;
                $xml$isPresent = true;
                return oldXml;
            case "$ref":
                Object oldRef = ref;
                ref = value;
                $ref$isPresent = true;
                return oldRef;
            case "type":
                BString oldType = this.type;
                this.type = (BString) value;
                return oldType;
            case "allOf":
                Object oldAllOf = this.allOf;
                this.allOf = value;
                $allOf$isPresent = true;
                return oldAllOf;
            case "anyOf":
                Object oldAnyOf = this.anyOf;
                this.anyOf = value;
                $anyOf$isPresent = true;
                return oldAnyOf;
            case "oneOf":
                Object oldOneOf = this.oneOf;
                this.oneOf = value;
                $oneOf$isPresent = true;
                return oldOneOf;
            case "default":
                Object oldDefault = this.default_;
                this.default_ = value;
                $default$isPresent = true;
                return oldDefault;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a fresh snapshot on each call: field keys first in the order type, anyOf, oneOf,
     * allOf, not, description, default, nullable, xml, $ref, then inherited entries. The
     * LinkedHashSet keeps that order, and changes to the returned set do not reach this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Creates new BString keys and SimpleEntry objects on every call; nullable is boxed with
     * Boolean.valueOf.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("type"), (V) type));
        if ($anyOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("anyOf"), (V) anyOf));
        }
        if ($oneOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("oneOf"), (V) oneOf));
        }
        if ($allOf$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("allOf"), (V) allOf));
        }
        if ($not$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("not"), (V) not));
        }
        if ($description$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("description"), (V) description));
        }
        if ($default$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("default"), (V) default_));
        }
        if ($nullable$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("nullable"), (V) Boolean.valueOf(nullable)));
        }
        if ($xml$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("xml"), (V) xml));
        }
        if ($ref$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("$ref"), (V) ref));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Uses the same dispatch as get. type is always true, each optional key is answered by its
     * flag alone, and only unrecognised names ask the inherited map.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "nullable":
                return $nullable$isPresent;
            case "description":
                return $description$isPresent;
            case "not":
                return $not$isPresent;
            case "xml":
                return $xml$isPresent;
            case "$ref":
                return $ref$isPresent;
            case "type":
                return true;
            case "allOf":
                return $allOf$isPresent;
            case "anyOf":
                return $anyOf$isPresent;
            case "oneOf":
                return $oneOf$isPresent;
            case "default":
                return $default$isPresent;
        }
        return super.containsKey(key);
    }

    /**
     * Returns a new list in the same order as entrySet, with field values first and inherited
     * values after.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V) type);
        if ($anyOf$isPresent) {
            values.add((V) anyOf);
        }
        if ($oneOf$isPresent) {
            values.add((V) oneOf);
        }
        if ($allOf$isPresent) {
            values.add((V) allOf);
        }
        if ($not$isPresent) {
            values.add((V) not);
        }
        if ($description$isPresent) {
            values.add((V) description);
        }
        if ($default$isPresent) {
            values.add((V) default_);
        }
        if ($nullable$isPresent) {
            values.add((V) Boolean.valueOf(nullable));
        }
        if ($xml$isPresent) {
            values.add((V) xml);
        }
        if ($ref$isPresent) {
            values.add((V) ref);
        }
    }

    /**
     * Counts the inherited entries, plus one per raised presence flag, plus one for type. For
     * example, with description and nullable set and no other keys, size is 0 + 2 + 1 = 3.
     */
    @Override
    public int size() {
        int size = super.size();
        if ($anyOf$isPresent) {
            size += 1;
        }
        if ($oneOf$isPresent) {
            size += 1;
        }
        if ($allOf$isPresent) {
            size += 1;
        }
        if ($not$isPresent) {
            size += 1;
        }
        if ($description$isPresent) {
            size += 1;
        }
        if ($default$isPresent) {
            size += 1;
        }
        if ($nullable$isPresent) {
            size += 1;
        }
        if ($xml$isPresent) {
            size += 1;
        }
        if ($ref$isPresent) {
            size += 1;
        }
        size += 1;
        return size;
    }

    /**
     * Entries can be dropped only key by key through remove, and type not at all.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before the dispatch, so a frozen value rejects removal before any
     * presence flag is cleared.
     */
    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(name, key);
    }

    /**
     * Clears the flag, nulls the reference field and returns the old value. Removing a key that is
     * already absent returns whatever the field holds, which is null for reference fields after an
     * earlier remove. nullable keeps its primitive and returns it boxed. Removing type throws
     * UnsupportedOperationException, and unrecognised names go to super.remove.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "nullable":
                $nullable$isPresent = false;
                return nullable;
            case "description":
                $description$isPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "not":
                $not$isPresent = false;
                Object oldNot = this.not;
                this.not = null;
                return oldNot;
            case "xml":
                $xml$isPresent = false;
                MapValue oldXml = this.xml;
                this.xml = null;
                return oldXml;
            case "$ref":
                $ref$isPresent = false;
                Object oldRef = ref;
                ref = null;
                return oldRef;
            case "type":
                throw new UnsupportedOperationException();
            case "allOf":
                $allOf$isPresent = false;
                Object oldAllOf = this.allOf;
                this.allOf = null;
                return oldAllOf;
            case "anyOf":
                $anyOf$isPresent = false;
                Object oldAnyOf = this.anyOf;
                this.anyOf = null;
                return oldAnyOf;
            case "oneOf":
                $oneOf$isPresent = false;
                Object oldOneOf = this.oneOf;
                this.oneOf = null;
                return oldOneOf;
            case "default":
                $default$isPresent = false;
                Object oldDefault = this.default_;
                this.default_ = null;
                return oldDefault;
        }
        return super.remove(key);
    }


    /**
     * Lists keys in the same order as entrySet, inherited keys last. The array is allocated as
     * BString[] with the final key count.
     */
    @Override
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keySet) {
        keySet.add((K) StringUtils.fromString("type"));
        if ($anyOf$isPresent) {
            keySet.add((K) StringUtils.fromString("anyOf"));
        }
        if ($oneOf$isPresent) {
            keySet.add((K) StringUtils.fromString("oneOf"));
        }
        if ($allOf$isPresent) {
            keySet.add((K) StringUtils.fromString("allOf"));
        }
        if ($not$isPresent) {
            keySet.add((K) StringUtils.fromString("not"));
        }
        if ($description$isPresent) {
            keySet.add((K) StringUtils.fromString("description"));
        }
        if ($default$isPresent) {
            keySet.add((K) StringUtils.fromString("default"));
        }
        if ($nullable$isPresent) {
            keySet.add((K) StringUtils.fromString("nullable"));
        }
        if ($xml$isPresent) {
            keySet.add((K) StringUtils.fromString("xml"));
        }
        if ($ref$isPresent) {
            keySet.add((K) StringUtils.fromString("$ref"));
        }
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

}
