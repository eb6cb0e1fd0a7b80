/*
 * Keeps a map value whose known keys role, content and name live in Java fields, with any other
 * key going to the inherited MapValueImpl storage. Each operation casts the key to BString and
 * switches on its Java string. The keys role and content are always present. The key name is
 * present only after a put sets namePresent, and stops being present once a remove clears it. The
 * views entrySet, values and getKeys list role, content and a present name first, then the
 * inherited entries, and size counts the same way.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TraceChatSystemMessageReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held as a plain Object, so putValue stores any value for role without a cast.
     */
    Object role;
    BString content;
    BString name;
    /**
     * Tells an absent name from a stored null: get returns null for both, while containsKey, size
     * and the views follow this flag.
     */
    boolean namePresent;

    @Override
    public V get(Object fieldName) {
        // A key that is not a BString fails here with ClassCastException.
        return (V) this.get(((BString) fieldName).getValue(), fieldName);
    }

    public Object get(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "name":
                if (!namePresent) {
                    return null;
                }
                return this.name;
            case "role":
                return this.role;
            case "content":
                return this.content;
        }
        // Keys other than the three field names are read from the inherited storage.
        return super.get(fieldName);
    }

    /**
     * Returns content directly from its field; any other key, including name, goes through get, so
     * an absent name yields null, and the result is cast to BString.
     */
    public BString getStringValue(BString fieldName) {
        String fieldNameStringValue = (fieldName).getValue();
        switch (fieldNameStringValue) {
            case "content":
                return this.content;
            default:
                return (BString) this.get(fieldName);
        }
    }

    protected V putValue(K fieldName, V value) {
        return (V) this.putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * Returns the old value for each field; name and content are cast to BString, so another type
     * fails with ClassCastException, and putting name marks it present.
     */
    protected Object putValue(String fieldNameStringValue, Object fieldName, Object value) {
        switch (fieldNameStringValue) {
            case "name":
                BString nameOldVal = this.name;
                this.name = (BString) value;
                namePresent = true;
                return nameOldVal;
            case "role":
                Object roleOldVal = this.role;
                this.role = value;
                return roleOldVal;
            case "content":
                BString contentOldVal = this.content;
                this.content = (BString) value;
                return contentOldVal;
        }
        // Any other key is kept in the inherited storage.
        return super.putValue((K) fieldName, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * Order is role, content, then name only while present; entrySet appends the inherited entries
     * after these in a LinkedHashSet that keeps insertion order.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry(StringUtils.fromString("role"), this.role));
        entrySet.add(new SimpleEntry(StringUtils.fromString("content"), this.content));
        if (namePresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("name"), this.name));
        }
    }


    @Override
    public boolean containsKey(Object fieldName) {
        return this.containsKey(((BString) fieldName).getValue(), fieldName);
    }

    /**
     * role and content answer true whatever their field holds.
     */
    public boolean containsKey(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "name":
                return this.namePresent;
            case "role":
                return true;
            case "content":
                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Values keep the entrySet order in an ArrayList, which keeps equal values as separate
     * elements.
     */
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.role);
        values.add(this.content);
        if (namePresent) {
            values.add(this.name);
        }
    }

    /**
     * For example, with name absent and no other keys: 0 + 0 + 2 gives 2.
     */
    public int size() {
        int size = super.size();
        if (namePresent) {
            size++;
        }
        size += 2;
        return size;
    }

    /**
     * Clearing is refused, because role and content cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object fieldName) {
        String fieldNameStringValue = ((BString) fieldName).getValue();
        // The inherited freeze-status check runs before any field is changed.
        this.validateFreezeStatus();
        return (V) this.remove(fieldNameStringValue, fieldName);
    }

    /**
     * Removing role or content throws UnsupportedOperationException; removing name clears the
     * flag, nulls the field and returns the old value, so a second remove returns null.
     */
    protected Object remove(String fieldNameStringValue, Object fieldName) {
        switch (fieldNameStringValue) {
            case "name":
                this.namePresent = false;
                BString nameOldVal = this.name;
                this.name = null;
                return nameOldVal;
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        // Field names come first in entrySet order, then the inherited keys.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) (keys.toArray(new BString[keys.size()]));
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("role"));
        keys.add(StringUtils.fromString("content"));
        if (namePresent) {
            keys.add(StringUtils.fromString("name"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on; all fields start null and namePresent false.
     */
    public TraceChatSystemMessageReadonly(TypedescValue type) {
        super(type);
    }

    public TraceChatSystemMessageReadonly(Type type) {
        super(type);
    }
}
