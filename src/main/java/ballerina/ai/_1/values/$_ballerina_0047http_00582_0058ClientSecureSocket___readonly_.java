/*
 * Presents a Ballerina mapping whose eleven known TLS keys live in Java fields, each with a
 * presence flag, while any other key goes to the inherited MapValueImpl storage. Every keyed
 * operation takes a BString key, switches on its string value, and serves the known keys from the
 * fields. Unknown keys go to the superclass. A put sets a flag and a remove clears it. get,
 * containsKey, entrySet, values, size and getKeys all read the flags, so they agree on which keys
 * exist. The known keys are listed in one fixed order, ahead of the inherited ones.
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
 * Readonly http ClientSecureSocket value: every TLS setting is optional, held in a Java field with
 * a presence flag, and a key counts as present only after a put; other keys use the inherited map
 * storage.
 */
public final class $_ballerina_0047http_00582_0058ClientSecureSocket___readonly_<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * A primitive boolean defaults to false, so only the flag on the next line tells a stored
     * false apart from an absent key.
     */
    boolean enable;
    boolean $enable$isPresent;
    Object cert;
    boolean $cert$isPresent;
    Object key;
    boolean $key$isPresent;
    Object protocol;
    boolean $protocol$isPresent;
    Object certValidation;
    boolean $certValidation$isPresent;
    Object ciphers;
    boolean $ciphers$isPresent;
    boolean verifyHostName;
    boolean $verifyHostName$isPresent;
    boolean shareSession;
    boolean $shareSession$isPresent;
    Object handshakeTimeout;
    boolean $handshakeTimeout$isPresent;
    Object sessionTimeout;
    boolean $sessionTimeout$isPresent;
    BString serverName;
    boolean $serverName$isPresent;

    /**
     * The key must be a BString; any other key type fails the cast with a ClassCastException
     * before any lookup happens.
     */
    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * An absent optional field returns null, the same as a missing key.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "enable":
                if (!this.$enable$isPresent) {
                    return null;
                }
                // The primitive is boxed here, so after putting false under "enable" the caller
                // gets Boolean.FALSE, while before any put the caller gets null.
                return this.enable;
            case "cert":
                if (!this.$cert$isPresent) {
                    return null;
                }
                return this.cert;
            case "key":
                if (!this.$key$isPresent) {
                    return null;
                }
                return this.key;
            case "protocol":
                if (!this.$protocol$isPresent) {
                    return null;
                }
                return this.protocol;
            case "certValidation":
                if (!this.$certValidation$isPresent) {
                    return null;
                }
                return this.certValidation;
            case "ciphers":
                if (!this.$ciphers$isPresent) {
                    return null;
                }
                return this.ciphers;
            case "verifyHostName":
                if (!this.$verifyHostName$isPresent) {
                    return null;
                }
                return this.verifyHostName;
            case "shareSession":
                if (!this.$shareSession$isPresent) {
                    return null;
                }
                return this.shareSession;
            case "handshakeTimeout":
                if (!this.$handshakeTimeout$isPresent) {
                    return null;
                }
                return this.handshakeTimeout;
            case "sessionTimeout":
                if (!this.$sessionTimeout$isPresent) {
                    return null;
                }
                return this.sessionTimeout;
            case "serverName":
                if (!this.$serverName$isPresent) {
                    return null;
                }
                return this.serverName;
        }
        // Other keys are looked up in the inherited storage.
        return super.get(key);
    }

    /**
     * Splitting out the string value lets one switch handle dispatch; the original key is kept for
     * the fallback to the inherited storage.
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
            case "enable":
                // For a boolean field the previous value is boxed from the primitive, so the first
                // put under "enable" returns false rather than null.
                previousValue = this.enable;
                // A value that is not a Boolean fails the cast, and a null value throws a
                // NullPointerException on unboxing; either way the flag stays unchanged, because
                // that line has not run yet.
                this.enable = (Boolean)value;
                this.$enable$isPresent = true;
                return previousValue;
            case "cert":
                previousValue = this.cert;
                // Object-typed fields take any value, including null; the flag is still set, so
                // the key then exists and maps to null.
                this.cert = value;
                this.$cert$isPresent = true;
                return previousValue;
            case "key":
                previousValue = this.key;
                this.key = value;
                this.$key$isPresent = true;
                return previousValue;
            case "protocol":
                previousValue = this.protocol;
                this.protocol = value;
                this.$protocol$isPresent = true;
                return previousValue;
            case "certValidation":
                previousValue = this.certValidation;
                this.certValidation = value;
                this.$certValidation$isPresent = true;
                return previousValue;
            case "ciphers":
                previousValue = this.ciphers;
                this.ciphers = value;
                this.$ciphers$isPresent = true;
                return previousValue;
            case "verifyHostName":
                previousValue = this.verifyHostName;
                this.verifyHostName = (Boolean)value;
                this.$verifyHostName$isPresent = true;
                return previousValue;
            case "shareSession":
                previousValue = this.shareSession;
                this.shareSession = (Boolean)value;
                this.$shareSession$isPresent = true;
                return previousValue;
            case "handshakeTimeout":
                previousValue = this.handshakeTimeout;
                this.handshakeTimeout = value;
                this.$handshakeTimeout$isPresent = true;
                return previousValue;
            case "sessionTimeout":
                previousValue = this.sessionTimeout;
                this.sessionTimeout = value;
                this.$sessionTimeout$isPresent = true;
                return previousValue;
            case "serverName":
                previousValue = this.serverName;
                // The value must be a BString or null; any other type fails the cast before the
                // flag is set.
                this.serverName = (BString)value;
                this.$serverName$isPresent = true;
                return previousValue;
        }
        // Only keys outside the eleven reach here, so the inherited map never holds a field-backed
        // key. That keeps iteration and size free of double counting.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Known fields come first in declaration order, then the inherited entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, which is what puts the field entries ahead of the
        // inherited ones.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        // The result is a fresh set, so adding to it or removing from it does not change this map.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Each present field becomes a new SimpleEntry with a freshly built BString key, so calling
     * setValue on a returned entry changes only that entry, never the field.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.$enable$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("enable"), this.enable));
        }
        if (this.$cert$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("cert"), this.cert));
        }
        if (this.$key$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("key"), this.key));
        }
        if (this.$protocol$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("protocol"), this.protocol));
        }
        if (this.$certValidation$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("certValidation"), this.certValidation));
        }
        if (this.$ciphers$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("ciphers"), this.ciphers));
        }
        if (this.$verifyHostName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("verifyHostName"), this.verifyHostName));
        }
        if (this.$shareSession$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("shareSession"), this.shareSession));
        }
        if (this.$handshakeTimeout$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("handshakeTimeout"), this.handshakeTimeout));
        }
        if (this.$sessionTimeout$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("sessionTimeout"), this.sessionTimeout));
        }
        if (this.$serverName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("serverName"), this.serverName));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    /**
     * The answer comes from the flag alone, not the value. For example, after put("cert", null)
     * this returns true even though get returns null.
     */
    public boolean containsKey(String key, Object key2) {
        switch (key) {
            case "enable":
                return this.$enable$isPresent;
            case "cert":
                return this.$cert$isPresent;
            case "key":
                return this.$key$isPresent;
            case "protocol":
                return this.$protocol$isPresent;
            case "certValidation":
                return this.$certValidation$isPresent;
            case "ciphers":
                return this.$ciphers$isPresent;
            case "verifyHostName":
                return this.$verifyHostName$isPresent;
            case "shareSession":
                return this.$shareSession$isPresent;
            case "handshakeTimeout":
                return this.$handshakeTimeout$isPresent;
            case "sessionTimeout":
                return this.$sessionTimeout$isPresent;
            case "serverName":
                return this.$serverName$isPresent;
        }
        // The second parameter is the original key object, which the inherited lookup needs; the
        // first parameter is only its string value.
        return super.containsKey(key2);
    }

    /**
     * Values come out in the same order as entrySet and getKeys: present fields in declaration
     * order, then the inherited values.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        // Being a Collection, the ArrayList picks the private overload that fills in the field
        // values, not the public no-argument method.
        this.values((Collection)values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.$enable$isPresent) {
            values.add(this.enable);
        }
        if (this.$cert$isPresent) {
            values.add(this.cert);
        }
        if (this.$key$isPresent) {
            values.add(this.key);
        }
        if (this.$protocol$isPresent) {
            values.add(this.protocol);
        }
        if (this.$certValidation$isPresent) {
            values.add(this.certValidation);
        }
        if (this.$ciphers$isPresent) {
            values.add(this.ciphers);
        }
        if (this.$verifyHostName$isPresent) {
            values.add(this.verifyHostName);
        }
        if (this.$shareSession$isPresent) {
            values.add(this.shareSession);
        }
        if (this.$handshakeTimeout$isPresent) {
            values.add(this.handshakeTimeout);
        }
        if (this.$sessionTimeout$isPresent) {
            values.add(this.sessionTimeout);
        }
        if (this.$serverName$isPresent) {
            values.add(this.serverName);
        }
    }

    public int size() {
        // The size starts from the inherited entry count and adds one per set flag. For example,
        // two inherited keys plus "enable" and "cert" present gives 2 + 2 = 4.
        int size = super.size();
        if (this.$enable$isPresent) {
            ++size;
        }
        if (this.$cert$isPresent) {
            ++size;
        }
        if (this.$key$isPresent) {
            ++size;
        }
        if (this.$protocol$isPresent) {
            ++size;
        }
        if (this.$certValidation$isPresent) {
            ++size;
        }
        if (this.$ciphers$isPresent) {
            ++size;
        }
        if (this.$verifyHostName$isPresent) {
            ++size;
        }
        if (this.$shareSession$isPresent) {
            ++size;
        }
        if (this.$handshakeTimeout$isPresent) {
            ++size;
        }
        if (this.$sessionTimeout$isPresent) {
            ++size;
        }
        if (this.$serverName$isPresent) {
            ++size;
        }
        // Adding zero leaves the count unchanged.
        size += 0;
        return size;
    }

    /**
     * Clearing is refused because the field-backed keys would be left set.
     */
    public void clear() {
        // Since clear throws for every map, emptying it means removing each key one at a time.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        // The key is cast to a BString before the freeze check, so a non-BString key fails first,
        // whatever the freeze state.
        String fieldName = ((BString)key).getValue();
        // The freeze check runs before the dispatch, so if it throws, no flag or field has been
        // touched yet.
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
            case "enable":
                // Only the flag is cleared here; the boolean field keeps its value, which is
                // returned boxed. Later reads still see the key as absent, because get,
                // containsKey and the iterators all test the flag first.
                this.$enable$isPresent = false;
                return this.enable;
            case "cert":
                this.$cert$isPresent = false;
                value = this.cert;
                // Object fields are set to null after their value is captured, so the removed
                // value is returned and the map no longer references it.
                this.cert = null;
                return value;
            case "key":
                this.$key$isPresent = false;
                value = this.key;
                this.key = null;
                return value;
            case "protocol":
                this.$protocol$isPresent = false;
                value = this.protocol;
                this.protocol = null;
                return value;
            case "certValidation":
                this.$certValidation$isPresent = false;
                value = this.certValidation;
                this.certValidation = null;
                return value;
            case "ciphers":
                this.$ciphers$isPresent = false;
                value = this.ciphers;
                this.ciphers = null;
                return value;
            case "verifyHostName":
                this.$verifyHostName$isPresent = false;
                return this.verifyHostName;
            case "shareSession":
                this.$shareSession$isPresent = false;
                return this.shareSession;
            case "handshakeTimeout":
                this.$handshakeTimeout$isPresent = false;
                value = this.handshakeTimeout;
                this.handshakeTimeout = null;
                return value;
            case "sessionTimeout":
                this.$sessionTimeout$isPresent = false;
                value = this.sessionTimeout;
                this.sessionTimeout = null;
                return value;
            case "serverName":
                this.$serverName$isPresent = false;
                value = this.serverName;
                this.serverName = null;
                return value;
        }
        // Only keys outside the eleven reach the inherited remove; the freeze check has already
        // run above.
        return super.remove(key2);
    }

    public K[] getKeys() {
        // The set keeps present field keys first, then inherited keys, in the same order as
        // entrySet.
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        // The array is created as BString[] and cast to K[], which holds because every key this
        // map handles is a BString.
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    private void getKeys(LinkedHashSet kSet) {
        if (this.$enable$isPresent) {
            kSet.add(StringUtils.fromString("enable"));
        }
        if (this.$cert$isPresent) {
            kSet.add(StringUtils.fromString("cert"));
        }
        if (this.$key$isPresent) {
            kSet.add(StringUtils.fromString("key"));
        }
        if (this.$protocol$isPresent) {
            kSet.add(StringUtils.fromString("protocol"));
        }
        if (this.$certValidation$isPresent) {
            kSet.add(StringUtils.fromString("certValidation"));
        }
        if (this.$ciphers$isPresent) {
            kSet.add(StringUtils.fromString("ciphers"));
        }
        if (this.$verifyHostName$isPresent) {
            kSet.add(StringUtils.fromString("verifyHostName"));
        }
        if (this.$shareSession$isPresent) {
            kSet.add(StringUtils.fromString("shareSession"));
        }
        if (this.$handshakeTimeout$isPresent) {
            kSet.add(StringUtils.fromString("handshakeTimeout"));
        }
        if (this.$sessionTimeout$isPresent) {
            kSet.add(StringUtils.fromString("sessionTimeout"));
        }
        if (this.$serverName$isPresent) {
            kSet.add(StringUtils.fromString("serverName"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // The override only forwards to the superclass and adds no handling of its own for the
        // field-backed keys.
        super.populateInitialValues(initialValues);
    }

    /**
     * Only the type is passed on; no field is touched, so every presence flag starts false and the
     * value begins with none of the eleven keys.
     */
    public $_ballerina_0047http_00582_0058ClientSecureSocket___readonly_(Type type) {
        super(type);
    }

    /**
     * Same as the Type constructor, but the type comes from a typedesc value; every flag still
     * starts false.
     */
    public $_ballerina_0047http_00582_0058ClientSecureSocket___readonly_(TypedescValue type) {
        super(type);
    }
}
