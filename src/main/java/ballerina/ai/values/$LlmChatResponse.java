/*
 * Record value with one declared field, content, held in a Java field, while any other key falls
 * through to the inherited map storage. Each map operation switches on the key's string form:
 * "content" is served from the field, and every other key is served from super. The entrySet,
 * values and getKeys views list content first, then the inherited entries. content cannot be
 * removed and clear is refused, so the field always counts toward size.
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

public final class $LlmChatResponse<K extends Object, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString content;

    @Override
    public V get(Object key) {
        // Keys are cast to BString, so a key of any other type throws ClassCastException.
        String fieldName = ((BString) key).getValue();
        return (V) this.get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
        case "content":
            return this.content;
        default:
            return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString fieldName) {
        switch (fieldName.getValue()) {
        case "content":
            return this.content;
        default:
            // Other names go through get, so their stored value must be a BString or null for the
            // cast to succeed.
            return (BString) this.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        return (V) this.putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
        case "content":
            // Returns the previous content, following Map.put's contract of returning the replaced
            // value.
            BString oldVal = this.content;
            this.content = (BString) value;
            return oldVal;
        default:
            return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so content comes before the inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), this.content));
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        return this.containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
        // Reported present even when content is null, since the field can never be removed.
        case "content":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList valuesList = new ArrayList();
        this.values(valuesList);
        valuesList.addAll(super.values());
        return valuesList;
    }

    private void values(Collection valuesList) {
        valuesList.add(this.content);
    }

    @Override
    public int size() {
        // content is counted on top of the inherited entries; for example, two extra keys give a
        // size of 3.
        return super.size() + 1;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The frozen-state check runs before the switch, so a frozen value is rejected there
        // before any per-field handling.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
        case "content":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The BString array fixes the runtime element type of the returned key array.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("content"));
    }

    public $LlmChatResponse(TypedescValue type) {
        super(type);
    }

    public $LlmChatResponse(Type type) {
        super(type);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
