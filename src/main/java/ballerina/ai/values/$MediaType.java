/*
 * Stores a record whose schema field is always present and whose encoding field is optional,
 * keeping both in dedicated Java fields while any other keys fall through to the underlying
 * MapValueImpl storage. A presence flag tracks encoding: putValue sets it, remove clears it, and
 * get, containsKey, size, entrySet, values and getKeys all consult it so that an absent encoding
 * stays invisible. Every view lists schema first, then encoding when present, then the entries
 * held by the superclass.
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

/**
 * Record value with a required {@code schema} field and an optional {@code encoding} field.
 */
public final class $MediaType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object schema;
    MapValue encoding;
    boolean encodingPresent;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        // Keys are expected to be BString; the string form selects the field, and the original key
        // is kept for the fallback lookup in the superclass.
        return (V) this.get(fieldName.getValue(), fieldName);
    }

    public Object get(String fieldNameStr, Object key) {
        switch (fieldNameStr) {
            case "schema":
                return schema;
            case "encoding":
                if (!encodingPresent) {
                    return null;
                } else {
                    return encoding;
                }
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the value held before the put, so a first put of encoding returns null; encoding is
     * cast to MapValueImpl, so a value of any other class fails with ClassCastException here.
     */
    protected Object putValue(String fieldNameStr, Object key, Object value) {
        switch (fieldNameStr) {
            case "schema":
                Object val = schema;
                this.schema = value;
                return val;
            case "encoding":
                MapValue encodingVal = this.encoding;
                this.encoding = (MapValueImpl) value;
                encodingPresent = true;
                return (Object) encodingVal;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        // The fixed fields are added before the superclass entries, so iteration starts with
        // schema; the result is a new set, so adding to or removing from it leaves this record
        // unchanged.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schema"), schema));
        if (encodingPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("encoding"), encoding));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        String fieldStr = fieldName.getValue();
        return this.containsKey(fieldStr, fieldName);
    }

    public boolean containsKey(String fieldNameStr, Object key) {
        switch (fieldNameStr) {
            case "schema":
                // schema is reported as present even before any value is put, since it has no
                // presence flag.
                return true;
            case "encoding":
                return encodingPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(schema);
        if (encodingPresent) {
            values.add(encoding);
        }
    }

    @Override
    public int size() {
        // Counts the superclass entries plus one for schema and one for encoding when present;
        // with two extra keys and encoding set, the size is 4.
        int size = super.size();
        if (encodingPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStr = fieldName.getValue();
        // validateFreezeStatus runs before any branch, so it applies to the fixed fields as well
        // as to keys stored in the superclass.
        super.validateFreezeStatus();
        return (V) remove(fieldNameStr, key);
    }

    protected Object remove(String fieldNameStr, Object key) {
        switch (fieldNameStr) {
            case "schema":
                // schema cannot be removed, while removing encoding clears both the flag and the
                // field and returns the previous map, or null if none was set.
                throw new UnsupportedOperationException();
            case "encoding":
                encodingPresent = false;
                MapValue encodingVal = this.encoding;
                encoding = null;
                return (Object) encodingVal;
            default:
                break;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        this.getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is typed BString to match the keys built here, and the keys follow the same
        // order as entrySet.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("schema"));
        if (encodingPresent) {
            keySet.add(StringUtils.fromString("encoding"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $MediaType(TypedescValue typedesc) {
        super(typedesc);

    }

    public $MediaType(Type type) {
        super(type);

    }
}
