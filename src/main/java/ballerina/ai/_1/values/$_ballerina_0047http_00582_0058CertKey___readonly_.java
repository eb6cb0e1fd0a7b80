/*
 * Presents an http CertKey as a map whose certFile, keyFile and keyPassword keys are held in typed
 * fields, while any other key is kept in the inherited map storage. Every map view (get,
 * containsKey, entrySet, values, getKeys and size) merges the fields first and the inherited
 * entries after. putValue and remove route the three names to the fields. keyPassword counts as a
 * key only while its presence flag is set, which putValue sets and remove clears; the two required
 * keys always count, even before a value is stored.
 */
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
 * Readonly http CertKey value: the required certificate and key file paths and the optional key
 * password live in Java fields; other keys use the inherited map storage.
 */
public final class $_ballerina_0047http_00582_0058CertKey___readonly_<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required fields are always reported as present, even while they still hold null.
     */
    BString certFile;
    BString keyFile;
    /**
     * For this optional field, the flag decides whether the key exists, not a null check, so a
     * stored null still counts as present.
     */
    BString keyPassword;
    boolean $keyPassword$isPresent;

    /**
     * Keys must be BString; any other key type throws ClassCastException.
     */
    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * An absent optional field returns null, the same as a missing key.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "certFile":
                return this.certFile;
            case "keyFile":
                return this.keyFile;
            case "keyPassword":
                if (!this.$keyPassword$isPresent) {
                    return null;
                }
                return this.keyPassword;
        }
        // Other keys are looked up in the inherited storage.
        return super.get(key);
    }

    /**
     * Uses the same BString key cast as get, then routes by name.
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
            case "certFile":
                previousValue = this.certFile;
                // Values for the field-backed keys must be BString; any other value type throws
                // ClassCastException.
                this.certFile = (BString)value;
                return previousValue;
            case "keyFile":
                previousValue = this.keyFile;
                this.keyFile = (BString)value;
                return previousValue;
            case "keyPassword":
                previousValue = this.keyPassword;
                this.keyPassword = (BString)value;
                // Storing a value also marks the key present, even when the value is null.
                this.$keyPassword$isPresent = true;
                return previousValue;
        }
        // Any other key is stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Known fields come first in declaration order, then the inherited entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, so changing its entries does not write back to the
        // fields.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("certFile"), this.certFile));
        entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("keyFile"), this.keyFile));
        if (this.$keyPassword$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("keyPassword"), this.keyPassword));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * Required keys are always contained, even while their fields hold null.
     */
    public boolean containsKey(String key, Object key2) {
        switch (key) {
            case "certFile":
                return true;
            case "keyFile":
                return true;
            case "keyPassword":
                return this.$keyPassword$isPresent;
        }
        return super.containsKey(key2);
    }

    /**
     * Collects the field values, including nulls, then the inherited values.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        this.values((Collection)values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.certFile);
        values.add(this.keyFile);
        if (this.$keyPassword$isPresent) {
            values.add(this.keyPassword);
        }
    }

    /**
     * Adds 2 for the required keys and 1 more when keyPassword is present; with keyPassword and
     * one other key this gives 1 + 1 + 2 = 4.
     */
    public int size() {
        int size = super.size();
        if (this.$keyPassword$isPresent) {
            ++size;
        }
        size += 2;
        return size;
    }

    /**
     * Clearing is refused because the field-backed keys would be left set.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        // The inherited freeze check runs before any field is touched.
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
            case "certFile":
                // Required keys cannot be removed.
                throw new UnsupportedOperationException();
            case "keyFile":
                throw new UnsupportedOperationException();
            case "keyPassword":
                // Clearing the flag hides keyPassword from every view; the returned old value may
                // be null.
                this.$keyPassword$isPresent = false;
                value = this.keyPassword;
                this.keyPassword = null;
                return value;
        }
        return super.remove(key2);
    }

    public K[] getKeys() {
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        // Returned as a BString array with the known keys first; the LinkedHashSet keeps that
        // order.
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    private void getKeys(LinkedHashSet kSet) {
        kSet.add(StringUtils.fromString("certFile"));
        kSet.add(StringUtils.fromString("keyFile"));
        if (this.$keyPassword$isPresent) {
            kSet.add(StringUtils.fromString("keyPassword"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $_ballerina_0047http_00582_0058CertKey___readonly_(Type type) {
        super(type);
    }

    public $_ballerina_0047http_00582_0058CertKey___readonly_(TypedescValue type) {
        super(type);
    }
}
