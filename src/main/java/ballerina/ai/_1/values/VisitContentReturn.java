/*
 * Represents a Ballerina record with two required fields, mediaType and schema, stored in Java
 * fields, plus any other keys kept in the inherited MapValueImpl. Each map operation casts the key
 * to BString and switches on its text, answering fixed names from the fields and delegating the
 * rest. Both fields always count as present, so size adds two, iteration lists mediaType then
 * schema before inherited entries, and removing either one throws. getStringValue returns
 * mediaType directly, without going through get.
 */
package ballerina.ai._1.values;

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

public final class VisitContentReturn<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Every put casts the value to BString, so a non-string value for mediaType fails with
     * ClassCastException.
     */
    BString mediaType;
    Object schema;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "schema":
                return this.schema;
            case "mediaType":
                return this.mediaType;
            default:
                return super.get(key);
        }
    }

    /**
     * mediaType is returned as stored. Any other key goes through get and its result is cast to
     * BString, so a non-string schema or extra value fails with ClassCastException.
     */
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "mediaType":
                return this.mediaType;
            default:
                return (BString) get(key);
        }
    }

    @Override
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Returns the previous field value, which is null on the first put of a fixed field.
     */
    protected Object putValue(String fieldName, Object k, Object v) {
        Object oldValue;
        switch (fieldName) {
            case "schema":
                oldValue = this.schema;
                this.schema = v;
                break;
            case "mediaType":
                oldValue = this.mediaType;
                this.mediaType = (BString) v;
                break;
            default:
                return super.putValue((K) k, (V) v);
        }
        return (V) oldValue;
    }

    /**
     * The order is mediaType, schema, then inherited entries, whatever order the fields were put
     * in. The returned set is new, so edits to it do not reach the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("mediaType"),
                this.mediaType));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"),
                this.schema));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Both fixed names answer true even before they are put.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "schema":
                return true;
            case "mediaType":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    private void values(Collection values) {
        values.add(this.mediaType);
        values.add(this.schema);
    }

    /**
     * Example: with one inherited key, size is 1 + 1 + 1 = 3.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 1;
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the switch, so a failing check stops removal of any key.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Neither fixed field can be removed. Both throw UnsupportedOperationException, and only other
     * keys reach super.remove.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "schema":
                throw new UnsupportedOperationException();
            case "mediaType":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    /**
     * Keys come out as mediaType, schema, then the inherited keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("mediaType"));
        keys.add(StringUtils.fromString("schema"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public VisitContentReturn(TypedescValue type) {
        super(type);
    }

    public VisitContentReturn(Type type) {
        super(type);
    }
}
