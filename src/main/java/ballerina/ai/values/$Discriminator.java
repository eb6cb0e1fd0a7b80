/*
 * Holds a record with a required string field, propertyName, and an optional map field, mapping,
 * in Java fields; all other keys go to the inherited MapValueImpl map. Every operation switches on
 * the key's string form and handles the two fields itself before it delegates. The
 * mappingIsPresent flag tracks whether mapping exists: putValue sets it, remove clears it, and
 * get, containsKey, entrySet, values, getKeys and size all consult it. propertyName cannot be
 * removed, clear always throws, and listings place the fields before the superclass entries.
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
 * The native implementation of the Discriminator type in ballerina.
 *
 */
public final class $Discriminator<K,V> extends MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {

    BString propertyName;

    /**
     * Optional field: mappingIsPresent, not a null check, decides whether the key exists, so get
     * returns null and containsKey returns false until the first put.
     */
    MapValue mapping;
    boolean mappingIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
        
    }

    public Object get (String fieldName, Object key) {
        switch (fieldName) {
            case "propertyName" :
                return (Object) propertyName; 
            case "mapping" :
                if (!mappingIsPresent) {
                   return null;
                }
                return (Object) mapping; 
        }
        return super.get(key);
    }

    /**
     * Only propertyName is served directly; every other key is passed to get and the result is
     * cast to BString.
     */
    @Override
    public BString getStringValue (BString key) {
        switch (key.getValue()) {
            case "propertyName" :
                return propertyName; 
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
        
    }

    protected Object putValue (String fieldName, Object key, Object value) {

        switch (fieldName) {
            case "propertyName" :
                BString oldPropertyName = propertyName;
                propertyName = (BString) value;
                return oldPropertyName;
            case "mapping" :
                MapValue oldMapping = mapping;
                // The value must be a MapValueImpl; setting the flag makes the key appear from
                // then on in entrySet, values, getKeys and size.
                mapping = (MapValueImpl) value;
                mappingIsPresent = true;
                return oldMapping;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        LinkedHashSet<Entry<K,V>> set = new LinkedHashSet<>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet<Entry<K,V>> set) {
        // propertyName always comes first, mapping follows only when present, and the superclass
        // entries come after both.
        set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("propertyName"), (V) propertyName));
        if (mappingIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("mapping"), (V) mapping));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey (String key, Object keyRef) {
        switch (key) {
            case "propertyName" :
                return true;
            case "mapping" :
                return mappingIsPresent;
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
        list.add((V) propertyName);
        if (mappingIsPresent) {
            list.add((V) mapping);
        }
    }

    @Override
    public int size() {
        // propertyName always counts and mapping counts only when present: with mapping set and no
        // other keys, the size is 1 + 1 = 2.
        int size = super.size();
        if (mappingIsPresent) {
            size += 1;
        }
        size += 1;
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

            case "propertyName" :
                throw new UnsupportedOperationException();

            case "mapping" :
                // Clearing the flag keeps the key out of every later listing; the returned value
                // is null if mapping was never set.
                mappingIsPresent = false;

                MapValue oldMapping = mapping;
                mapping = null;
                return oldMapping;

        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<>();
        getKeys(set);
        set.addAll(super.keySet());
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        set.add((K) StringUtils.fromString("propertyName"));
        if (mappingIsPresent) {
            set.add((K) StringUtils.fromString("mapping"));
        }
    }

     @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $Discriminator(TypedescValue type) {
        super(type);
    }

    public $Discriminator(Type type) {
        super(type);
    }
}
