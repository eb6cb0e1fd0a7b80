/*
 * Stores a map value whose single field-backed key "const" is held in constValue, while all other
 * keys use the inherited MapValueImpl storage. Each operation casts the key to BString and
 * compares its text with "const" before falling back to the parent, so get, putValue, containsKey,
 * remove and the listings treat that key the same way. The listings put the "const" entry first
 * and then the inherited entries. The key counts as present from construction and can be
 * overwritten but not removed or cleared.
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

public final class $_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_<K, V> extends MapValueImpl <K, V> implements MapValue<K, V> {
    /**
     * Backs the key "const"; it is stored as Object without any cast, so any value is accepted.
     */
    Object constValue;

    public $_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_(TypedescValue value) { super(value); }

    public $_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_(Type type) { super(type); }

    @Override
    public V get(Object key) { return (V) get(((BString) key).getValue(), key); }

    public Object get(String keyName, Object key) {
        switch (keyName) { 
            case "const": return this.constValue;
            default: return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) { return (V) putValue(((BString) key).getValue(), key, value); }

    protected Object putValue(String keyName, Object key, Object newValue) {
        switch (keyName) { 
            case "const":
                Object oldconst = this.constValue; 
                // No cast is applied, so putting null simply stores null while the key stays
                // listed and counted.
                this.constValue = newValue;
                return oldconst;
            default: return super.putValue((K) key, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() { 
        LinkedHashSet lhs = new LinkedHashSet();
        addEntry(lhs); 
        lhs.addAll(super.entrySet());
        return lhs;
    }

    private void addEntry(LinkedHashSet lhs) { 
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("const"), this.constValue));
    }

    @Override
    public boolean containsKey(Object key) { return containsKey(((BString) key).getValue(), key); }

    public boolean containsKey(String keyName, Object key) {
        switch (keyName) { 
            // True even when constValue is still null, since this key has no presence flag.
            case "const": return true;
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
        lst.add(this.constValue);
    }

    @Override
    public int size() { 
        int len = super.size();
        // The single field-backed key is counted in every case; with three inherited keys the
        // result is 3 + 1 = 4.
        len += 1;
        return len;
    }

    @Override
    public void clear() { throw new UnsupportedOperationException();  }

    @Override
    public V remove(Object key) { 
        String keyName = ((BString) key).getValue();
        // Checked before the key is inspected, so the freeze check applies to inherited keys and
        // to "const" alike.
        super.validateFreezeStatus();
        return (V) remove(keyName, key);
    }

    protected Object remove(String keyName, Object key) {
        switch (keyName) { 
            case "const":
                // Removal of "const" is refused; putValue is the way to change it.
                throw new UnsupportedOperationException();
            default: return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet lhs = new LinkedHashSet();
        getKeys(lhs); 
        lhs.addAll(super.keySet());
        // The field key comes first, then the inherited keys, in a BString array.
        return (K[]) lhs.toArray(new BString[lhs.size()]);
    }

    private void getKeys(LinkedHashSet lhs) { 
        lhs.add(StringUtils.fromString("const"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) { super.populateInitialValues(initialValues); }

}
