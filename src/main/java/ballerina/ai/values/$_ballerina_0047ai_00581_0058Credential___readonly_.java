/*
 * Stores a map value whose keys "id" and "secret" are kept in BString fields, with any other key
 * handed to the inherited MapValueImpl storage. Each operation casts the key to BString and
 * switches on its text, so get, getStringValue, putValue, containsKey, remove and the listings
 * treat those two names consistently before deferring to the parent. Both keys are reported
 * present from construction and cannot be removed. Listings keep the order id then secret, ahead
 * of the inherited entries.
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

public final class $_ballerina_0047ai_00581_0058Credential___readonly_<K, V> extends MapValueImpl <K, V> implements MapValue<K, V> {
    /**
     * Both fields are BString, so putValue rejects other value types through its casts.
     */
    BString id;
    BString secret;

    public $_ballerina_0047ai_00581_0058Credential___readonly_(TypedescValue value) { super(value); }

    public $_ballerina_0047ai_00581_0058Credential___readonly_(Type type) { super(type); }

    @Override
    public V get(Object key) { return (V) get(((BString) key).getValue(), key); }

    public Object get(String keyName, Object key) {
        switch (keyName) { 
            case "secret": return this.secret;
            case "id": return this.id;
            default: return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
      // Both field keys are answered from their fields without the get lookup; other keys fall
      // back to get and a BString cast, which throws if an inherited value is not a string.
      switch (key.getValue()) {
        case "secret": return secret;
        case "id": return id;
        default: return (BString) get(key);
      }
    }

    @Override
    protected V putValue(K key, V value) { return (V) putValue(((BString) key).getValue(), key, value); }

    protected Object putValue(String keyName, Object key, Object newValue) {
        switch (keyName) { 
            case "secret":
                BString oldsecret = this.secret; 
                // The cast throws for a non-BString value before the old secret is replaced.
                this.secret = (BString) newValue;
                return oldsecret;
            case "id":
                BString oldid = this.id; 
                this.id = (BString) newValue;
                return oldid;
            // Keys other than id and secret are stored in the inherited map.
            default: return super.putValue((K) key, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() { 
        LinkedHashSet lhs = new LinkedHashSet();
        addEntry(lhs); 
        // Field entries come first, and LinkedHashSet keeps them ahead of the inherited entries
        // when iterated.
        lhs.addAll(super.entrySet());
        return lhs;
    }

    private void addEntry(LinkedHashSet lhs) { 
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), this.id));
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("secret"), this.secret));
    }

    @Override
    public boolean containsKey(Object key) { return containsKey(((BString) key).getValue(), key); }

    public boolean containsKey(String keyName, Object key) {
        switch (keyName) { 
            // Reported present even while the field is still null.
            case "secret": return true;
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
        lst.add(this.secret);
    }

    @Override
    public int size() { 
        int len = super.size();
        // The two field keys are counted in every case; one inherited key gives 1 + 2 = 3.
        len += 2;
        return len;
    }

    /**
     * Throws on every call, consistent with remove refusing both field keys.
     */
    @Override
    public void clear() { throw new UnsupportedOperationException();  }

    @Override
    public V remove(Object key) { 
        String keyName = ((BString) key).getValue();
        // The freeze check runs before the key is examined, covering inherited keys as well.
        super.validateFreezeStatus();
        return (V) remove(keyName, key);
    }

    protected Object remove(String keyName, Object key) {
        switch (keyName) { 
            case "secret":
                // Neither field key can be removed; a new value must be put instead.
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
            default: return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet lhs = new LinkedHashSet();
        getKeys(lhs); 
        lhs.addAll(super.keySet());
        // The field keys id and secret come first, then inherited keys, returned as a BString
        // array.
        return (K[]) lhs.toArray(new BString[lhs.size()]);
    }

    private void getKeys(LinkedHashSet lhs) { 
        lhs.add(StringUtils.fromString("id"));
        lhs.add(StringUtils.fromString("secret"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) { super.populateInitialValues(initialValues); }

}
