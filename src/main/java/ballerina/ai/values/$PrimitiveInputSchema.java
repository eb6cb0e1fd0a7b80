/*
 * Holds a record-shaped map whose seven known keys ("type", "format", "pattern", "enum",
 * "default", "description", "nullable") are stored in Java fields, while every other key is stored
 * in the inherited map. Each optional key has a presence flag beside its field: putting the key
 * sets the flag, removing it clears the flag, and get, containsKey, size, entrySet, values and
 * getKeys all check those flags, so an unset optional key behaves as missing. "type" has no flag
 * and is always reported present. The enumerating methods list the field-backed entries first, in
 * one fixed order, and then the inherited map's entries.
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

public final class $PrimitiveInputSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * "type" has no presence flag, so it is always reported as a key and cannot be removed; until
     * it is put, it reads as null.
     */
    Object type;
    BString format;
    /**
     * Each ...Present flag, not the field value, decides whether the key counts as set, because
     * null or false can be stored on purpose.
     */
    boolean formatPresent;
    BString pattern;
    boolean patternPresent;
    ArrayValue enum_;
    boolean enumPresent;
    Object default_;
    boolean defaultPresent;
    BString description;
    boolean descriptionPresent;
    /**
     * Because this field is primitive, it keeps its last value after removal, and only
     * nullablePresent hides it.
     */
    boolean nullable;
    boolean nullablePresent;

    // Record fields are held in Java fields; any other key falls back to the underlying map.
    @Override
    public V get(Object $key$) {
        // Every key must be a BString; a key of any other type throws ClassCastException here.
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) get($fieldName$, $key$);
    }

    public Object get(String $fieldName$, Object $key$) {
        // When an optional key's flag is clear, this returns null and does not consult the
        // inherited map, so after remove("format") get("format") yields null. "type" is returned
        // without any flag check, and only unknown names reach super.get.
        return $fieldName$.equals("nullable") ? nullablePresent ? this.nullable : null : $fieldName$.equals("description") ? descriptionPresent ? this.description : null : $fieldName$.equals("format") ? formatPresent ? this.format : null : $fieldName$.equals("pattern") ? patternPresent ? this.pattern : null : $fieldName$.equals("enum") ? enumPresent ? this.enum_ : null : $fieldName$.equals("type") ? this.type : $fieldName$.equals("default") ? defaultPresent ? this.default_ : null : super.get($key$);
    }

    @Override
    protected V putValue(K $key$, V $value$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) putValue($fieldName$, $key$, $value$);
    }

    protected Object putValue(String $fieldName$, Object $key$, Object $value$) {
        // Known names go to the field setters, each of which also sets its presence flag except
        // for "type"; all other names are stored in the inherited map.
        return $fieldName$.equals("nullable") ? putNullable($value$) : $fieldName$.equals("description") ? putDescription($value$) : $fieldName$.equals("format") ? putFormat($value$) : $fieldName$.equals("pattern") ? putPattern($value$) : $fieldName$.equals("enum") ? putEnum($value$) : $fieldName$.equals("type") ? putType($value$) : $fieldName$.equals("default") ? putDefault($value$) : super.putValue((K) $key$, (V) $value$);
    }

    /**
     * The old field value is returned even when the key was never set, so a first put reports
     * false rather than absent; a null value throws NullPointerException when it is unboxed.
     */
    private Boolean putNullable(Object $value$) {
        Boolean oldValue = this.nullable;
        this.nullable = (Boolean) $value$;
        this.nullablePresent = true;
        return oldValue;
    }

    private BString putDescription(Object $value$) {
        BString oldValue = this.description;
        this.description = (BString) $value$;
        this.descriptionPresent = true;
        return oldValue;
    }

    private BString putFormat(Object $value$) {
        BString oldValue = this.format;
        this.format = (BString) $value$;
        this.formatPresent = true;
        return oldValue;
    }

    private BString putPattern(Object $value$) {
        BString oldValue = this.pattern;
        this.pattern = (BString) $value$;
        this.patternPresent = true;
        return oldValue;
    }

    /**
     * The cast rejects any value that is not an ArrayValue with ClassCastException, but null
     * passes and still marks "enum" present.
     */
    private ArrayValue putEnum(Object $value$) {
        ArrayValue oldValue = this.enum_;
        this.enum_ = (ArrayValue) $value$;
        this.enumPresent = true;
        return oldValue;
    }

    /**
     * No flag is set here because "type" always counts as present.
     */
    private Object putType(Object $value$) {
        Object oldValue = this.type;
        this.type = $value$;
        return oldValue;
    }

    private Object putDefault(Object $value$) {
        Object oldValue = this.default_;
        this.default_ = $value$;
        this.defaultPresent = true;
        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so the field-backed entries come before the
        // inherited entries.
        LinkedHashSet set = new LinkedHashSet();
        this.populateEntrySet(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void populateEntrySet(LinkedHashSet $linkedHashSet) {
        // Each entry is a new SimpleEntry with a fresh BString key, so calling setValue on it
        // changes only that entry and not this map.
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
        if (this.formatPresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("format"), this.format));
        }

        if (this.patternPresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("pattern"), this.pattern));
        }

        if (this.enumPresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("enum"), this.enum_));
        }

        if (this.defaultPresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.default_));
        }

        if (this.descriptionPresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }

        if (this.nullablePresent) {
            $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
        }

    }

    @Override
    public boolean containsKey(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return this.containsKey($fieldName$, $key$);
    }

    public boolean containsKey(String $fieldName$, Object $key$) {
        // Optional keys answer from their flags alone, and "type" always answers true.
        return $fieldName$.equals("nullable") ? this.nullablePresent : $fieldName$.equals("description") ? this.descriptionPresent : $fieldName$.equals("format") ? this.formatPresent : $fieldName$.equals("pattern") ? this.patternPresent : $fieldName$.equals("enum") ? this.enumPresent : $fieldName$.equals("type") ? true : $fieldName$.equals("default") ? this.defaultPresent : super.containsKey($key$);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.populateValues(list);
        list.addAll(super.values());
        return list;
    }

    private void populateValues(Collection $values) {
        // The values are added in the same key order that populateEntrySet and getKeys use.
        $values.add(this.type);
        if (this.formatPresent) {
            $values.add(this.format);
        }

        if (this.patternPresent) {
            $values.add(this.pattern);
        }

        if (this.enumPresent) {
            $values.add(this.enum_);
        }

        if (this.defaultPresent) {
            $values.add(this.default_);
        }

        if (this.descriptionPresent) {
            $values.add(this.description);
        }

        if (this.nullablePresent) {
            $values.add(this.nullable);
        }

    }

    @Override
    public int size() {
        // super.size() counts only the inherited entries, and each set flag adds one. For example,
        // with format and description set and one extra key, the result is 1 + 2 + 1 for type = 4.
        int size = super.size();
        if (this.formatPresent) {
            ++size;
        }

        if (this.patternPresent) {
            ++size;
        }

        if (this.enumPresent) {
            ++size;
        }

        if (this.defaultPresent) {
            ++size;
        }

        if (this.descriptionPresent) {
            ++size;
        }

        if (this.nullablePresent) {
            ++size;
        }

        // "type" is required and always present
        ++size;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused, and no field, flag or inherited entry is changed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        // The freeze check runs before the dispatch, so if it rejects the call no field or flag
        // has been changed.
        this.validateFreezeStatus();
        return (V) this.remove($fieldName$, $key$);
    }

    protected Object remove(String $fieldName$, Object $key$) {
        return $fieldName$.equals("nullable") ? remove$nullable() : $fieldName$.equals("description") ? remove$description() : $fieldName$.equals("format") ? remove$format() : $fieldName$.equals("pattern") ? remove$pattern() : $fieldName$.equals("enum") ? remove$enum() : $fieldName$.equals("type") ? remove$type() : $fieldName$.equals("default") ? remove$default() : super.remove($key$);
    }

    /**
     * Unlike the other removers, this keeps the stored boolean and returns it; the cleared flag is
     * what makes the key read as absent.
     */
    private Boolean remove$nullable() {
        this.nullablePresent = false;
        return this.nullable;
    }

    private BString remove$description() {
        this.descriptionPresent = false;
        BString oldValue = this.description;
        this.description = null;
        return oldValue;
    }

    private BString remove$format() {
        this.formatPresent = false;
        BString oldValue = this.format;
        this.format = null;
        return oldValue;
    }

    private BString remove$pattern() {
        this.patternPresent = false;
        BString oldValue = this.pattern;
        this.pattern = null;
        return oldValue;
    }

    private ArrayValue remove$enum() {
        this.enumPresent = false;
        ArrayValue oldValue = this.enum_;
        this.enum_ = null;
        return oldValue;
    }

    /**
     * Removing "type" throws UnsupportedOperationException.
     */
    private Object remove$type() {
        throw new UnsupportedOperationException();
    }

    private Object remove$default() {
        this.defaultPresent = false;
        Object oldValue = this.default_;
        this.default_ = null;
        return oldValue;
    }

    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // The keys come out with the field-backed names first in the fixed order, then the
        // inherited keys, and the LinkedHashSet drops any repeats.
        return (K[]) ((BString[]) set.toArray(new BString[set.size()]));
    }

    private void getKeys(LinkedHashSet $keys) {
        $keys.add(StringUtils.fromString("type"));
        if (this.formatPresent) {
            $keys.add(StringUtils.fromString("format"));
        }

        if (this.patternPresent) {
            $keys.add(StringUtils.fromString("pattern"));
        }

        if (this.enumPresent) {
            $keys.add(StringUtils.fromString("enum"));
        }

        if (this.defaultPresent) {
            $keys.add(StringUtils.fromString("default"));
        }

        if (this.descriptionPresent) {
            $keys.add(StringUtils.fromString("description"));
        }

        if (this.nullablePresent) {
            $keys.add(StringUtils.fromString("nullable"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type information to the superclass, so every field starts at
     * its Java default with all presence flags cleared.
     */
    public $PrimitiveInputSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    public $PrimitiveInputSchema(Type type) {
        super(type);
    }
}
