/*
 * Exposes a record with two boolean fields, extractDescription and extractDefault, as a Ballerina
 * map, keeping those two values in plain Java fields instead of the inherited map storage. Every
 * keyed operation switches on the key's string form. The two field names hit the fields, and any
 * other key falls through to the MapValueImpl behaviour. Listings such as entrySet, values and
 * getKeys put the two fields first, in that order, then any inherited entries. Both fields always
 * count as present, so they can be read and overwritten but not removed or cleared.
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

public final class $AdditionInfoFlags<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stays false until a put for "extractDescription" assigns it, and it is reported as present
     * even before that.
     */
    boolean extractDescription;
    boolean extractDefault;
    
    /**
     * Keys must be BString; a key of any other type fails the cast with ClassCastException.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription" -> {
                return extractDescription;
            }
            case "extractDefault" -> {
                return extractDefault;
            }
            default -> {
                return super.get(key);
            }
        }
    }

    /**
     * The two fields come back directly, autoboxed. Any other key goes through get and is cast, so
     * a missing extra key gives null and a non-boolean value fails the cast.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "extractDescription" -> {
                return extractDescription;
            }
            case "extractDefault" -> {
                return extractDefault;
            }
            default -> {
                return (Boolean) this.get(key);
            }
        }
    }
    
    /**
     * Does the same lookup as getBooleanValue but returns a primitive. For an absent extra key,
     * get yields null, and unboxing that null throws NullPointerException.
     */
    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "extractDescription" -> {
                return extractDescription;
            }
            case "extractDefault" -> {
                return extractDefault;
            }
            default -> {
                return (Boolean) this.get(key);
            }
        }
    }
    
    @Override
    protected V putValue(K k, V v) {
        return (V) this.putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Each field case returns the previous value, boxed, as Map.put does. The new value is cast to
     * Boolean and unboxed into the primitive field, so it must be a non-null Boolean.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "extractDescription" -> {
                Boolean oldValue = extractDescription;
                extractDescription = (Boolean) value;
                return oldValue;
            }
            case "extractDefault" -> {
                Boolean oldValue = extractDefault;
                extractDefault = (Boolean) value;
                return oldValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so callers see extractDescription, then
        // extractDefault, then the inherited entries in their own order.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("extractDescription"), extractDescription));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("extractDefault"), extractDefault));
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription" -> {
                return true;
            }
            case "extractDefault" -> {
                return true;
            }
            default -> {
                return super.containsKey(key);
            }
        }
    }
    
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(extractDescription);
        values.add(extractDefault);
    }
    
    /**
     * Both fields are always present, so the count is the inherited entry count plus 2. For
     * example, one extra key gives 1 + 2 = 3.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 2;
        return size;
    }
    
    /**
     * Clearing would drop the two always-present fields, so it is refused outright.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before dispatch, so on a frozen value, removing any key
        // fails before a field or entry is touched.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * The two fields cannot be removed and throw UnsupportedOperationException. Only extra keys
     * are removed from the inherited storage.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "extractDescription" -> {
                throw new UnsupportedOperationException();
            }
            case "extractDefault" -> {
                throw new UnsupportedOperationException();
            }
            default -> {
                return super.remove(key);
            }
        }
    }
    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The target array is a BString[], so every collected key must be a BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("extractDescription"));
        keys.add(StringUtils.fromString("extractDefault"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialEntries) {
        super.populateInitialValues(initialEntries);
    }
    
    /**
     * Both constructors pass the type straight to MapValueImpl, and both boolean fields start as
     * false.
     */
    public $AdditionInfoFlags(TypedescValue type) {
        super(type);
    }

    public $AdditionInfoFlags(Type type) {
        super(type);
    }
    
}
