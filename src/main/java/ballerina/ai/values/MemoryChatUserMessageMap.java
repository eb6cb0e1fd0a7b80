/*
 * Backs a Ballerina map value for a user chat message whose record type requires role and content
 * and has an optional name, all held in Java fields rather than the inherited MapValueImpl
 * storage. Each operation casts the key to BString, switches on its string value and hands any
 * other key to the inherited map. nameIsPresent controls whether name appears in lookups,
 * membership tests, listings and the size. Declared fields are listed first in the order role,
 * content, name, then the inherited entries. role and content cannot be removed, and clear is
 * refused.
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

/**
 * Value of the anonymous record type used by {@code MemoryChatUserMessage}, with required
 * {@code role} and {@code content} fields and an optional {@code name} field.
 */
public final class MemoryChatUserMessageMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * role and content are untyped, so any value is stored for them without a cast.
     */
    Object role;

    Object content;

    /**
     * Read only while nameIsPresent is true; no reader treats a null name as absent.
     */
    BString name;

    /**
     * Turned on by every put of name, even a put of null, and off only by removing name. Example:
     * after putting null under "name", containsKey gives true and get gives null.
     */
    boolean nameIsPresent;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Both an absent name and a present null name return null; use containsKey to distinguish
     * them.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                if (!this.nameIsPresent) {
                    return null;
                }
                return this.name;
            case "role":
                return this.role;
            case "content":
                return this.content;
        }
        return super.get(key);
    }

    @Override 
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each declared field returns the value it replaced; a name value that is not a BString throws
     * ClassCastException before either the field or the flag is updated.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name":
                BString oldName = this.name;
                this.name = (BString) value;
                this.nameIsPresent = true;
                return oldName;
            case "role":
                Object oldRole = this.role;
                this.role = value;
                return oldRole;
            case "content":
                Object oldContent = this.content;
                this.content = value;
                return oldContent;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds declared entries as role, content and, only when present, name, so they come before the
     * inherited ones.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> set) {
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("role"), (V) this.role));
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("content"), (V) this.content));
        if (this.nameIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("name"), (V) this.name));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
            return this.nameIsPresent;
            case "role":
            return true;
            case "content":
            return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> values) {
        values.add((V) this.role);
        values.add((V) this.content);
        if (this.nameIsPresent) {
            values.add((V) this.name);
        }
    }

    /**
     * Example: no name and three extra keys in the inherited map give 3 + 2 = 5; adding a name
     * makes it 6.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.nameIsPresent) {
            size += 1;
        }
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing name resets the flag, nulls the field and returns what it held, null if it was
     * never set; removing role or content always throws because both are required.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                this.nameIsPresent = false;
                BString value = this.name;
                this.name = null;
                return value;
            case "role":
                throw new UnsupportedOperationException();
    
            case "content":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Keys follow the entrySet order and come back as a BString array; an inherited key that is
     * not a BString would raise ArrayStoreException.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keysSet = new LinkedHashSet<>();
        getKeys(keysSet);
        keysSet.addAll(super.keySet());
        return keysSet.toArray((K[]) new BString[keysSet.size()]);
    }

    private void getKeys(LinkedHashSet<K> keysSet) {
        keysSet.add((K) StringUtils.fromString("role"));
        keysSet.add((K) StringUtils.fromString("content"));
        if (this.nameIsPresent) {
            keysSet.add((K) StringUtils.fromString("name"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    /**
     * Fields begin null and nameIsPresent false, so until they are put, role and content still
     * read as present with null values.
     */
    public MemoryChatUserMessageMap(TypedescValue type) {
        super(type);
    }


    public MemoryChatUserMessageMap(Type type) {
        super(type);
    }

}
