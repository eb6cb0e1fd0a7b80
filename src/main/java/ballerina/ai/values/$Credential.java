/*
 * Holds a record with two required string fields, id and secret, in plain Java fields rather than
 * in the inherited hash map, while any other key falls through to MapValueImpl. Each map operation
 * switches on the key's string form: get and putValue read or write the matching field, and
 * unknown keys go to the superclass. entrySet, values, getKeys and size combine the two fields
 * with the superclass entries, listing the fields first in a fixed order. The fields cannot be
 * removed and clear always throws, so containsKey reports both as present at all times.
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
import java.util.Set;

/**
 * The native implementation of the Credential type in ballerina.
 *
 */
public final class $Credential<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Required field kept outside the inherited map, so it is always listed and counted, even
     * while it is still null.
     */
    BString id;

    BString secret;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so a key of any other type fails with ClassCastException;
        // its string form then selects the field in the two-argument get.
        return (V) get(((BString) key).getValue(), key);
        
    }

    /**
     * For id or secret this returns the field even if it was never assigned, in which case it is
     * null; any other name is looked up with the original key in the superclass map.
     */
    public Object get (String fieldName, Object key) {
        switch (fieldName) {
            case "secret" :
                return (Object) secret; 
            case "id" :
                return (Object) id; 
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue (BString key) {
        switch (key.getValue()) {
            case "secret" :
                return secret; 
            case "id" :
                return id; 
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
        
    }

    /**
     * Swaps the field in place and returns the previous value, so the superclass map never holds
     * an entry named id or secret; the value must be a BString.
     */
    protected Object putValue (String fieldName, Object key, Object value) {

        switch (fieldName) {
            case "secret" :
                BString oldSecret = secret;
                secret = (BString) value;
                return oldSecret;
            case "id" :
                BString oldId = id;
                id = (BString) value;
                return oldId;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        LinkedHashSet<Entry<K,V>> set = new LinkedHashSet<>();
        // Field entries go in before the superclass entries, so iteration always starts with id
        // and then secret.
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet<Entry<K,V>> set) {
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("id"), (V) id));
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("secret"), (V) secret));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey (String key, Object keyRef) {
        switch (key) {
            case "secret" :
                return true;
            case "id" :
                return true;
        }
        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        list.add((V) id);
        list.add((V) secret);
    }

    @Override
    public int size() {
        int size = super.size();
        // The two fields always count: with one extra key stored in the superclass, the size is 1
        // + 2 = 3.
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
        // The freeze check runs before the switch, so it applies to field names and to other keys
        // alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {

            case "secret" :
                throw new UnsupportedOperationException();

            case "id" :
                throw new UnsupportedOperationException();

        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<>();
        getKeys(set);
        set.addAll(super.keySet());
        // The array is typed BString[], so every key, whether a field or inherited, must be a
        // BString.
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("id"));
        set.add((K) StringUtils.fromString("secret"));
    }

     @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $Credential(TypedescValue type) {
        super(type);
    }

    public $Credential(Type type) {
        super(type);
    }
}
