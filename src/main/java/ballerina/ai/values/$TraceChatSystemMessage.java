/*
 * Holds a record-like map with the keys role, content and an optional name in dedicated fields,
 * while any other key falls through to the inherited map storage. Each public map operation casts
 * the key to BString, switches on its Java string, and then either serves a field or calls the
 * superclass, so reads, writes, membership, removal and enumeration agree with one another. The
 * nameIsPresent flag is the shared state that decides whether name counts as a key: putting name
 * sets it, removing name clears it, and get, containsKey, size, entrySet, values and getKeys all
 * check it. Enumeration lists the field-backed keys first, in the order role, content, name, and
 * then the inherited entries.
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

public final class $TraceChatSystemMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed as Object rather than BString, so a put stores any value here without a cast.
     */
    Object role;
    BString content;
    /**
     * Stays null until a put and is read only while nameIsPresent is true.
     */
    BString name;
    // Whether the optional "name" field has been set
    boolean nameIsPresent;

    @Override
    public V get(Object keyObject) {
        BString key = (BString) keyObject;
        return (V) get(key.getValue(), keyObject);
    }

    public Object get(String key, Object keyObject) {
        switch (key) {
            case "name":
                // An absent name reads as null, so only containsKey can tell absent apart from
                // present.
                return !nameIsPresent ? null :  name;
            case "role":
                return role;
            case "content":
                return content;
            default:
                return super.get(keyObject);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "content":
                return content;
            default:
                return (BString) get(key);
        }
    }

    @Override
    protected V putValue(K keyObject, V newValue) {
        BString key = (BString) keyObject;
        return (V) putValue(key.getValue(), keyObject, newValue);
    }

    /**
     * Returns the previous value of the targeted slot; for a name that was never set, this is
     * null.
     */
    protected Object putValue(String key, Object keyObject, Object newValue) {
        Object oldValue;
        switch (key) {
            case "name":
                oldValue = this.name;
                this.name = (BString) newValue;
                // The flag is set even when the new value is null, so an explicit null still makes
                // name a present key.
                this.nameIsPresent = true;
                return oldValue;
            case "role":
                oldValue = this.role;
                this.role = newValue;
                return oldValue;
            case "content":
                oldValue = this.content;
                this.content = (BString) newValue;
                return oldValue;
            default:
                // Keys other than the three fields are kept in the inherited map, so the value can
                // carry extra entries.
                return super.putValue((K) keyObject, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("role"), this.role));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), this.content));
        if (nameIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        }
    }

    @Override
    public boolean containsKey(Object keyObject) {
        BString key = (BString) keyObject;
        return containsKey(key.getValue(), keyObject);
    }

    public boolean containsKey(String key, Object keyObject) {
        switch (key) {
            case "name":
                return this.nameIsPresent;
            case "role":
                return true;
            case "content":
                return true;
            default:
                return super.containsKey(keyObject);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void values(Collection list) {
        list.add(role);
        list.add(content);
        if (nameIsPresent) {
            list.add(name);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (nameIsPresent) {
            size = size + 1;
        }
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        BString key = (BString) keyObject;
        // The inherited freeze check runs before dispatch, so a frozen value refuses removal even
        // for keys the switch would reject anyway.
        super.validateFreezeStatus();
        return (V) remove(key.getValue(), keyObject);
    }

    protected Object remove(String key, Object keyObject) {
        Object removedValue;
        switch (key) {
            case "name":
                // Clearing the flag and nulling the field together make get, containsKey, size and
                // enumeration all treat name as gone.
                this.nameIsPresent = false;
                removedValue = this.name;
                this.name = null;
                break;
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                removedValue = super.remove(keyObject);
                break;
        }
        return removedValue;
    }

    public K[] getKeys() {
        // Passing a BString array sized to the key count gives the result the runtime type
        // BString[].
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        BString[] resultArray = new BString[keys.size()];
        return keys.toArray((K[]) resultArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("role"));
        set.add(StringUtils.fromString("content"));
        if (nameIsPresent) {
            set.add(StringUtils.fromString("name"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass their type description, either a typedesc value or a type, to the
     * superclass unchanged.
     */
    public $TraceChatSystemMessage(TypedescValue type) {
        super(type);
    }

    public $TraceChatSystemMessage(Type type) {
        super(type);
    }
}
