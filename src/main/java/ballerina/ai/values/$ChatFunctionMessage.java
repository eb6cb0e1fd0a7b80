/*
 * Implements a record-shaped map with required fields "role", "content" and "name" and an optional
 * "id", all kept in Java fields. Keys that match none of these are delegated to MapValueImpl.
 * Every key-based method casts the key to BString, switches on its text and falls back to the
 * superclass method. The idPresent flag controls whether "id" is visible to get, containsKey, size
 * and the listings, and only putValue and remove change it. Listings give role, content, name and
 * id first, then the superclass entries.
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

public final class $ChatFunctionMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * role and content are held as plain Object and stored without a cast. name and id must be
     * BString values, or the cast in putValue throws.
     */
    Object role;
    Object content;
    BString name;
    BString id;
    /**
     * Set by any put of "id", even of null, and cleared only by remove. It is the sole source of
     * truth for whether "id" exists.
     */
    boolean idPresent;

    @Override
    public V get(Object key) {
        // A non-BString key throws a ClassCastException at this cast.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                return role;
            case "name":
                return name;
            case "id":
                // While idPresent is false the lookup yields null, whatever the field holds.
                if (!idPresent) {
                    return null;
                }
                return id;
            case "content":
                return content;

        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        // Only "name" is answered directly. "id" goes through get, yielding null while absent, and
        // role or content results are cast to BString, so those must hold a string or null.
        switch (key.getValue()) {
            case "name":
                return name;

        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "role":
                Object oldRole = this.role;
                this.role = value;
                return oldRole;
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                return oldName;
            case "id":
                BString oldId = this.id;
                // Putting "id" marks it present, even when the value is null, and returns the
                // previous field value.
                this.id = (BString) value;
                idPresent = true;
                return oldId;
            case "content":
                Object oldContent = this.content;
                this.content = value;
                return oldContent;

        }
        // Unknown keys are stored by the superclass, so they never collide with the typed fields.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        // role, name and content have no flag and are reported present before any put.
        switch (fieldName) {
            case "role":
                return true;
            case "name":
                return true;
            case "id":
                return idPresent;
            case "content":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Order is role, content, name, then id if present, which differs from the order the
        // switch cases are written in. Each SimpleEntry is a separate object detached from the
        // fields.
        LinkedHashSet orderedValues = new LinkedHashSet();
        addEntry(orderedValues);
        orderedValues.addAll(super.entrySet());
        return orderedValues;
    }

    private void addEntry(LinkedHashSet orderedValues) {
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("role"), role));
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("content"), content));
        orderedValues.add(new AbstractMap.SimpleEntry(
                StringUtils.fromString("name"), name));
        if (idPresent) {
            orderedValues.add(new AbstractMap.SimpleEntry(
                    StringUtils.fromString("id"), id));
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add(role);
        list.add(content);
        list.add(name);
        if (idPresent) {
            list.add(id);
        }
    }

    @Override
    public int size() {
        // super.size() counts only the extra keys. With id present and no extras: 0, plus 1, plus
        // 3 for the required fields, gives 4. With no id it gives 3.
        int length = super.size();
        if (idPresent) {
            length++;
        }
        return length + 3;
    }

    @Override
    public void clear() {
        // Refused outright because clearing would remove the required fields.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check comes first so it also covers the typed cases, which never call
        // super.remove.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "id":
                // Removing "id" clears the flag and the field and returns the old value, or null
                // if it was already absent.
                idPresent = false;
                V value = (V) id;
                id = null;
                return value;
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet orderedKeys = new LinkedHashSet();
        getKeys(orderedKeys);
        orderedKeys.addAll(super.keySet());
        // The array's runtime type is BString[] with the typed keys first.
        return (K[]) orderedKeys.toArray(new BString[orderedKeys.size()]);
    }

    private void getKeys(LinkedHashSet orderedKeys) {
        orderedKeys.add(StringUtils.fromString("role"));
        orderedKeys.add(StringUtils.fromString("content"));
        orderedKeys.add(StringUtils.fromString("name"));
        if (idPresent) {
            orderedKeys.add(StringUtils.fromString("id"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ChatFunctionMessage(TypedescValue type) {
        super(type);
    }

    public $ChatFunctionMessage(Type type) {
        super(type);
    }
}
