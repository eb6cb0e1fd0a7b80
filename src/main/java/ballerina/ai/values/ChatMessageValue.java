/*
 * Backs a Ballerina map value with two fixed string keys, role and content, held in BString
 * fields, while every other key is stored in the inherited MapValueImpl storage. Each key-based
 * method converts the BString key to a Java String and dispatches on it. Role and content always
 * count as present, even while null, and they are listed before any inherited entries in entrySet,
 * values and getKeys. Neither fixed key can be removed, and clear always throws.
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

public final  class  ChatMessageValue <K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both fields are null until the first put for their key, because the constructors leave them
     * unset.
     */
    BString role;
    BString content;

    @SuppressWarnings("unchecked")
    @Override
    public  V get(Object key) {
        // A key that is not a BString throws ClassCastException here, before any dispatch happens.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String lookupKey, Object key) {

        switch (lookupKey) {
        case "role" :
            return role;
        case "content" :
            return content;
        }
        return super.get(key);
    }


    /**
     * Both fixed keys are returned straight from their fields. Any other key goes through get and
     * is cast to BString, which throws ClassCastException when that value is not a string.
     */
    @Override
    public BString getStringValue(BString key) {

        switch (key.getValue()) {
        case "role" :
            return role;
        case "content" :
            return content;
        }
        return (BString) get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected  V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Values for role and content must be BString; otherwise the cast throws before the field
     * changes. Each case returns the old field value, which is null on the first write.
     */
    protected Object putValue(String lookupKey, Object key, Object value) {

        switch (lookupKey) {
        case "role" :
            Object oldVal = role;
            role = (BString)value;
            return oldVal;

        case "content" :
            oldVal = content;
            content = (BString)value;
            return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }



    @Override
    public  Set<Map.Entry<K, V>> entrySet() {
        // Role comes first, then content, then the inherited entries; the LinkedHashSet keeps this
        // insertion order.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("role"), role));

        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), content));
    }



    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Both fixed keys are reported as present even while their field is still null.
     */
    public boolean containsKey(String lookupKey, Object key) {

        switch (lookupKey) {
        case "role" :
            return true;
        case "content" :
            return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // The result is a list, so a null field still adds a null element. Values appear in the
        // order role, content, then the inherited values.
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection<V> values) {
        values.add((V) role);
        values.add((V) content);
    }




    @Override
    public int size() {
        int size = super.size();

        // Both fixed keys are always counted. For example, a value with no extra keys reports 2,
        // and one with 1 extra key reports 3.
        size += 2;


        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because role and content cannot be removed.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String lookupKey = ((BString) key).getValue();
        // The freeze status is checked before dispatch, so a frozen value fails there even for
        // role or content.
        super.validateFreezeStatus();
        return (V) remove(lookupKey, key);
    }

    protected Object remove(String lookupKey, Object key) {

        // Removing role or content throws UnsupportedOperationException, and any other key is
        // removed from the inherited storage.
        switch (lookupKey) {
        case "role" :
            throw new UnsupportedOperationException();
        case "content" :
            throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }



    @SuppressWarnings("unchecked")
    public K[] getKeys() {

        // The key array lists role, then content, then the inherited keys.
        LinkedHashSet<BString> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll((Set<BString>) super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<BString> keys) {
        keys.add(StringUtils.fromString("role"));
        keys.add(StringUtils.fromString("content"));
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    //constructors


    public ChatMessageValue(TypedescValue type) { super(type); }

    /**
     * Each constructor only passes the type to MapValueImpl, so role and content start as null.
     */
    public ChatMessageValue(Type type) { super(type); }

}
