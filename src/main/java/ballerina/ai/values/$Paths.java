/*
 * Holds all of its entries in the inherited map storage and declares no fields of its own. Lookup,
 * write, containment check and removal each cast the key to BString first, so a key of any other
 * type throws ClassCastException before the superclass is reached. Enumeration hands back new
 * collections filled from the inherited ones, and clearing is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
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

public final class $Paths<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        // keys must be BString; the cast fails early otherwise
        ((BString) key).getValue();
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        ((BString) key).getValue();
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Returns a new set, so adding or removing its elements leaves the map unchanged.
        Set set = new LinkedHashSet();
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public boolean containsKey(Object key) {
        ((BString) key).getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Returns a new list for the same reason, so edits to the list do not reach the map.
        List list = new ArrayList();
        list.addAll(super.values());
        return list;
    }

    @Override
    public int size() {
        int size = super.size();
        return size + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        ((BString) key).getValue();
        super.validateFreezeStatus();
        // The key cast runs before the freeze check, so a wrong key type fails first.
        return super.remove(key);
    }

    public K[] getKeys() {
        // Keys come back as a BString array, in the order the inherited keySet yields them.
        Set set = new LinkedHashSet();
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entrys) {
        super.populateInitialValues(entrys);
    }

    public $Paths(TypedescValue value) {
        super(value);
    }

    public $Paths(Type type) {
        super(type);
    }
}
