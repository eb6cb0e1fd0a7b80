/*
 * Keeps a Ballerina map value with one required key, "authenticators", held in an ArrayValue
 * field, while all other keys live in the inherited MapValueImpl storage. Each operation casts the
 * key to BString and switches on its string: "authenticators" is served from the field, and
 * anything else falls through to super. Views list "authenticators" first and then the inherited
 * entries. The field can be replaced but not removed, and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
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

public final class $NextStep<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Writes go through a cast to ArrayValue, so a non-array value stored under "authenticators"
     * throws ClassCastException.
     */
    ArrayValue authenticators;
    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException before the lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticators":
                return authenticators;
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the previous value under the key, like Map.put.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "authenticators":
            {
                Object oldAuthenticators = authenticators;
                authenticators = (ArrayValue)value;
                return oldAuthenticators;
            }
            default:
                break;
        }
        // Keys other than "authenticators" go to the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts the "authenticators" entry before the inherited ones. That entry is
        // a new SimpleEntry, so setValue on it does not update the field.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet finalSet) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("authenticators"),
                    authenticators
            ));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticators":
                // Reported as present even before a value has been stored, because the key is
                // required.
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List finalList = new ArrayList();
        values(finalList);
        finalList.addAll(super.values());
        return finalList;
    }

    private void values(Collection list) {
        list.add(authenticators);
    }

    @Override
    public int size() {
        // Example: with two inherited keys the size is 2 + 1 = 3.
        int count = 0;
        count += super.size();
        count++; // count for non-optional value
        return count;
    }

    @Override
    public void clear() {
        // Refused so the required field cannot be cleared.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies whichever key is given.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "authenticators":
                // The required key cannot be removed.
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }


    public K[] getKeys() {
        LinkedHashSet finalSet = new LinkedHashSet();
        getKeys(finalSet);
        finalSet.addAll(super.keySet());
        // The unchecked cast to K[] holds only when K is BString, because the keys are copied into
        // a BString array.
        return (K[]) finalSet.toArray(new BString[finalSet.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("authenticators"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $NextStep(TypedescValue type) {
        super(type);
    }

    public $NextStep(Type type) {
        super(type);
    }
}
