/*
 * Stores a record-style map whose eight known keys (required, description, allowEmptyValue, style,
 * explode, schema, content and $ref) live in typed fields, each paired with an isPresent flag,
 * while any other key falls through to the inherited MapValueImpl storage. Every public map
 * operation converts the BString key to a Java string, switches on it, and delegates to the
 * superclass only for names outside the eight. The flags alone decide presence: get, containsKey,
 * size, entrySet, values and getKeys all consult them, so a field stays present once put even if
 * it holds null or false. Iteration lists present known fields in a fixed order, then the
 * inherited entries.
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

public final class $Header<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Primitive, so remove cannot null it; its value counts only while $required$isPresent is
     * true, and after a remove the old boolean stays behind, hidden by the cleared flag.
     */
    boolean required;
    boolean $required$isPresent;
    BString description;
    boolean $description$isPresent;
    BString allowEmptyValue;
    boolean $allowEmptyValue$isPresent;
    /**
     * Held as a plain Object because putValue stores style without any cast, unlike description
     * and allowEmptyValue, which must be BString.
     */
    Object style;
    boolean $style$isPresent;
    boolean explode;
    boolean $explode$isPresent;
    Object schema;
    boolean $schema$isPresent;
    /**
     * Declared as MapValue, but putValue casts incoming values to MapValueImpl, so any other
     * MapValue implementation fails there with ClassCastException.
     */
    MapValue<BString, Object> content;
    boolean $content$isPresent;
    /**
     * Backs the key "$ref"; it is the only field whose name differs from its key, so every switch
     * below matches "$ref" and then reads or writes ref.
     */
    Object ref;
    boolean $ref$isPresent;

    /**
     * Casts the key to BString before switching, so a key of any other type throws
     * ClassCastException instead of returning null.
     */
    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * For a known name the answer comes only from the field and its flag, never from the
     * superclass; an absent known field yields null, the same as a present field that holds null.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                if (!this.$description$isPresent) {
                    return null;
                }
                return this.description;
            case "explode":
                if (!this.$explode$isPresent) {
                    return null;
                }
                // The primitive is boxed here, so callers receive a Boolean rather than a boolean.
                return this.explode;
            case "allowEmptyValue":
                if (!this.$allowEmptyValue$isPresent) {
                    return null;
                }
                return this.allowEmptyValue;
            case "schema":
                if (!this.$schema$isPresent) {
                    return null;
                }
                return this.schema;
            case "required":
                if (!this.$required$isPresent) {
                    return null;
                }
                return this.required;
            case "$ref":
                if (!this.$ref$isPresent) {
                    return null;
                }
                return this.ref;
            case "style":
                if (!this.$style$isPresent) {
                    return null;
                }
                return this.style;
            case "content":
                if (!this.$content$isPresent) {
                    return null;
                }
                return this.content;
        }
        // Only names outside the eight known keys reach the inherited storage, which is looked up
        // with the original BString key.
        return super.get(key);
    }

    protected V putValue(K key, V value) {
        return (V)this.putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Returns the field's old value even when its flag was false: the first put of "required" or
     * "explode" returns Boolean.FALSE, not null. A null or non-Boolean value for those two keys
     * fails on the cast or unboxing before the flag is set.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        Object previousValue;
        switch (fieldName) {
            case "description":
                previousValue = this.description;
                this.description = (BString)value;
                this.$description$isPresent = true;
                return previousValue;
            case "explode":
                previousValue = this.explode;
                this.explode = (Boolean)value;
                this.$explode$isPresent = true;
                return previousValue;
            case "allowEmptyValue":
                previousValue = this.allowEmptyValue;
                this.allowEmptyValue = (BString)value;
                this.$allowEmptyValue$isPresent = true;
                return previousValue;
            case "schema":
                previousValue = this.schema;
                this.schema = value;
                this.$schema$isPresent = true;
                return previousValue;
            case "required":
                previousValue = this.required;
                this.required = (Boolean)value;
                this.$required$isPresent = true;
                return previousValue;
            case "$ref":
                previousValue = this.ref;
                this.ref = value;
                this.$ref$isPresent = true;
                return previousValue;
            case "style":
                previousValue = this.style;
                this.style = value;
                this.$style$isPresent = true;
                return previousValue;
            case "content":
                previousValue = this.content;
                this.content = (MapValueImpl<BString, Object>)value;
                this.$content$isPresent = true;
                return previousValue;
        }
        // Unknown names are stored in the superclass map, so a known name never appears there
        // through this path.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new snapshot on each call: known fields first, then inherited entries, so changing
     * the returned set or its SimpleEntry values does not write back to the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Fixed order is required, description, allowEmptyValue, style, explode, schema, content,
     * $ref; values and getKeys repeat this same order, so the three views stay aligned by
     * position.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.$required$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("required"), this.required));
        }
        if (this.$description$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("description"), this.description));
        }
        if (this.$allowEmptyValue$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("allowEmptyValue"), this.allowEmptyValue));
        }
        if (this.$style$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("style"), this.style));
        }
        if (this.$explode$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("explode"), this.explode));
        }
        if (this.$schema$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("schema"), this.schema));
        }
        if (this.$content$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, MapValue<BString, Object>>(StringUtils.fromString("content"), this.content));
        }
        if (this.$ref$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("$ref"), this.ref));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * Known names answer from the flag alone, so a key such as "schema" is never looked up in the
     * inherited map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "description":
                return this.$description$isPresent;
            case "explode":
                return this.$explode$isPresent;
            case "allowEmptyValue":
                return this.$allowEmptyValue$isPresent;
            case "schema":
                return this.$schema$isPresent;
            case "required":
                return this.$required$isPresent;
            case "$ref":
                return this.$ref$isPresent;
            case "style":
                return this.$style$isPresent;
            case "content":
                return this.$content$isPresent;
        }
        return super.containsKey(key);
    }

    /**
     * Produces a fresh list, present known fields first in the same order as entrySet, followed by
     * the inherited values.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        this.values((Collection)values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.$required$isPresent) {
            values.add(this.required);
        }
        if (this.$description$isPresent) {
            values.add(this.description);
        }
        if (this.$allowEmptyValue$isPresent) {
            values.add(this.allowEmptyValue);
        }
        if (this.$style$isPresent) {
            values.add(this.style);
        }
        if (this.$explode$isPresent) {
            values.add(this.explode);
        }
        if (this.$schema$isPresent) {
            values.add(this.schema);
        }
        if (this.$content$isPresent) {
            values.add(this.content);
        }
        if (this.$ref$isPresent) {
            values.add(this.ref);
        }
    }

    /**
     * Counts inherited entries plus one per set flag; for example, with required and schema
     * present and one extra key stored in the superclass, the result is 1 + 2 = 3.
     */
    public int size() {
        int size = super.size();
        if (this.$required$isPresent) {
            ++size;
        }
        if (this.$description$isPresent) {
            ++size;
        }
        if (this.$allowEmptyValue$isPresent) {
            ++size;
        }
        if (this.$style$isPresent) {
            ++size;
        }
        if (this.$explode$isPresent) {
            ++size;
        }
        if (this.$schema$isPresent) {
            ++size;
        }
        if (this.$content$isPresent) {
            ++size;
        }
        if (this.$ref$isPresent) {
            ++size;
        }
        size += 0;
        return size;
    }

    /**
     * The map cannot be emptied in one call; callers have to remove keys one at a time.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before any field or flag is touched, so a frozen map rejects removal
     * of known and unknown keys alike.
     */
    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        super.validateFreezeStatus();
        return (V)this.remove(fieldName, key);
    }

    /**
     * Each known case clears the flag first and returns the old value; reference fields are also
     * set to null, while required and explode keep their primitive value behind the cleared flag.
     */
    protected Object remove(String fieldName, Object key) {
        Object value;
        switch (fieldName) {
            case "description":
                this.$description$isPresent = false;
                value = this.description;
                this.description = null;
                return value;
            case "explode":
                this.$explode$isPresent = false;
                value = this.explode;
                return value;
            case "allowEmptyValue":
                this.$allowEmptyValue$isPresent = false;
                value = this.allowEmptyValue;
                this.allowEmptyValue = null;
                return value;
            case "schema":
                this.$schema$isPresent = false;
                value = this.schema;
                this.schema = null;
                return value;
            case "required":
                this.$required$isPresent = false;
                value = this.required;
                return value;
            case "$ref":
                this.$ref$isPresent = false;
                value = this.ref;
                this.ref = null;
                return value;
            case "style":
                this.$style$isPresent = false;
                value = this.style;
                this.style = null;
                return value;
            case "content":
                this.$content$isPresent = false;
                value = this.content;
                this.content = null;
                return value;
        }
        return super.remove(key);
    }

    /**
     * Collects present known keys first, then the inherited keys; the LinkedHashSet keeps that
     * order and drops duplicates before the result is copied into a BString array.
     */
    public K[] getKeys() {
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    private void getKeys(LinkedHashSet kSet) {
        if (this.$required$isPresent) {
            kSet.add(StringUtils.fromString("required"));
        }
        if (this.$description$isPresent) {
            kSet.add(StringUtils.fromString("description"));
        }
        if (this.$allowEmptyValue$isPresent) {
            kSet.add(StringUtils.fromString("allowEmptyValue"));
        }
        if (this.$style$isPresent) {
            kSet.add(StringUtils.fromString("style"));
        }
        if (this.$explode$isPresent) {
            kSet.add(StringUtils.fromString("explode"));
        }
        if (this.$schema$isPresent) {
            kSet.add(StringUtils.fromString("schema"));
        }
        if (this.$content$isPresent) {
            kSet.add(StringUtils.fromString("content"));
        }
        if (this.$ref$isPresent) {
            kSet.add(StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the superclass; every field starts absent with its
     * flag false.
     */
    public $Header(Type type) {
        super(type);
    }

    public $Header(TypedescValue type) {
        super(type);
    }
}
