/*
 * Holds a record-shaped map whose two required keys, "strings" and "insertions", each keep an
 * array value in a Java field, while any other key goes to the inherited map. Both keys are always
 * reported as present, are counted in size, and come first in entrySet, values and getKeys.
 * Neither key can be removed, and clear is refused. Every read and write dispatches on the key's
 * string value, so all keys must be BStrings.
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

public final class $PromptParts<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * There are no presence flags, so both fields count as set from construction; before a put
     * they read as null, yet containsKey still reports true.
     */
    ArrayValue strings;
    ArrayValue insertions;

    // Record fields are held in Java fields; any other key falls back to the underlying map.
    @Override
    public V get(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) get($fieldName$, $key$);
    }

    public Object get(String $fieldName$, Object $key$) {
        // Only these two names skip the inherited map, and every other name is looked up through
        // super.get.
        return $fieldName$.equals("strings") ? this.strings : $fieldName$.equals("insertions") ? this.insertions : super.get($key$);
    }

    @Override
    protected V putValue(K $key$, V $value$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) putValue($fieldName$, $key$, $value$);
    }

    protected Object putValue(String $fieldName$, Object $key$, Object $value$) {
        return $fieldName$.equals("strings") ? putStrings($value$) : $fieldName$.equals("insertions") ? putInsertions($value$) : super.putValue((K) $key$, (V) $value$);
    }

    private ArrayValue putStrings(Object $value$) {
        ArrayValue oldValue = this.strings;
        // A value that is not an ArrayValue throws ClassCastException, while null is accepted and
        // stored.
        this.strings = (ArrayValue) $value$;
        return oldValue;
    }

    private ArrayValue putInsertions(Object $value$) {
        ArrayValue oldValue = this.insertions;
        this.insertions = (ArrayValue) $value$;
        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The two field-backed entries are added first, so they always come before the inherited
        // entries in iteration order.
        LinkedHashSet set = new LinkedHashSet();
        this.populateEntrySet(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void populateEntrySet(LinkedHashSet $linkedHashSet) {
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("strings"), this.strings));
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("insertions"), this.insertions));
    }

    @Override
    public boolean containsKey(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return this.containsKey($fieldName$, $key$);
    }

    public boolean containsKey(String $fieldName$, Object $key$) {
        // Both required keys report true whatever their field holds, including null.
        return $fieldName$.equals("strings") ? true : $fieldName$.equals("insertions") ? true : super.containsKey($key$);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.populateValues(list);
        list.addAll(super.values());
        return list;
    }

    private void populateValues(Collection $values) {
        $values.add(this.strings);
        $values.add(this.insertions);
    }

    @Override
    public int size() {
        int size = super.size();
        // Two is added for the field-backed keys on top of the inherited count, so a map with one
        // extra key reports 3.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        // The freeze check runs before the dispatch, so a rejected call changes nothing.
        this.validateFreezeStatus();
        return (V) this.remove($fieldName$, $key$);
    }

    protected Object remove(String $fieldName$, Object $key$) {
        return $fieldName$.equals("strings") ? remove$strings() : $fieldName$.equals("insertions") ? remove$insertions() : super.remove($key$);
    }

    /**
     * Removing either required key throws UnsupportedOperationException, and only other keys can
     * be removed from the inherited map.
     */
    private ArrayValue remove$strings() {
        throw new UnsupportedOperationException();
    }

    private ArrayValue remove$insertions() {
        throw new UnsupportedOperationException();
    }

    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // The result puts "strings" and "insertions" first, followed by the inherited keys with
        // duplicates dropped.
        return (K[]) ((BString[]) set.toArray(new BString[set.size()]));
    }

    private void getKeys(LinkedHashSet $keys) {
        $keys.add(StringUtils.fromString("strings"));
        $keys.add(StringUtils.fromString("insertions"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type information to the superclass, so both arrays start as
     * null.
     */
    public $PromptParts(TypedescValue typedesc) {
        super(typedesc);
    }

    public $PromptParts(Type type) {
        super(type);
    }
}
