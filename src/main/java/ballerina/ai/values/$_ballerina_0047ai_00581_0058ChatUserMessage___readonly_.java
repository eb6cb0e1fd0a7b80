/*
 * Stores a map value whose keys "role", "content" and the optional "name" live in Java fields,
 * while any other key falls through to the inherited MapValueImpl storage. Every public operation
 * casts its key to BString, takes the Java string and switches on it, so get, putValue,
 * containsKey, remove and the listing methods agree on the same three names. The listing methods
 * build new collections with the field entries first, in the order role, content, name, followed
 * by the inherited ones. "name" counts only while nameIsPresent is set, whereas "role" and
 * "content" are reported present from construction and refuse removal.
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

public final class $_ballerina_0047ai_00581_0058ChatUserMessage___readonly_<K, V> extends MapValueImpl <K, V> implements MapValue<K, V> {
    /**
     * Held as Object, so any value put under "role" is stored without a cast or check.
     */
    Object role;
    Object content;
    BString name;
    // Tracks whether the optional "name" field has been set
    boolean nameIsPresent;

    public $_ballerina_0047ai_00581_0058ChatUserMessage___readonly_(TypedescValue value) { super(value); }

    public $_ballerina_0047ai_00581_0058ChatUserMessage___readonly_(Type type) { super(type); }

    @Override
    public V get(Object key) { return (V) get(((BString) key).getValue(), key); }

    public Object get(String keyName, Object key) {
        switch (keyName) { 
            // An absent name reads as null, just like a present name that was set to null;
            // containsKey is the way to tell the two apart.
            case "name": return nameIsPresent ? name : null;
            case "role": return this.role;
            case "content": return this.content;
            default: return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) { return (V) putValue(((BString) key).getValue(), key, value); }

    protected Object putValue(String keyName, Object key, Object newValue) {
        switch (keyName) { 
            case "name":
                BString oldname = this.name; 
                // If the value is not a BString, the cast throws before nameIsPresent changes,
                // leaving the earlier state intact.
                this.name = (BString) newValue;
                this.nameIsPresent = true;
                return oldname;
            case "role":
                Object oldrole = this.role; 
                this.role = newValue;
                return oldrole;
            case "content":
                Object oldcontent = this.content; 
                this.content = newValue;
                return oldcontent;
            default: return super.putValue((K) key, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() { 
        LinkedHashSet lhs = new LinkedHashSet();
        addEntry(lhs); 
        // Inherited entries are appended after the field entries, and LinkedHashSet keeps that
        // insertion order for iteration.
        lhs.addAll(super.entrySet());
        return lhs;
    }

    private void addEntry(LinkedHashSet lhs) { 
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("role"), this.role));
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), this.content));
        if (this.nameIsPresent) { 
            lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        }
    }

    @Override
    public boolean containsKey(Object key) { return containsKey(((BString) key).getValue(), key); }

    public boolean containsKey(String keyName, Object key) {
        switch (keyName) { 
            case "name": return this.nameIsPresent;
            // Reported present even while the field is still null, since nothing tracks whether
            // role was ever set.
            case "role": return true;
            case "content": return true;
            default: return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() { 
        List lst = new ArrayList();
        values(lst); 
        lst.addAll(super.values());
        return lst;
    }

    private void values(Collection lst) { 
        lst.add(this.role);
        lst.add(this.content);
        if (this.nameIsPresent) { 
            lst.add(this.name);
        }
    }

    @Override
    public int size() { 
        int len = super.size();
        if (this.nameIsPresent) { 
            len += 1;
        }
        // The two fields that are counted in every case are added last; for example, one inherited
        // key plus a present name gives 1 + 1 + 2 = 4.
        len += 2;
        return len;
    }

    @Override
    public void clear() { throw new UnsupportedOperationException();  }

    @Override
    public V remove(Object key) { 
        String keyName = ((BString) key).getValue();
        // The freeze check runs before the switch, so if it throws, no field or presence flag has
        // been touched.
        super.validateFreezeStatus();
        return (V) remove(keyName, key);
    }

    protected Object remove(String keyName, Object key) {
        switch (keyName) { 
            case "name":
                // Clearing the flag drops name from size, containsKey and each listing, while the
                // old value is still returned to the caller.
                this.nameIsPresent = false;
                BString oldname = this.name; 
                this.name = null;
                return oldname;
            case "role":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default: return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet lhs = new LinkedHashSet();
        getKeys(lhs); 
        lhs.addAll(super.keySet());
        // The runtime array type is BString[], whatever K the caller assumed.
        return (K[]) lhs.toArray(new BString[lhs.size()]);
    }

    private void getKeys(LinkedHashSet lhs) { 
        lhs.add(StringUtils.fromString("role"));
        lhs.add(StringUtils.fromString("content"));
        if (this.nameIsPresent) { 
            lhs.add(StringUtils.fromString("name"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) { super.populateInitialValues(initialValues); }

}
