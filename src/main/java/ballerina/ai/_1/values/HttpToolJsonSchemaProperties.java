/*
 * Represents a Ballerina record value whose known fields path, parameters and requestBody live in
 * Java fields, while any other key falls through to the inherited MapValueImpl storage. Each map
 * operation casts the key to BString, switches on its text, and either answers from the fields or
 * delegates to the parent map. Presence flags decide whether the two optional fields count as
 * keys, so get, containsKey, entrySet, values, getKeys and size all read the same flags. The fixed
 * fields always come before inherited entries when iterating.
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

public final class HttpToolJsonSchemaProperties<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Required field that always counts as present, even before any put, so get can return null
     * while containsKey returns true.
     */
    MapValue path;
    MapValue parameters;
    // optional fields are tracked by presence flags rather than by null
    boolean parametersPresent;
    Object requestBody;
    boolean requestBodyPresent;

    /**
     * The key must be a BString; a key of any other type fails the cast with ClassCastException
     * before any lookup.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * An optional field returns null when its flag is clear, which is also what a stored null
     * returns, so only containsKey tells an absent field from a null one.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "path":
                return this.path;
            case "parameters":
                return !parametersPresent ? null : this.parameters;
            case "requestBody":
                return !requestBodyPresent ? null : this.requestBody;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Putting an optional field sets its presence flag even when v is null, so a later containsKey
     * returns true. path and parameters are cast to MapValueImpl, so a value of another class
     * fails with ClassCastException. Returns the previous field value, which is null for a field
     * never set or already removed.
     */
    protected Object putValue(String fieldName, Object k, Object v) {
        Object oldValue;
        switch (fieldName) {
            case "path":
                oldValue = this.path;
                this.path = (MapValueImpl) v;
                break;
            case "parameters":
                oldValue = this.parameters;
                this.parameters = (MapValueImpl) v;
                this.parametersPresent = true;
                break;
            case "requestBody":
                oldValue = this.requestBody;
                this.requestBody = v;
                this.requestBodyPresent = true;
                break;
            default:
                return super.putValue((K) k, (V) v);
        }
        return (V) oldValue;
    }

    /**
     * Builds a new insertion-ordered set: path first, then parameters and requestBody if their
     * flags are set, then the inherited entries. Adding to or removing from the returned set does
     * not change this record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Each call creates new BString keys with StringUtils.fromString.
     */
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("path"),
                this.path));
        if (this.parametersPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("parameters"),
                    this.parameters));
        }
        if (this.requestBodyPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("requestBody"),
                    this.requestBody));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * "path" answers true unconditionally, the optional fields answer their flags, and any other
     * name goes to the inherited map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "path":
                return true;
            case "parameters":
                return this.parametersPresent;
            case "requestBody":
                return this.requestBodyPresent;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * Values follow the same order as entrySet: path, then the present optional values, then the
     * inherited values.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    private void values(Collection values) {
        values.add(this.path);
        if (this.parametersPresent) {
            values.add(this.parameters);
        }
        if (this.requestBodyPresent) {
            values.add(this.requestBody);
        }
    }

    /**
     * Example: with parameters set, requestBody absent and two inherited keys, size is 2 + 1 + 0 +
     * 1 = 4.
     */
    @Override
    public int size() {
        int size = super.size();
        size += this.parametersPresent ? 1 : 0;
        size += this.requestBodyPresent ? 1 : 0;
        size += 1;
        return size;
    }

    /**
     * clear always throws, so the record can only shrink key by key through remove, which itself
     * refuses path.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the switch, so a failing check stops removal of fixed
     * fields as well as inherited keys.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing an optional field clears its flag, nulls the field and returns the prior value.
     * Removing path always throws UnsupportedOperationException.
     */
    protected Object remove(String fieldName, Object key) {
        Object oldValue;
        switch (fieldName) {
            case "path":
                throw new UnsupportedOperationException();
            case "parameters":
                this.parametersPresent = false;
                oldValue = this.parameters;
                this.parameters = null;
                return oldValue;
            case "requestBody":
                this.requestBodyPresent = false;
                oldValue = this.requestBody;
                this.requestBody = null;
                return oldValue;
            default:
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and are returned in a BString array.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("path"));
        if (this.parametersPresent) {
            keys.add(StringUtils.fromString("parameters"));
        }
        if (this.requestBodyPresent) {
            keys.add(StringUtils.fromString("requestBody"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * A new instance starts with path, parameters and requestBody null and both presence flags
     * false.
     */
    public HttpToolJsonSchemaProperties(TypedescValue type) {
        super(type);
    }

    public HttpToolJsonSchemaProperties(Type type) {
        super(type);
    }
}
