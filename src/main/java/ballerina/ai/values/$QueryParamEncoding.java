/*
 * Holds a record-shaped map whose two required keys are stored in Java fields: "style" holds a
 * value of any type and "explode" holds a primitive boolean. Other keys go to the inherited map.
 * Both keys always count as present and come first in entrySet, values and getKeys, neither can be
 * removed, and clear is refused. The boolean accessors read "explode" directly from the field, and
 * for any other key they cast whatever the generic get returns.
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

public final class $QueryParamEncoding<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object style;
    /**
     * Because this field is primitive, it starts as false and never reads as null; get boxes it.
     */
    boolean explode;

    // Record fields are held in Java fields; any other key falls back to the underlying map.
    @Override
    public V get(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) get($fieldName$, $key$);
    }

    public Object get(String $fieldName$, Object $key$) {
        // "explode" is boxed to Boolean, and only unknown names reach super.get.
        return $fieldName$.equals("explode") ? this.explode : $fieldName$.equals("style") ? this.style : super.get($key$);
    }

    public Boolean getBooleanValue(BString $key$) {
        String $fieldName$ = $key$.getValue();
        // For any other key, the value from get is cast to Boolean, so a value of another type
        // throws ClassCastException.
        return $fieldName$.equals("explode") ? (Boolean) this.explode : (Boolean) this.get($key$);
    }

    @Override
    public boolean getUnboxedBooleanValue(BString $key$) {
        String $fieldName$ = $key$.getValue();
        // For any other key, the value is cast and then unboxed, so a missing or null value throws
        // NullPointerException.
        return $fieldName$.equals("explode") ? this.explode : (Boolean) this.get($key$);
    }

    @Override
    protected V putValue(K $key$, V $value$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) putValue($fieldName$, $key$, $value$);
    }

    protected Object putValue(String $fieldName$, Object $key$, Object $value$) {
        return $fieldName$.equals("explode") ? putExplode($value$) : $fieldName$.equals("style") ? putStyle($value$) : super.putValue((K) $key$, (V) $value$);
    }

    private Boolean putExplode(Object $value$) {
        Boolean oldValue = this.explode;
        // The value is unboxed before the field is written, so a null value throws
        // NullPointerException and a value that is not a Boolean throws ClassCastException, and in
        // both cases the old value is kept.
        this.explode = (Boolean) $value$;
        return oldValue;
    }

    private Object putStyle(Object $value$) {
        Object oldValue = this.style;
        // "style" takes any value, including null, without a type check.
        this.style = $value$;
        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.populateEntrySet(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void populateEntrySet(LinkedHashSet $linkedHashSet) {
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("style"), this.style));
        // The entries are added in the order "style", then "explode", which is the same order used
        // by values and getKeys.
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("explode"), this.explode));
    }

    @Override
    public boolean containsKey(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return this.containsKey($fieldName$, $key$);
    }

    public boolean containsKey(String $fieldName$, Object $key$) {
        // Both required keys always report true, even while "style" still holds null.
        return $fieldName$.equals("explode") ? true : $fieldName$.equals("style") ? true : super.containsKey($key$);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.populateValues(list);
        list.addAll(super.values());
        return list;
    }

    private void populateValues(Collection $values) {
        $values.add(this.style);
        $values.add(this.explode);
    }

    @Override
    public int size() {
        int size = super.size();
        // Two is added for the two field-backed keys on top of the inherited count.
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
        return $fieldName$.equals("explode") ? remove$explode() : $fieldName$.equals("style") ? remove$style() : super.remove($key$);
    }

    /**
     * Removing either required key throws UnsupportedOperationException, and only inherited keys
     * can be removed.
     */
    private Boolean remove$explode() {
        throw new UnsupportedOperationException();
    }

    private Object remove$style() {
        throw new UnsupportedOperationException();
    }

    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // Any duplicate key from the inherited set is dropped by the LinkedHashSet, so the array
        // holds each name once.
        return (K[]) ((BString[]) set.toArray(new BString[set.size()]));
    }

    private void getKeys(LinkedHashSet $keys) {
        $keys.add(StringUtils.fromString("style"));
        $keys.add(StringUtils.fromString("explode"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type information to the superclass, so style starts as null
     * and explode starts as false.
     */
    public $QueryParamEncoding(TypedescValue typedesc) {
        super(typedesc);
    }

    public $QueryParamEncoding(Type type) {
        super(type);
    }
}
