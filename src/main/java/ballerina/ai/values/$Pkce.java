/*
 * Keeps two fixed string keys, verifier and challenge, in BString fields that have no presence
 * flags, so both always count as present. containsKey returns true for them, size adds two, and
 * entrySet, values and getKeys always list them first, even while their values are null. Any other
 * key falls through to the inherited map. A write replaces the field and returns the old value,
 * while removing either fixed key throws UnsupportedOperationException after the freeze check.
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

public final class $Pkce<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString verifier;

    BString challenge;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Returns the field directly, so an unset fixed key reads as null even though containsKey
     * reports it present.
     */
    public Object get(String key, Object keyObject) {
        switch (key) {
            case "verifier":
                return this.verifier;
            case "challenge":
                return this.challenge;
        }
        return super.get(keyObject);
    }

    /**
     * Fixed keys are served from the fields. Any other name goes through get, and the result is
     * cast to BString, so a non-string value stored there throws ClassCastException.
     */
    @Override
    public BString getStringValue(BString fieldName) {
        String key = fieldName.getValue();
        switch (key) {
            case "verifier":
                return this.verifier;
            case "challenge":
                return this.challenge;
        }
        return (BString) this.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * A non-BString value throws at the cast before the field changes, so a failed write leaves
     * the map as it was.
     */
    protected Object putValue(String key, Object keyObject, Object value) {
        switch (key) {
            case "verifier":
                BString verifier = this.verifier;
                this.verifier = (BString) value;
                return verifier;
            case "challenge":
                BString challenge = this.challenge;
                this.challenge = (BString) value;
                return challenge;
        }
        return super.putValue((K) keyObject, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Adds both entries unconditionally and in fixed order, possibly with null values.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("verifier"), this.verifier));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("challenge"), this.challenge));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyObject) {
        switch (key) {
            case "verifier":
                return true;
            case "challenge":
                return true;
        }
        return super.containsKey(keyObject);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection collection) {
        collection.add(this.verifier);
        collection.add(this.challenge);
    }

    @Override
    public int size() {
        // Always at least two. For example, three inherited entries give 3 + 2 = 5.
        int size = super.size();
        size += 2;
        return size + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        String key = ((BString) keyObject).getValue();
        super.validateFreezeStatus();
        return (V) this.remove(key, keyObject);
    }

    /**
     * The fixed keys cannot be removed, so they stay counted by size and listed by the enumeration
     * methods.
     */
    protected Object remove(String key, Object keyObject) {
        switch (key) {
            case "verifier":
                throw new UnsupportedOperationException();
            case "challenge":
                throw new UnsupportedOperationException();
        }
        return super.remove(keyObject);
    }

    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("verifier"));
        set.add(StringUtils.fromString("challenge"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entrys) {
        super.populateInitialValues(entrys);
    }

    /**
     * Both constructors pass the type information to the superclass; the two fields start null.
     */
    public $Pkce(TypedescValue value) {
        super(value);
    }

    public $Pkce(Type type) {
        super(type);
    }
}
