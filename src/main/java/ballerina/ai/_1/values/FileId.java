/*
 * Keeps a record-like map whose "fileId" entry lives in a Java field, while every other key falls
 * through to the inherited MapValueImpl storage. Each operation reads the key's string value,
 * handles "fileId" itself and delegates any other name to the superclass. The field and the
 * inherited map together act as one logical map. "fileId" is treated as always present: it is
 * counted, listed and reported by containsKey even while the field is still null, and it can never
 * be removed.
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

public final class FileId<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Holds the value for the "fileId" key; it stays null until a put with that key, yet lookups,
     * size and the views still report the key.
     */
    BString fileId;

    public FileId(TypedescValue type) {
        super(type);
    }

    public FileId(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // Keys must be BString, or the cast throws ClassCastException. The plain string drives the
        // switch, while the original key object is kept for the superclass lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "fileId":
                return fileId;
            default:
                return super.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "fileId":
                return fileId;
            default:
                // Other keys go through get, so a value under another key that is not a BString
                // fails this cast.
                return (BString) this.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous field value, as Map.put does; a non-BString value for "fileId" fails
     * the cast and leaves the field unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "fileId":
                BString oldValue = this.fileId;
                this.fileId = (BString) value;
                return oldValue;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The field entry goes first, so iteration lists "fileId" ahead of the inherited entries;
        // adding to or removing from the returned set does not change this map.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("fileId"), this.fileId));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "fileId":
                // Always true, even before a value is stored, since the field is a fixed member.
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection values) {
        values.add(this.fileId);
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds one for the field, which the inherited count does not include; e.g. two other keys
        // give a size of 3.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the fixed field, so it is refused outright.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the key is dispatched, so a frozen map is rejected even for
        // keys this method would refuse anyway.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "fileId":
                // The fixed key cannot be removed; callers get an exception instead of a null
                // return.
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        // Returns a BString array with "fileId" first, followed by the inherited keys in their own
        // order.
        return ((LinkedHashSet<K>) keysSet).toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("fileId"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

}
