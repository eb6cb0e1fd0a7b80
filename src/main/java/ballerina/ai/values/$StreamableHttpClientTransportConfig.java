/*
 * Backs a record value with one Java field per known key while still acting as a map: lookups,
 * writes, membership checks, removal, iteration, size and key listing each switch on the key's
 * string and touch the matching field, falling through to the inherited map storage for any other
 * key. Nineteen fields are always reported as present, while sessionId is optional and its
 * presence is tracked by a flag that putValue sets and remove clears. get, containsKey, entrySet,
 * values, size and getKeys all consult that flag. Removing a required field or clearing the map
 * throws, and the Object-keyed entry points cast their key to BString.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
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
 * Each method below keeps the same split: the field cases come first, in declaration order, and
 * the inherited map handles every other key.
 */
public final class $StreamableHttpClientTransportConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held as Object because the stored value is not narrowed on write, unlike the MapValue and
     * BString fields.
     */
    Object httpVersion;
    MapValue http1Settings;
    MapValue http2Settings;
    /**
     * Filled through TypeChecker.anyToDecimal on write rather than a plain cast, so callers may
     * supply a value that is not yet a DecimalValue.
     */
    DecimalValue timeout;
    BString forwarded;
    Object followRedirects;
    Object poolConfig;
    MapValue cache;
    Object compression;
    Object circuitBreaker;
    Object retryConfig;
    Object cookieConfig;
    Object auth;
    MapValue responseLimits;
    Object proxy;
    /**
     * A primitive, so it reads as false until written; containsKey still reports it present before
     * any write.
     */
    boolean validation;
    MapValue socketConfig;
    boolean laxDataBinding;
    Object secureSocket;
    /**
     * Stays null while absent; remove resets it to null together with the flag.
     */
    BString sessionId;
    // Tracks whether the optional sessionId field has been set.
    boolean sessionIdPresent;

    /**
     * The key must be a BString, or the cast throws ClassCastException. Both the plain string and
     * the original key are passed so the default branch can hand the original to the inherited
     * map.
     */
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Required fields are returned even if never written, as null, or as false for the two boolean
     * fields.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "httpVersion":
                return httpVersion;
            case "http1Settings":
                return http1Settings;
            case "http2Settings":
                return http2Settings;
            case "timeout":
                return timeout;
            case "forwarded":
                return forwarded;
            case "followRedirects":
                return followRedirects;
            case "poolConfig":
                return poolConfig;
            case "cache":
                return cache;
            case "compression":
                return compression;
            case "circuitBreaker":
                return circuitBreaker;
            case "retryConfig":
                return retryConfig;
            case "cookieConfig":
                return cookieConfig;
            case "auth":
                return auth;
            case "responseLimits":
                return responseLimits;
            case "proxy":
                return proxy;
            case "validation":
                return validation;
            case "socketConfig":
                return socketConfig;
            case "laxDataBinding":
                return laxDataBinding;
            case "secureSocket":
                return secureSocket;
            case "sessionId":
                // Checks the flag rather than the field, so an absent sessionId reads as null.
                if (!sessionIdPresent) {
                    return null;
                }
                return sessionId;
            default:
                // Any unknown key goes to the inherited storage under its original BString key.
                return super.get(key);
        }
    }

    /**
     * The two boolean fields are autoboxed straight from their primitives. Other keys go through
     * get, and a non-Boolean result there fails the cast.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "validation":
                return validation;
            case "laxDataBinding":
                return laxDataBinding;
            default:
                return (Boolean) this.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "forwarded":
                return forwarded;
            default:
                return (BString) this.get(key);
        }
    }

    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "validation":
                return validation;
            case "laxDataBinding":
                return laxDataBinding;
            default:
                return (Boolean) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Every case saves the current field, stores the new value and returns the saved one. The
     * casts enforce each field's Java type: MapValue fields accept only MapValueImpl, and a value
     * of the wrong type throws ClassCastException.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "httpVersion":
                 Object httpVersionOldValue = this.httpVersion;
                 this.httpVersion = value;
                 return httpVersionOldValue;
            case "http1Settings":
                 MapValue http1SettingsOldValue = this.http1Settings;
                 this.http1Settings = (MapValueImpl) value;
                 return http1SettingsOldValue;
            case "http2Settings":
                 MapValue http2SettingsOldValue = this.http2Settings;
                 this.http2Settings = (MapValueImpl) value;
                 return http2SettingsOldValue;
            case "timeout":
                 DecimalValue timeoutOldValue = this.timeout;
                 // Converted instead of cast, so the stored value is always a DecimalValue or
                 // whatever anyToDecimal yields.
                 this.timeout = TypeChecker.anyToDecimal(value);
                 return timeoutOldValue;
            case "forwarded":
                 BString forwardedOldValue = this.forwarded;
                 this.forwarded = (BString) value;
                 return forwardedOldValue;
            case "followRedirects":
                 Object followRedirectsOldValue = this.followRedirects;
                 this.followRedirects = value;
                 return followRedirectsOldValue;
            case "poolConfig":
                 Object poolConfigOldValue = this.poolConfig;
                 this.poolConfig = value;
                 return poolConfigOldValue;
            case "cache":
                 MapValue cacheOldValue = this.cache;
                 this.cache = (MapValueImpl) value;
                 return cacheOldValue;
            case "compression":
                 Object compressionOldValue = this.compression;
                 this.compression = value;
                 return compressionOldValue;
            case "circuitBreaker":
                 Object circuitBreakerOldValue = this.circuitBreaker;
                 this.circuitBreaker = value;
                 return circuitBreakerOldValue;
            case "retryConfig":
                 Object retryConfigOldValue = this.retryConfig;
                 this.retryConfig = value;
                 return retryConfigOldValue;
            case "cookieConfig":
                 Object cookieConfigOldValue = this.cookieConfig;
                 this.cookieConfig = value;
                 return cookieConfigOldValue;
            case "auth":
                 Object authOldValue = this.auth;
                 this.auth = value;
                 return authOldValue;
            case "responseLimits":
                 MapValue responseLimitsOldValue = this.responseLimits;
                 this.responseLimits = (MapValueImpl) value;
                 return responseLimitsOldValue;
            case "proxy":
                 Object proxyOldValue = this.proxy;
                 this.proxy = value;
                 return proxyOldValue;
            case "validation":
                 // The old primitive is boxed, so the first write returns false rather than null.
                 Boolean validationOldValue = this.validation;
                 // Unboxing means a null value throws NullPointerException, because a primitive
                 // field cannot hold null.
                 this.validation = (Boolean) value;
                 return validationOldValue;
            case "socketConfig":
                 MapValue socketConfigOldValue = this.socketConfig;
                 this.socketConfig = (MapValueImpl) value;
                 return socketConfigOldValue;
            case "laxDataBinding":
                 Boolean laxDataBindingOldValue = this.laxDataBinding;
                 this.laxDataBinding = (Boolean) value;
                 return laxDataBindingOldValue;
            case "secureSocket":
                 Object secureSocketOldValue = this.secureSocket;
                 this.secureSocket = value;
                 return secureSocketOldValue;
            case "sessionId":
                 // Returns null when sessionId was absent, because the field is null both before
                 // its first write and after remove.
                 BString sessionIdOldValue = this.sessionId;
                 this.sessionId = (BString) value;
                 // Set even when the new value is null, so sessionId then counts as present with a
                 // null value.
                 sessionIdPresent = true;
                 return sessionIdOldValue;
            default:
                // Keys outside the record's fields are stored in the inherited map.
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, so adding to or removing from it never changes this
        // value. Order is the fixed fields, then sessionId if present, then the inherited entries;
        // for example, two extra keys with sessionId set give 22 entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Keys are fresh BStrings built from literals, paired with the fields' current values.
     */
    private void addEntry(LinkedHashSet entrySet) {
        Map.Entry entry;
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("httpVersion"), httpVersion);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("http1Settings"), http1Settings);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("http2Settings"), http2Settings);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("timeout"), timeout);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("forwarded"), forwarded);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("followRedirects"), followRedirects);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("poolConfig"), poolConfig);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("cache"), cache);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("compression"), compression);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("circuitBreaker"), circuitBreaker);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("retryConfig"), retryConfig);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("cookieConfig"), cookieConfig);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("auth"), auth);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("responseLimits"), responseLimits);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("proxy"), proxy);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("validation"), validation);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("socketConfig"), socketConfig);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("laxDataBinding"), laxDataBinding);
        entrySet.add(entry);
        entry = new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), secureSocket);
        entrySet.add(entry);
        // An absent sessionId contributes no entry, matching containsKey and size.
        if (sessionIdPresent) {
            entry = new AbstractMap.SimpleEntry(StringUtils.fromString("sessionId"), sessionId);
            entrySet.add(entry);
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // The key must be a BString; the string form selects the case and the original goes to the
        // inherited map.
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Required fields answer true whatever their value, even null or false.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "httpVersion":
                return true;
            case "http1Settings":
                return true;
            case "http2Settings":
                return true;
            case "timeout":
                return true;
            case "forwarded":
                return true;
            case "followRedirects":
                return true;
            case "poolConfig":
                return true;
            case "cache":
                return true;
            case "compression":
                return true;
            case "circuitBreaker":
                return true;
            case "retryConfig":
                return true;
            case "cookieConfig":
                return true;
            case "auth":
                return true;
            case "responseLimits":
                return true;
            case "proxy":
                return true;
            case "validation":
                return true;
            case "socketConfig":
                return true;
            case "laxDataBinding":
                return true;
            case "secureSocket":
                return true;
            case "sessionId":
                // Only the optional field depends on the presence flag.
                return sessionIdPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // Returns a new list in the same order as entrySet, so positions line up across the two
        // calls.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds the nineteen fixed values in declaration order, then sessionId only when its flag is
     * set.
     */
    private void values(Collection collection) {
        collection.add(httpVersion);
        collection.add(http1Settings);
        collection.add(http2Settings);
        collection.add(timeout);
        collection.add(forwarded);
        collection.add(followRedirects);
        collection.add(poolConfig);
        collection.add(cache);
        collection.add(compression);
        collection.add(circuitBreaker);
        collection.add(retryConfig);
        collection.add(cookieConfig);
        collection.add(auth);
        collection.add(responseLimits);
        collection.add(proxy);
        collection.add(validation);
        collection.add(socketConfig);
        collection.add(laxDataBinding);
        collection.add(secureSocket);
        if (sessionIdPresent) {
            collection.add(sessionId);
        }
    }

    @Override
    public int size() {
        // The count is the inherited entries, plus one for a present sessionId, plus the 19 fixed
        // fields. For example, 3 extra keys with sessionId set give 3 + 1 + 19 = 23. The constant
        // must change whenever a required field is added or removed.
        int size = super.size();
        if (sessionIdPresent) {
            size = size + 1;
        }
        return size + 19;
    }

    @Override
    public void clear() {
        // Clearing would remove the fixed fields, which are never removable, so the whole
        // operation is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The key is unwrapped before the freeze check, so a non-BString key fails with
        // ClassCastException first.
        String fieldName = ((BString) key).getValue();
        // Runs before any field case, so a frozen value fails the same way for every key, required
        // or optional.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Required fields throw, the optional sessionId is cleared, and unknown keys go to the
     * inherited map.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "httpVersion":
                throw new UnsupportedOperationException();
            case "http1Settings":
                throw new UnsupportedOperationException();
            case "http2Settings":
                throw new UnsupportedOperationException();
            case "timeout":
                throw new UnsupportedOperationException();
            case "forwarded":
                throw new UnsupportedOperationException();
            case "followRedirects":
                throw new UnsupportedOperationException();
            case "poolConfig":
                throw new UnsupportedOperationException();
            case "cache":
                throw new UnsupportedOperationException();
            case "compression":
                throw new UnsupportedOperationException();
            case "circuitBreaker":
                throw new UnsupportedOperationException();
            case "retryConfig":
                throw new UnsupportedOperationException();
            case "cookieConfig":
                throw new UnsupportedOperationException();
            case "auth":
                throw new UnsupportedOperationException();
            case "responseLimits":
                throw new UnsupportedOperationException();
            case "proxy":
                throw new UnsupportedOperationException();
            case "validation":
                throw new UnsupportedOperationException();
            case "socketConfig":
                throw new UnsupportedOperationException();
            case "laxDataBinding":
                throw new UnsupportedOperationException();
            case "secureSocket":
                throw new UnsupportedOperationException();
            case "sessionId":
                // Clears the flag and the field together, so later reads treat sessionId as
                // absent. A second remove returns null.
                sessionIdPresent = false;
                BString sessionIdOldValue = this.sessionId;
                this.sessionId = null;
                return sessionIdOldValue;
            default:
                return super.remove(key);
        }
    }

    /**
     * Key order matches entrySet and values: fixed fields, an optional sessionId, then the
     * inherited keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is typed BString[], so every key must be a BString for the store to succeed.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        keySet.add(StringUtils.fromString("httpVersion"));
        keySet.add(StringUtils.fromString("http1Settings"));
        keySet.add(StringUtils.fromString("http2Settings"));
        keySet.add(StringUtils.fromString("timeout"));
        keySet.add(StringUtils.fromString("forwarded"));
        keySet.add(StringUtils.fromString("followRedirects"));
        keySet.add(StringUtils.fromString("poolConfig"));
        keySet.add(StringUtils.fromString("cache"));
        keySet.add(StringUtils.fromString("compression"));
        keySet.add(StringUtils.fromString("circuitBreaker"));
        keySet.add(StringUtils.fromString("retryConfig"));
        keySet.add(StringUtils.fromString("cookieConfig"));
        keySet.add(StringUtils.fromString("auth"));
        keySet.add(StringUtils.fromString("responseLimits"));
        keySet.add(StringUtils.fromString("proxy"));
        keySet.add(StringUtils.fromString("validation"));
        keySet.add(StringUtils.fromString("socketConfig"));
        keySet.add(StringUtils.fromString("laxDataBinding"));
        keySet.add(StringUtils.fromString("secureSocket"));
        if (sessionIdPresent) {
            keySet.add(StringUtils.fromString("sessionId"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The fields start at Java defaults (null or false) with sessionId absent, until values are
     * written.
     */
    public $StreamableHttpClientTransportConfig(TypedescValue type) {
        super(type);
    }

    /**
     * Builds from a runtime Type instead of a typedesc. The starting state of the fields is the
     * same as for the other constructor.
     */
    public $StreamableHttpClientTransportConfig(Type type) {
        super(type);
    }
}
