/*
 * Holds a record-shaped map whose two required keys are stored in Java fields: "chunk" holds a map
 * value and "similarityScore" holds a float as a primitive double. All other keys go to the
 * inherited map. Both keys always count as present and come first in entrySet, values and getKeys,
 * neither can be removed, and clear is refused. The float accessors read the score directly from
 * the field, and for any other key they fall back to the generic get.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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

public final class $QueryMatch<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue chunk;
    /**
     * Because the score is a primitive double, it starts at 0.0 and can never be null; get boxes
     * it to a Double.
     */
    double similarityScore;

    // Record fields are held in Java fields; any other key falls back to the underlying map.
    @Override
    public V get(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) get($fieldName$, $key$);
    }

    public Object get(String $fieldName$, Object $key$) {
        // "similarityScore" comes back as a boxed Double, and any name other than the two fields
        // is looked up through super.get.
        return $fieldName$.equals("similarityScore") ? this.similarityScore : $fieldName$.equals("chunk") ? this.chunk : super.get($key$);
    }

    public Double getFloatValue(BString $key$) {
        String $fieldName$ = $key$.getValue();
        // For any other key, the value from get is cast to Double, so a value of any other type
        // throws ClassCastException.
        return $fieldName$.equals("similarityScore") ? (Double) this.similarityScore : (Double) this.get($key$);
    }

    public double getUnboxedFloatValue(BString $key$) {
        String $fieldName$ = $key$.getValue();
        // For any other key, TypeChecker.anyToFloat converts the value that get returns into a
        // double.
        return $fieldName$.equals("similarityScore") ? this.similarityScore : TypeChecker.anyToFloat(this.get($key$));
    }

    @Override
    protected V putValue(K $key$, V $value$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return (V) putValue($fieldName$, $key$, $value$);
    }

    protected Object putValue(String $fieldName$, Object $key$, Object $value$) {
        return $fieldName$.equals("similarityScore") ? putSimilarityScore($value$) : $fieldName$.equals("chunk") ? putChunk($value$) : super.putValue((K) $key$, (V) $value$);
    }

    private Double putSimilarityScore(Object $value$) {
        Double oldValue = this.similarityScore;
        // The value is converted with TypeChecker.anyToFloat rather than cast, and the previous
        // score is returned boxed.
        this.similarityScore = TypeChecker.anyToFloat($value$);
        return oldValue;
    }

    private MapValue putChunk(Object $value$) {
        MapValue oldValue = this.chunk;
        // The cast is to MapValueImpl, which is narrower than the field's MapValue type, so a
        // MapValue of another class throws ClassCastException.
        this.chunk = (MapValueImpl) $value$;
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
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("chunk"), this.chunk));
        // The score is boxed into the entry, so the entry holds a snapshot that later puts do not
        // change.
        $linkedHashSet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("similarityScore"), this.similarityScore));
    }

    @Override
    public boolean containsKey(Object $key$) {
        String $fieldName$ = ((BString) $key$).getValue();
        return this.containsKey($fieldName$, $key$);
    }

    public boolean containsKey(String $fieldName$, Object $key$) {
        return $fieldName$.equals("similarityScore") ? true : $fieldName$.equals("chunk") ? true : super.containsKey($key$);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.populateValues(list);
        list.addAll(super.values());
        return list;
    }

    private void populateValues(Collection $values) {
        $values.add(this.chunk);
        $values.add(this.similarityScore);
    }

    @Override
    public int size() {
        int size = super.size();
        // Two is added for the two field-backed keys, so with no extra keys the size is 2.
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
        this.validateFreezeStatus();
        // The freeze check runs before the dispatch, so a rejected call changes nothing.
        return (V) this.remove($fieldName$, $key$);
    }

    protected Object remove(String $fieldName$, Object $key$) {
        return $fieldName$.equals("similarityScore") ? remove$similarityScore() : $fieldName$.equals("chunk") ? remove$chunk() : super.remove($key$);
    }

    /**
     * Neither required key can be removed, and either attempt throws
     * UnsupportedOperationException.
     */
    private Double remove$similarityScore() {
        throw new UnsupportedOperationException();
    }

    private MapValue remove$chunk() {
        throw new UnsupportedOperationException();
    }

    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // The keys come out as "chunk", then "similarityScore", then the inherited keys.
        return (K[]) ((BString[]) set.toArray(new BString[set.size()]));
    }

    private void getKeys(LinkedHashSet $keys) {
        $keys.add(StringUtils.fromString("chunk"));
        $keys.add(StringUtils.fromString("similarityScore"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type information to the superclass, so chunk starts as null
     * and the score starts at 0.0.
     */
    public $QueryMatch(TypedescValue typedesc) {
        super(typedesc);
    }

    public $QueryMatch(Type type) {
        super(type);
    }
}
