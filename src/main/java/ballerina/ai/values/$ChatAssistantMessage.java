/*
 * Holds a map-shaped chat message record whose keys role, content and toolCalls are always
 * present, name is optional, and any other key goes to the inherited MapValueImpl storage. Each
 * map operation switches on the key's string value and falls through to the superclass for unknown
 * names. A single flag, namePresent, decides whether "name" exists; putValue sets it, remove
 * clears it, and all reading methods test it.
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

public final class $ChatAssistantMessage<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * role, content and toolCalls have no presence flags: containsKey always reports them, size
     * always counts them, and remove refuses them.
     */
    Object role;

    Object content;

    BString name;

    /**
     * Set by putValue and cleared by remove; a present name may still hold null.
     */
    boolean namePresent;

    Object toolCalls;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    /**
     * Returns null both for an absent name and for one holding null; the key must be a BString, or
     * the cast in get throws ClassCastException.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "role" :
                return this.role;
            case "content" :
                return this.content;
            case "name" :
                if (!this.namePresent) {
                    return null;
                }
                return this.name;
            case "toolCalls" :
                return this.toolCalls;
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
     * Returns the field's previous value; only "name" sets a flag, and its value must be a
     * BString, or the cast throws ClassCastException.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "role" :
                Object oldValue = this.role;
                this.role = value;
                return oldValue;
            case "content" :
                oldValue = this.content;
                this.content = value;
                return oldValue;
            case "name" :
                BString oldBStringValue = this.name;
                this.name = (BString) value;
                this.namePresent = true;
                return oldBStringValue;
            case "toolCalls" :
                oldValue = this.toolCalls;
                this.toolCalls = value;
                return oldValue;
            default:
                break;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Order is role, content, name when present, toolCalls, and after them the inherited entries.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("role"), this.role));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("content"), this.content));
        if (this.namePresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        }

        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("toolCalls"), this.toolCalls));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "role" :
                return true;
            case "content" :
                return true;
            case "name" :
                return this.namePresent;
            case "toolCalls" :
                return true;
            default:
                break;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection list) {
        list.add(this.role);
        list.add(this.content);
        if (this.namePresent) {
            list.add(this.name);
        }

        list.add(this.toolCalls);
    }

    /**
     * For example, with name set and no extra keys this gives 0 + 1 + 2 (role, content) + 1
     * (toolCalls) = 4.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.namePresent) {
            ++size;
        }

        size += 2;
        ++size;
        return size;
    }

    /**
     * Always throws, because the required keys cannot be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldValue = fieldName.getValue();
        super.validateFreezeStatus();
        return (V) this.remove(fieldValue, key);
    }

    /**
     * Only "name" can be removed: its flag is cleared, the field nulled and the old value
     * returned; the three required keys throw UnsupportedOperationException.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "role" :
                throw new UnsupportedOperationException();
            case "content" :
                throw new UnsupportedOperationException();
            case "name" :
                this.namePresent = false;
                BString name = this.name;
                this.name = null;
                return name;
            case "toolCalls" :
                throw new UnsupportedOperationException();
            default:
                break;
        }

        return super.remove(key);
    }

    /**
     * Returns a BString[] with the field keys first, in the same order as entrySet, then the
     * inherited keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("role"));
        keys.add(StringUtils.fromString("content"));
        if (this.namePresent) {
            keys.add(StringUtils.fromString("name"));
        }

        keys.add(StringUtils.fromString("toolCalls"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type to MapValueImpl; name starts absent, and the three required
     * fields start as null.
     */
    public $ChatAssistantMessage(TypedescValue type) {
        super(type);
    }

    public $ChatAssistantMessage(Type type) {
        super(type);
    }
}
