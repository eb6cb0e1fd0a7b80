/*
 * Implements a record-shaped map with required fields "role" and "content" and an optional BString
 * "name", all stored in Java fields. Other keys are delegated to MapValueImpl. Each key-based
 * method casts the key to BString, handles the typed fields by switch and otherwise calls the
 * superclass method. The namePresent flag decides whether "name" is seen by get, containsKey, size
 * and the listings, and only putValue and remove change it. String lookups by key are left to the
 * superclass getStringValue, since it is not overridden here.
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

public final class $ChatSystemMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * role and content accept any Object, so puts store them without a cast.
     */
    Object role;
    Object content;
    BString name;
    /**
     * Set by any put of "name", null included, and cleared only by remove.
     */
    boolean namePresent;

    @Override
    public V get(Object key) {
        // A non-BString key throws a ClassCastException here.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                return role;
            case "content":
                return content;
            case "name":
                // The name is hidden while the flag is false, so a read returns null.
                if (!namePresent) {
                    return null;
                }
                return name;

        }
        return super.get(key);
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
            case "content":
                Object oldContent = this.content;
                this.content = value;
                return oldContent;
            case "name":
                BString oldName = this.name;
                // The value must be a BString or null. The put marks "name" present and returns
                // the old field value, which is null after a remove.
                this.name = (BString) value;
                namePresent = true;
                return oldName;

        }
        // Unknown keys go to superclass storage, separate from the fields.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        // role and content have no flag and report present even before being set.
        switch (fieldName) {
            case "role":
                return true;
            case "content":
                return true;
            case "name":
                return namePresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Order is role, content, then name if present, then superclass entries. Each SimpleEntry
        // is a separate object, and changing it does not change the fields.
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
        if (namePresent) {
            orderedValues.add(new AbstractMap.SimpleEntry(
                    StringUtils.fromString("name"), name));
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
        if (namePresent) {
            list.add(name);
        }
    }

    @Override
    public int size() {
        // super.size() counts only extras. With name present and one extra: 1, plus 1, plus 2,
        // gives 4. With neither it gives 2.
        int length = super.size();
        if (namePresent) {
            length++;
        }
        return length + 2;
    }

    @Override
    public void clear() {
        // Refused because role and content cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the switch so the typed cases, which never call super.remove,
        // are also covered.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            case "name":
                // Clears the flag and the field and returns the old name, or null if it was
                // already absent.
                namePresent = false;
                V value = (V) name;
                name = null;
                return value;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet orderedKeys = new LinkedHashSet();
        getKeys(orderedKeys);
        orderedKeys.addAll(super.keySet());
        // The runtime array type is BString[], with the typed keys first.
        return (K[]) orderedKeys.toArray(new BString[orderedKeys.size()]);
    }

    private void getKeys(LinkedHashSet orderedKeys) {
        orderedKeys.add(StringUtils.fromString("role"));
        orderedKeys.add(StringUtils.fromString("content"));
        if (namePresent) {
            orderedKeys.add(StringUtils.fromString("name"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ChatSystemMessage(TypedescValue type) {
        super(type);
    }

    public $ChatSystemMessage(Type type) {
        super(type);
    }
}
