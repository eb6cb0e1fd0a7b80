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
import java.util.Map;
import java.util.Set;

/**
 * Value of the full http client configuration record: its required settings live in Java fields,
 * auth (never set) and sessionId are optional with presence flags, and any other key falls through
 * to the inherited map storage.
 */
public final class HttpClientConfigRecordValue<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object auth;
    boolean $auth$isPresent;
    Object httpVersion;
    Object http1Settings;
    Object http2Settings;
    Object timeout;
    BString forwarded;
    Object followRedirects;
    Object poolConfig;
    Object cache;
    Object compression;
    Object circuitBreaker;
    Object retryConfig;
    Object cookieConfig;
    Object responseLimits;
    Object proxy;
    boolean validation;
    Object socketConfig;
    boolean laxDataBinding;
    Object secureSocket;
    BString sessionId;
    boolean $sessionId$isPresent;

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
            case "auth":
                if (!this.$auth$isPresent) {
                    return null;
                }
                return this.auth;
            case "httpVersion":
                return this.httpVersion;
            case "http1Settings":
                return this.http1Settings;
            case "http2Settings":
                return this.http2Settings;
            case "timeout":
                return this.timeout;
            case "forwarded":
                return this.forwarded;
            case "followRedirects":
                return this.followRedirects;
            case "poolConfig":
                return this.poolConfig;
            case "cache":
                return this.cache;
            case "compression":
                return this.compression;
            case "circuitBreaker":
                return this.circuitBreaker;
            case "retryConfig":
                return this.retryConfig;
            case "cookieConfig":
                return this.cookieConfig;
            case "responseLimits":
                return this.responseLimits;
            case "proxy":
                return this.proxy;
            case "validation":
                return this.validation;
            case "socketConfig":
                return this.socketConfig;
            case "laxDataBinding":
                return this.laxDataBinding;
            case "secureSocket":
                return this.secureSocket;
            case "sessionId":
                if (!this.$sessionId$isPresent) {
                    return null;
                }
                return this.sessionId;
        }
        // Other keys are looked up in the inherited storage.
        return super.get(key);
    }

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
            case "auth":
                previousValue = this.auth;
                this.auth = value;
                this.$auth$isPresent = true;
                return previousValue;
            case "httpVersion":
                previousValue = this.httpVersion;
                this.httpVersion = value;
                return previousValue;
            case "http1Settings":
                previousValue = this.http1Settings;
                this.http1Settings = value;
                return previousValue;
            case "http2Settings":
                previousValue = this.http2Settings;
                this.http2Settings = value;
                return previousValue;
            case "timeout":
                previousValue = this.timeout;
                this.timeout = value;
                return previousValue;
            case "forwarded":
                previousValue = this.forwarded;
                this.forwarded = (BString)value;
                return previousValue;
            case "followRedirects":
                previousValue = this.followRedirects;
                this.followRedirects = value;
                return previousValue;
            case "poolConfig":
                previousValue = this.poolConfig;
                this.poolConfig = value;
                return previousValue;
            case "cache":
                previousValue = this.cache;
                this.cache = value;
                return previousValue;
            case "compression":
                previousValue = this.compression;
                this.compression = value;
                return previousValue;
            case "circuitBreaker":
                previousValue = this.circuitBreaker;
                this.circuitBreaker = value;
                return previousValue;
            case "retryConfig":
                previousValue = this.retryConfig;
                this.retryConfig = value;
                return previousValue;
            case "cookieConfig":
                previousValue = this.cookieConfig;
                this.cookieConfig = value;
                return previousValue;
            case "responseLimits":
                previousValue = this.responseLimits;
                this.responseLimits = value;
                return previousValue;
            case "proxy":
                previousValue = this.proxy;
                this.proxy = value;
                return previousValue;
            case "validation":
                previousValue = this.validation;
                this.validation = (Boolean)value;
                return previousValue;
            case "socketConfig":
                previousValue = this.socketConfig;
                this.socketConfig = value;
                return previousValue;
            case "laxDataBinding":
                previousValue = this.laxDataBinding;
                this.laxDataBinding = (Boolean)value;
                return previousValue;
            case "secureSocket":
                previousValue = this.secureSocket;
                this.secureSocket = value;
                return previousValue;
            case "sessionId":
                previousValue = this.sessionId;
                this.sessionId = (BString)value;
                this.$sessionId$isPresent = true;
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
        if (this.$auth$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("auth"), this.auth));
        }
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("httpVersion"), this.httpVersion));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("http1Settings"), this.http1Settings));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("http2Settings"), this.http2Settings));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("timeout"), this.timeout));
        entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("forwarded"), this.forwarded));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("followRedirects"), this.followRedirects));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("poolConfig"), this.poolConfig));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("cache"), this.cache));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("compression"), this.compression));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("circuitBreaker"), this.circuitBreaker));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("retryConfig"), this.retryConfig));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("cookieConfig"), this.cookieConfig));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("responseLimits"), this.responseLimits));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("proxy"), this.proxy));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("validation"), this.validation));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("socketConfig"), this.socketConfig));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Boolean>(StringUtils.fromString("laxDataBinding"), this.laxDataBinding));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("secureSocket"), this.secureSocket));
        if (this.$sessionId$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("sessionId"), this.sessionId));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    public boolean containsKey(String key, Object key2) {
        switch (key) {
            case "auth":
                return this.$auth$isPresent;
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
                return this.$sessionId$isPresent;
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
        if (this.$auth$isPresent) {
            values.add(this.auth);
        }
        values.add(this.httpVersion);
        values.add(this.http1Settings);
        values.add(this.http2Settings);
        values.add(this.timeout);
        values.add(this.forwarded);
        values.add(this.followRedirects);
        values.add(this.poolConfig);
        values.add(this.cache);
        values.add(this.compression);
        values.add(this.circuitBreaker);
        values.add(this.retryConfig);
        values.add(this.cookieConfig);
        values.add(this.responseLimits);
        values.add(this.proxy);
        values.add(this.validation);
        values.add(this.socketConfig);
        values.add(this.laxDataBinding);
        values.add(this.secureSocket);
        if (this.$sessionId$isPresent) {
            values.add(this.sessionId);
        }
    }

    public int size() {
        int size = super.size();
        if (this.$auth$isPresent) {
            ++size;
        }
        if (this.$sessionId$isPresent) {
            ++size;
        }
        size += 18;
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
            case "auth":
                this.$auth$isPresent = false;
                value = this.auth;
                this.auth = null;
                return value;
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
                this.$sessionId$isPresent = false;
                value = this.sessionId;
                this.sessionId = null;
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

    private void getKeys(LinkedHashSet kSet) {
        if (this.$auth$isPresent) {
            kSet.add(StringUtils.fromString("auth"));
        }
        kSet.add(StringUtils.fromString("httpVersion"));
        kSet.add(StringUtils.fromString("http1Settings"));
        kSet.add(StringUtils.fromString("http2Settings"));
        kSet.add(StringUtils.fromString("timeout"));
        kSet.add(StringUtils.fromString("forwarded"));
        kSet.add(StringUtils.fromString("followRedirects"));
        kSet.add(StringUtils.fromString("poolConfig"));
        kSet.add(StringUtils.fromString("cache"));
        kSet.add(StringUtils.fromString("compression"));
        kSet.add(StringUtils.fromString("circuitBreaker"));
        kSet.add(StringUtils.fromString("retryConfig"));
        kSet.add(StringUtils.fromString("cookieConfig"));
        kSet.add(StringUtils.fromString("responseLimits"));
        kSet.add(StringUtils.fromString("proxy"));
        kSet.add(StringUtils.fromString("validation"));
        kSet.add(StringUtils.fromString("socketConfig"));
        kSet.add(StringUtils.fromString("laxDataBinding"));
        kSet.add(StringUtils.fromString("secureSocket"));
        if (this.$sessionId$isPresent) {
            kSet.add(StringUtils.fromString("sessionId"));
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

    public HttpClientConfigRecordValue(Type type) {
        super(type);
    }

    public HttpClientConfigRecordValue(TypedescValue type) {
        super(type);
    }
}
