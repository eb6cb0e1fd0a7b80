/*
 * Keeps a record-like map value whose "type" and "text" fields are held in Java fields, while
 * every other key stays in the inherited map. Keyed operations convert the BString key to a Java
 * string and handle the two fixed names directly. Any other name is handed, with its original key
 * object, to the superclass. The views entrySet, values, getKeys and size list type and text first
 * and then the inherited entries.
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

public final class $TextContentPart<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object type;
    BString text;

    @Override
    public V get(Object key) {
        // The key must be a BString or the cast throws ClassCastException; the original key is
        // passed on for inherited lookups.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String key, Object keyBStr) {
        switch (key) {
            case "text":
                return this.text;
            case "type":
                return this.type;
            default:
                return super.get(keyBStr);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "text":
                return this.text;
            default:
                // Keys other than "text" go through get(Object), and the result is cast to
                // BString.
                return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object fieldNameBStr, Object value) {
        switch (fieldName) {
            case "text":
                BString oldText = this.text;
                // The value must be a BString or null, otherwise this cast throws; the previous
                // text is returned.
                this.text = (BString) value;
                return oldText;
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
            default:
                return super.putValue((K) fieldNameBStr, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet's insertion order puts type and text before the inherited entries.
        LinkedHashSet entries = new LinkedHashSet<>();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(
                new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), this.type));
        entrySet.add(
                new AbstractMap.SimpleEntry<>(StringUtils.fromString("text"), this.text));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyBStr) {
        switch (key) {
            case "text":
                // Both fixed keys always report present, even while their fields still hold null.
                return true;
            case "type":
                return true;
            default:
                return super.containsKey(keyBStr);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add((V) this.type);
        values.add((V) this.text);
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds the two fixed fields; an instance with three inherited keys reports 5.
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because neither fixed field may be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = ((BString) key).getValue();
        // The superclass freeze check runs before dispatch, covering fixed and inherited keys
        // alike.
        super.validateFreezeStatus();

        return (V) this.remove(keyName, key);
    }

    protected Object remove(String key, Object keyBStr) {
        switch (key) {
            case "text":
                // The fixed fields cannot be removed, so only inherited keys reach super.remove.
                throw new UnsupportedOperationException();
            case "type":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyBStr);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<BString>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The returned array follows entrySet order: type, text, then inherited keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("type"));
        set.add(StringUtils.fromString("text"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $TextContentPart(TypedescValue typedesc) {
        super(typedesc);
    }

    public $TextContentPart(Type type) {
        super(type);
    }

}
