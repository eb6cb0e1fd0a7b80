package ballerina.ai._1.values;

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
import java.util.Map;
import java.util.Set;

/**
 * Readonly value of the protocol field of the http ClientSecureSocket: the required protocol name
 * in a Java field, the optional versions list tracked by a presence flag, and any other key in the
 * inherited map storage.
 */
public final class $_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required key: size and containsKey always count it, even before any put, while it still
     * holds null.
     */
    Object name;
    Object versions;
    /**
     * Set by any put of versions, including a null value, and cleared only by remove. This flag,
     * not a null check, decides whether versions counts as a key.
     */
    boolean $versions$isPresent;

    /**
     * The key must be a BString; any other key type fails on the cast rather than returning null.
     */
    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * An absent optional field returns null, the same as a missing key.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                return this.name;
            case "versions":
                if (!this.$versions$isPresent) {
                    return null;
                }
                return this.versions;
        }
        // Other keys are looked up in the inherited storage.
        return super.get(key);
    }

    /**
     * Every write goes through the field switch first, so a key that is not a BString fails on the
     * cast before any storage is touched.
     */
    protected V putValue(K key, V value) {
        return (V)this.putValue(((BString)key).getValue(), key, value);
    }

    /**
     * Each known key writes its field (and its presence flag when optional) and returns the old
     * field value.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        Object previousValue;
        switch (fieldName) {
            case "name":
                previousValue = this.name;
                this.name = value;
                return previousValue;
            case "versions":
                previousValue = this.versions;
                this.versions = value;
                // A put of null still marks the key present, so containsKey is true while get
                // returns null.
                this.$versions$isPresent = true;
                return previousValue;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Known fields come first in declaration order, then the inherited entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // New entry objects are built on each call, so setValue on a returned entry changes only
        // that entry, not the field.
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("name"), this.name));
        if (this.$versions$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("versions"), this.versions));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * The first argument is the unwrapped key text used by the switch. The second is the original
     * key, passed on to the inherited storage.
     */
    public boolean containsKey(String key, Object key2) {
        switch (key) {
            case "name":
                return true;
            case "versions":
                return this.$versions$isPresent;
        }
        return super.containsKey(key2);
    }

    /**
     * A new list is built on every call, so changes to it do not reach the map.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        this.values((Collection)values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.name);
        if (this.$versions$isPresent) {
            values.add(this.versions);
        }
    }

    /**
     * Example: versions set plus one extra key gives 1 + 1 + 1 = 3.
     */
    public int size() {
        int size = super.size();
        if (this.$versions$isPresent) {
            ++size;
        }
        size += 1;
        return size;
    }

    /**
     * Clearing is refused because the field-backed keys would be left set.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before any field is touched, so a frozen map stays unchanged.
     */
    public V remove(Object key) {
        // The cast comes before the freeze check, so a key that is not a BString fails with
        // ClassCastException even on a frozen map.
        String fieldName = ((BString)key).getValue();
        super.validateFreezeStatus();
        return (V)this.remove(fieldName, key);
    }

    /**
     * Removing a required field is refused; removing an optional one clears its flag and returns
     * the old value.
     */
    protected Object remove(String key, Object key2) {
        Object value;
        switch (key) {
            case "name":
                throw new UnsupportedOperationException();
            case "versions":
                this.$versions$isPresent = false;
                value = this.versions;
                // Nulling the field means a later put of versions returns null as its previous
                // value.
                this.versions = null;
                return value;
        }
        return super.remove(key2);
    }

    /**
     * The array is typed BString[], so it only works when K is BString.
     */
    public K[] getKeys() {
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    /**
     * Uses the same order as addEntry and values, so keys, entries and values line up position by
     * position.
     */
    private void getKeys(LinkedHashSet kSet) {
        kSet.add(StringUtils.fromString("name"));
        if (this.$versions$isPresent) {
            kSet.add(StringUtils.fromString("versions"));
        }
    }

    /**
     * Forwards to the superclass, which stores entries through putValue so that known keys still
     * land in their fields.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_(Type type) {
        super(type);
    }

    public $_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_(TypedescValue type) {
        super(type);
    }
}
