/*
 * Holds a record whose "$ref" key is always present, with three optional keys (summary,
 * description and xml) stored in Java fields. Any other key goes to the inherited MapValueImpl
 * storage. Each keyed method casts the key to BString and switches on its string. Field names are
 * handled directly, and any other name falls through to the inherited method. Each optional field
 * has a presence flag that putValue sets and remove clears. get, containsKey, entrySet, values,
 * getKeys and size all read those flags, so the views agree on which keys exist.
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

/**
 * Every keyed method casts its key to BString, so a key of another type throws ClassCastException.
 */
public final class $Reference<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    @Override
    public V get(Object key) {
        // The raw string selects the field, and the original key is kept for the inherited lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "summary":
                // An absent optional field reads as null, the same as one set to null, so only
                // containsKey separates the two cases.
                if (!this.$summary$isPresent) {
                    return null;
                }
                return this.summary;
            case "description":
                if (!this.$description$isPresent) {
                    return null;
                }
                return this.description;
            case "xml":
                if (!this.$xml$isPresent) {
                    return null;
                }
                return this.xml;
            // The key "$ref" maps to the field ref. Like the other fixed names, it never reaches
            // the inherited map.
            case "$ref":
                return this.ref;
        }
        return super.get(key);
    }

    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "$ref":
                // Only "$ref" is served directly here. summary and description go through get, so
                // they yield null when absent.
                return this.ref;
        }
        return (BString) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the previous value of the key, which is null for an optional field that was
        // absent.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "summary": {
                BString original = this.summary;
                this.summary = ((BString) value);
                // Presence is set even for a null value. Afterwards containsKey reports true while
                // get returns null.
                this.$summary$isPresent = true;
                return original;
            }
            case "description": {
                BString original = this.description;
                this.description = ((BString) value);
                this.$description$isPresent = true;
                return original;
            }
            case "xml": {
                MapValue original = this.xml;
                // The value must be a MapValueImpl, and anything else throws before the field or
                // its flag changes.
                this.xml = ((MapValueImpl) value);
                this.$xml$isPresent = true;
                return original;
            }
            case "$ref": {
                BString original = this.ref;
                this.ref = ((BString) value);
                return original;
            }
        }
        // Only names other than the four field names are written into the inherited storage.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order: "$ref" first, then summary, xml and description
        // when present, then the inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Entries are rebuilt from the fields on each call, so the set is a snapshot and editing
        // it does not change this map.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        if ($summary$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("summary"), this.summary));
        }
        if ($xml$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xml"), this.xml));
        }
        if ($description$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "summary":
                // Optional names answer from their flags, not from whether the field is null.
                return $summary$isPresent;
            case "description":
                return $description$isPresent;
            case "xml":
                return $xml$isPresent;
            case "$ref":
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        // The order matches entrySet and getKeys, so each value lines up with its key.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.ref);
        if ($summary$isPresent) {
            values.add(this.summary);
        }
        if ($xml$isPresent) {
            values.add(this.xml);
        }
        if ($description$isPresent) {
            values.add(this.description);
        }
    }

    public int size() {
        int size = super.size();
        if ($summary$isPresent) {
            size += 1;
        }
        if ($xml$isPresent) {
            size += 1;
        }
        if ($description$isPresent) {
            size += 1;
        }
        // "$ref" always counts once. For example, with summary and xml set and an empty inherited
        // map, the size is 1 + 1 + 1 = 3.
        size += 1;
        return size;
    }

    public void clear() {
        // Always throws, since "$ref" cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String bStrKey = ((BString) key).getValue();
        // Runs ahead of the switch for every key, including "$ref", which then throws.
        this.validateFreezeStatus();
        return (V) remove(bStrKey, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "summary":
                // Clearing the flag hides the key from every view. A second removal returns null
                // and leaves the flag false.
                this.$summary$isPresent = false;
                BString summaryAsType = this.summary;
                this.summary = null;
                return summaryAsType;
            case "description":
                this.$description$isPresent = false;
                BString descriptionAsType = this.description;
                this.description = null;
                return descriptionAsType;
            case "xml":
                this.$xml$isPresent = false;
                MapValue xmlAsType = this.xml;
                this.xml = null;
                return xmlAsType;
            case "$ref":
                // "$ref" is the only field that cannot be removed.
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The typed BString array makes toArray return a BString[] sized to the set, which is cast
        // to K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("$ref"));
        if ($summary$isPresent) {
            keys.add(StringUtils.fromString("summary"));
        }
        if ($xml$isPresent) {
            keys.add(StringUtils.fromString("xml"));
        }
        if ($description$isPresent) {
            keys.add(StringUtils.fromString("description"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the inherited implementation unchanged.
        super.populateInitialValues(initialValues);
    }

	
	// value of the "$ref" field
	BString ref;
    /**
     * Holds the summary value, which is meaningful only while its flag is true.
     */
    BString summary;
    // the isPresent flags track whether each optional field has been set
    boolean $summary$isPresent;
    /**
     * Holds the xml map, read only while its flag is true.
     */
    MapValue xml;
    boolean $xml$isPresent;
    /**
     * Holds the description string, read only while its flag is true.
     */
    BString description;
    boolean $description$isPresent;

    /**
     * Both constructors only forward the type, so every optional field starts absent because
     * boolean flags default to false.
     */
    public $Reference(TypedescValue type) {
        super(type);
    }

    public $Reference(Type type) {
        super(type);
    }
}
