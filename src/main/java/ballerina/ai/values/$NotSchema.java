/*
 * Holds a map-shaped value whose six known keys ("not", "description", "default", "nullable",
 * "xml", "$ref") live in Java fields, while every other key is passed to the inherited map. Each
 * map operation (get, put, remove, containsKey, size and the key, value and entry views) switches
 * on the key's string form and handles known keys itself, falling through to the superclass
 * otherwise. The isPresent flags are the shared state: a put sets a flag, a remove clears it, and
 * lookups, counts and views read it, so an unset optional key behaves as absent. "not" has no
 * flag, always counts as present and cannot be removed.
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

// Record value: declared fields live in Java fields, any other keys go to the underlying map.
public final class $NotSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Without a presence flag this field reads as present even before any put, so get returns null
     * here until it is assigned.
     */
    Object not;
    BString description;
    /**
     * Each isPresent flag records whether the field next to it was set; a field can be null with
     * its flag true if null was put.
     */
    boolean $description$isPresent;
    Object default_;
    boolean $default$isPresent;
    boolean nullable;
    boolean $nullable$isPresent;
    MapValue xml;
    boolean $xml$isPresent;
    // value of the "$ref" field
    Object reference;
    boolean $_0036ref$isPresent;

    @Override
    public V get(Object key) {
        // Keys must be BString instances; any other key type fails this cast with
        // ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Takes the plain name for the switch and also the original key, so that unknown names reach
     * the inherited map unchanged. An optional key whose flag is false gives null, the same result
     * as a missing map key.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "$ref":
                if (!this.$_0036ref$isPresent) return null;
                return this.reference;
            case "default":
                if (!this.$default$isPresent) return null;
                return this.default_;
            case "description":
                if (!this.$description$isPresent) return null;
                return this.description;
            case "nullable":
                if (!this.$nullable$isPresent) return null;
                // The primitive is autoboxed to Boolean on return.
                return this.nullable;
            case "xml":
                if (!this.$xml$isPresent) return null;
                return this.xml;
            case "not":
                return this.not;

        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Known names are stored only in fields and never reach the inherited map. The previous field
     * value is returned: for example, putting true under "nullable" on a new value returns false,
     * the primitive default.
     */
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "$ref": {
                Object oldvalue = this.reference;
                this.reference = value;
                this.$_0036ref$isPresent = true;
                return oldvalue;
            }
            case "default": {
                Object oldvalue = this.default_;
                this.default_ = value;
                this.$default$isPresent = true;
                return oldvalue;
            }
            case "description": {
                BString oldvalue = this.description;
                // The value must be a BString, or the cast throws ClassCastException.
                this.description = (BString) value;
                this.$description$isPresent = true;
                return oldvalue;
            }
            case "nullable": {
                Boolean oldvalue = this.nullable;
                // Unboxing a null Boolean here throws NullPointerException.
                this.nullable = (Boolean) value;
                this.$nullable$isPresent = true;
                return oldvalue;
            }
            case "xml": {
                MapValue oldvalue = this.xml;
                // Only a MapValueImpl is accepted for "xml".
                this.xml = (MapValueImpl) value;
                this.$xml$isPresent = true;
                return oldvalue;
            }
            case "not": {
                Object oldvalue = this.not;
                this.not = value;
                return oldvalue;
            }

        }
        // Any name that is not a known field is stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts the known fields first. For example, a value with "xml" set and an
        // extra key "x" yields not, xml, x.
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        // Every call creates new BString keys and new entry objects.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("not"), this.not));
        if (this.$description$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if (this.$default$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.default_));
        }
        if (this.$nullable$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }
        if (this.$xml$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if (this.$_0036ref$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.reference));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "$ref":
                return this.$_0036ref$isPresent;
            case "default":
                return this.$default$isPresent;
            case "description":
                return this.$description$isPresent;
            case "nullable":
                return this.$nullable$isPresent;
            case "xml":
                return this.$xml$isPresent;
            case "not":
                return true;

        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Values follow the same order as entrySet: the known fields first, then the inherited
        // values.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.not);
        if (this.$description$isPresent) {
            collection.add(this.description);
        }
        if (this.$default$isPresent) {
            collection.add(this.default_);
        }
        if (this.$nullable$isPresent) {
            collection.add(this.nullable);
        }
        if (this.$xml$isPresent) {
            collection.add(this.xml);
        }
        if (this.$_0036ref$isPresent) {
            collection.add(this.reference);
        }
    }

    @Override
    public int size() {
        // Example: with one extra key in the inherited map and only description and $ref set, the
        // count is 1 + 2 + 1 for "not", which gives 4.
        int size = super.size();
        if (this.$description$isPresent) {
            ++size;
        }
        if (this.$default$isPresent) {
            ++size;
        }
        if (this.$nullable$isPresent) {
            ++size;
        }
        if (this.$xml$isPresent) {
            ++size;
        }
        if (this.$_0036ref$isPresent) {
            ++size;
        }
        // "not" is a required field and always present
        ++size;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused as a whole, in line with "not" refusing removal.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // The freeze check runs before any field or flag changes, so a call that fails there
        // leaves the value as it was.
        super.validateFreezeStatus();
        return (V) this.remove(name, key);
    }

    /**
     * For each optional name, the flag is cleared and the old value is returned after the field is
     * set to null.
     */
    protected Object remove(String name, Object key) {
        switch (name) {
            case "$ref": {
                this.$_0036ref$isPresent = false;
                Object oldvalue = this.reference;
                this.reference = null;
                return oldvalue;
            }
            case "default": {
                this.$default$isPresent = false;
                Object oldvalue = this.default_;
                this.default_ = null;
                return oldvalue;
            }
            case "description": {
                this.$description$isPresent = false;
                BString oldvalue = this.description;
                this.description = null;
                return oldvalue;
            }
            case "nullable": {
                this.$nullable$isPresent = false;
                // Only the flag is cleared here; the primitive keeps its value, and that value is
                // what gets returned.
                return this.nullable;
            }
            case "xml": {
                this.$xml$isPresent = false;
                MapValue oldvalue = this.xml;
                this.xml = null;
                return oldvalue;
            }
            case "not": {
                // "not" is required, so removing it throws.
                throw new UnsupportedOperationException();
            }

        }
        return super.remove(key);
    }

    /**
     * Keys come out as a BString array, with the known fields first in the same order as entrySet,
     * then the inherited keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("not"));
        if (this.$description$isPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (this.$default$isPresent) {
            keys.add(StringUtils.fromString("default"));
        }
        if (this.$nullable$isPresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
        if (this.$xml$isPresent) {
            keys.add(StringUtils.fromString("xml"));
        }
        if (this.$_0036ref$isPresent) {
            keys.add(StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // No handling of its own; the initial entries go to the inherited implementation.
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass type information to the superclass. All flags start false and
     * "not" starts null.
     */
    public $NotSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    public $NotSchema(Type type) {
        super(type);
    }
}
