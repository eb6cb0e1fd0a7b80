/*
 * Stores a map value whose three required keys "id", "description" and "traces" are held in Java
 * fields, with any other key passed to the inherited MapValueImpl storage. Every operation casts
 * the key to BString and switches on its text before falling back to the parent, so reads, writes,
 * membership, removal and listing treat the three names alike. None of the three has a presence
 * flag: all are reported present from construction, count toward size and refuse removal. Listings
 * place id, description and traces first, in that order, followed by the inherited entries.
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

public final class $_ballerina_0047ai_00581_0058ConversationThread___readonly_<K, V> extends MapValueImpl <K, V> implements MapValue<K, V> {
    BString id;
    BString description;
    /**
     * Holds the "traces" value; putValue casts incoming values to ArrayValue.
     */
    ArrayValue traces;

    public $_ballerina_0047ai_00581_0058ConversationThread___readonly_(TypedescValue value) { super(value); }

    public $_ballerina_0047ai_00581_0058ConversationThread___readonly_(Type type) { super(type); }

    @Override
    public V get(Object key) { return (V) get(((BString) key).getValue(), key); }

    public Object get(String keyName, Object key) {
        switch (keyName) { 
            case "description": return this.description;
            case "traces": return this.traces;
            case "id": return this.id;
            default: return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
      // The two string fields are returned directly; any other key, including "traces", goes
      // through get and a BString cast, so a non-null traces array makes that cast throw
      // ClassCastException.
      switch (key.getValue()) {
        case "description": return description;
        case "id": return id;
        default: return (BString) get(key);
      }
    }

    @Override
    protected V putValue(K key, V value) { return (V) putValue(((BString) key).getValue(), key, value); }

    protected Object putValue(String keyName, Object key, Object newValue) {
        switch (keyName) { 
            case "description":
                BString olddescription = this.description; 
                // A non-BString value throws ClassCastException here and leaves the old
                // description in place.
                this.description = (BString) newValue;
                return olddescription;
            case "traces":
                ArrayValue oldtraces = this.traces; 
                // Casting to ArrayValue rejects a non-array value before the field changes.
                this.traces = (ArrayValue) newValue;
                return oldtraces;
            case "id":
                BString oldid = this.id; 
                this.id = (BString) newValue;
                return oldid;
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
        // The listing order id, description, traces is the same in values and getKeys, so
        // positions match across the three views.
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), this.id));
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), this.description));
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("traces"), this.traces));
    }

    @Override
    public boolean containsKey(Object key) { return containsKey(((BString) key).getValue(), key); }

    public boolean containsKey(String keyName, Object key) {
        switch (keyName) { 
            // All three return true without checking for null, since none of these keys can be
            // absent.
            case "description": return true;
            case "traces": return true;
            case "id": return true;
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
        lst.add(this.id);
        lst.add(this.description);
        lst.add(this.traces);
    }

    @Override
    public int size() { 
        int len = super.size();
        // The three field keys are counted in every case; an empty inherited map yields 0 + 3 = 3.
        len += 3;
        return len;
    }

    /**
     * Throws on every call, consistent with remove refusing all three field keys.
     */
    @Override
    public void clear() { throw new UnsupportedOperationException();  }

    @Override
    public V remove(Object key) { 
        String keyName = ((BString) key).getValue();
        // The freeze check comes first, so a frozen value is checked before the key is looked at.
        super.validateFreezeStatus();
        return (V) remove(keyName, key);
    }

    protected Object remove(String keyName, Object key) {
        switch (keyName) { 
            case "description":
                // Each field key refuses removal; only putValue can change these fields.
                throw new UnsupportedOperationException();
            case "traces":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
            default: return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet lhs = new LinkedHashSet();
        getKeys(lhs); 
        // Inherited keys follow the three field keys, and the array is BString[] regardless of K.
        lhs.addAll(super.keySet());
        return (K[]) lhs.toArray(new BString[lhs.size()]);
    }

    private void getKeys(LinkedHashSet lhs) { 
        lhs.add(StringUtils.fromString("id"));
        lhs.add(StringUtils.fromString("description"));
        lhs.add(StringUtils.fromString("traces"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) { super.populateInitialValues(initialValues); }

}
