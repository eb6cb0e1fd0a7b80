/*
 * Stores an HTTP client configuration record as a Ballerina map in which 19 known keys live in
 * dedicated Java fields, while any other key falls through to the inherited map storage. Each map
 * operation first switches on the key's string value: get, putValue, containsKey and remove handle
 * the known names directly. entrySet, values, getKeys and size combine the fields with whatever
 * the parent map holds. Because putValue routes the 19 names to fields, the parent map never
 * receives them through it, so those views do not list a field twice. The field-backed keys cannot
 * be removed, and the map cannot be cleared.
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
 * Keys are treated as BString: every key-taking override casts the key to BString, so a key of
 * another type raises ClassCastException.
 */
public  final class $ChatClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object secureSocket;
	Object httpVersion;
    MapValue http1Settings;
    MapValue http2Settings;
    /**
     * timeout is held as a DecimalValue; putValue converts whatever it receives with
     * TypeChecker.anyToDecimal.
     */
    DecimalValue timeout;
    BString forwarded;
    Object followRedirects;
    Object poolConfig;
    MapValue cache;
    Object compression;
    Object auth;
    Object circuitBreaker;
    Object retryConfig;
    Object cookieConfig;
    MapValue responseLimits;
    Object proxy;
    /**
     * validation and laxDataBinding are primitive booleans, so they read as false until set and
     * can never hold null.
     */
    boolean validation;
    MapValue socketConfig;
    boolean laxDataBinding;

    @SuppressWarnings("unchecked") @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * bTypedKey is the caller's original key object, used only when the name is not one of the
     * fields, so unknown keys are looked up in the parent map in their BString form.
     */
    public Object get(String key, Object bTypedKey) {
        switch (key) {
            case "secureSocket":
                return this.secureSocket;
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
            case "auth":
                return this.auth;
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
                // Primitive boolean fields are autoboxed to Boolean on return.
                return this.validation;
            case "socketConfig":
                return this.socketConfig;
            case "laxDataBinding":
                return this.laxDataBinding;
        }
        return super.get(bTypedKey);
    }

    /**
     * Reads the two boolean fields directly; any other key goes through get and is cast to
     * Boolean, so a non-boolean value raises ClassCastException.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "validation":
                return this.validation;
            case "laxDataBinding":
                return this.laxDataBinding;
        }
        return (Boolean) get(key);
    }

    /**
     * Only forwarded is read directly; other keys are fetched with get and cast to BString.
     */
    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "forwarded":
                return this.forwarded;
        }
        return (BString) get(key);
    }

    /**
     * For keys other than the two boolean fields, the value from get is cast to Boolean and then
     * unboxed.
     */
    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "validation":
                return this.validation;
            case "laxDataBinding":
                return this.laxDataBinding;
        }
        return (Boolean) get(key);
    }

    @SuppressWarnings("unchecked") @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous value and converts or casts the new value to the field's type first.
     * Example: putting a timeout of 30 stores anyToDecimal(30) and returns the earlier
     * DecimalValue, or null if none was set.
     */
    protected Object putValue(String key, Object bTypedKey, Object value) {
        Object oldValue;
        switch (key) {
            case "secureSocket":
                oldValue = secureSocket;
                secureSocket = value;
                return oldValue;
            case "httpVersion":
                oldValue = httpVersion;
                httpVersion = value;
                return oldValue;
            case "http1Settings":
                oldValue = http1Settings;
                // Map-typed fields accept only MapValueImpl instances; any other value type raises
                // ClassCastException.
                http1Settings = (MapValueImpl) value;
                return (MapValue) oldValue;
            case "http2Settings":
                oldValue = http2Settings;
                http2Settings = (MapValueImpl) value;
                return (MapValue) oldValue;
            case "timeout":
                oldValue = timeout;
                timeout = TypeChecker.anyToDecimal(value);
                return (DecimalValue) oldValue;
            case "forwarded":
                oldValue = forwarded;
                forwarded = (BString) value;
                return (BString) oldValue;
            case "followRedirects":
                oldValue = followRedirects;
                followRedirects = value;
                return oldValue;
            case "poolConfig":
                oldValue = poolConfig;
                poolConfig = value;
                return oldValue;
            case "cache":
                oldValue = cache;
                cache = (MapValueImpl) value;
                return (MapValue) oldValue;
            case "compression":
                oldValue = compression;
                compression = value;
                return oldValue;
            case "auth":
                oldValue = auth;
                auth = value;
                return oldValue;
            case "circuitBreaker":
                oldValue = circuitBreaker;
                circuitBreaker = value;
                return oldValue;
            case "retryConfig":
                oldValue = retryConfig;
                retryConfig = value;
                return oldValue;
            case "cookieConfig":
                oldValue = cookieConfig;
                cookieConfig = value;
                return oldValue;
            case "responseLimits":
                oldValue = responseLimits;
                responseLimits = (MapValueImpl) value;
                return (MapValue) oldValue;
            case "proxy":
                oldValue = proxy;
                proxy = value;
                return oldValue;
            case "validation":
                oldValue = (Boolean) validation;
                // The value is unboxed into a primitive field, so a null value raises
                // NullPointerException and a non-Boolean value raises ClassCastException.
                validation = (Boolean) value;
                return (Boolean) oldValue;
            case "socketConfig":
                oldValue = socketConfig;
                socketConfig = (MapValueImpl) value;
                return (MapValue) oldValue;
            case "laxDataBinding":
                oldValue = (Boolean) laxDataBinding;
                laxDataBinding = (Boolean) value;
                return (Boolean) oldValue;
        }
        // Names outside the 19 fields are stored in the parent map under the original key.
        return super.putValue((K) bTypedKey, (V) value);
    }

    /**
     * Builds a new LinkedHashSet on each call: the 19 field entries first in declaration order,
     * then the parent map's entries. Changing the returned set does not change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet linkedSet = new LinkedHashSet();
        addEntry(linkedSet);
        linkedSet.addAll(super.entrySet());
        return linkedSet;
    }

    /**
     * Each entry is a new AbstractMap.SimpleEntry holding the field's current value, so setValue
     * on an entry changes only that entry and not the field. Fields that are null still produce an
     * entry.
     */
    private void addEntry(LinkedHashSet linkedSet) {
        linkedSet.add(new AbstractMap.SimpleEntry(
        	 StringUtils.fromString("secureSocket"),
		        	 secureSocket));	
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("httpVersion"),
			 httpVersion));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("http1Settings"),
			 http1Settings));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("http2Settings"),
			 http2Settings));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("timeout"),
			 timeout));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("forwarded"),
			 forwarded));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("followRedirects"),
			 followRedirects));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("poolConfig"),
			 poolConfig));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("cache"),
			 cache));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("compression"),
			 compression));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("auth"),
			 auth));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("circuitBreaker"),
			 circuitBreaker));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("retryConfig"),
			 retryConfig));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("cookieConfig"),
			 cookieConfig));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("responseLimits"),
			 responseLimits));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("proxy"),
			 proxy));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("validation"),
			 (Boolean) validation));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("socketConfig"),
			 socketConfig));
		linkedSet.add(new AbstractMap.SimpleEntry(
			 StringUtils.fromString("laxDataBinding"),
			 (Boolean) laxDataBinding));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * All 19 field names report true whether or not a value was ever put, in line with size, which
     * always counts them.
     */
    public boolean containsKey(String key, Object bTypedKey) {
        switch (key) {
            case "secureSocket":
                return true;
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
            case "auth":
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
        }
        return super.containsKey(bTypedKey);
    }

    /**
     * Follows the same order as entrySet: the 19 field values first, nulls included, then the
     * parent's values, collected into a new list.
     */
    @Override
    public Collection<V> values() {
        List valueList = new ArrayList<V>();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection collection) {
        collection.add(secureSocket);
		collection.add(httpVersion);
		collection.add(http1Settings);
		collection.add(http2Settings);
		collection.add(timeout);
		collection.add(forwarded);
		collection.add(followRedirects);
		collection.add(poolConfig);
		collection.add(cache);
		collection.add(compression);
		collection.add(auth);
		collection.add(circuitBreaker);
		collection.add(retryConfig);
		collection.add(cookieConfig);
		collection.add(responseLimits);
		collection.add(proxy);
		collection.add((Boolean) validation);
		collection.add(socketConfig);
		collection.add((Boolean) laxDataBinding);
    }

    /**
     * The 19 fields always count. An empty parent map gives 19, and a parent holding two other
     * keys gives 21.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 19;
        return size;
    }

    /**
     * Always throws, just as remove refuses the field-backed keys.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The inherited freeze-status check runs before the key is dispatched, so it covers field
     * names and other keys alike.
     */
    @SuppressWarnings("unchecked") @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Each field name throws UnsupportedOperationException; only keys held in the parent map can
     * be removed.
     */
    protected Object remove(String key, Object bTypedKey) {
        switch (key) {
            case "secureSocket":
                throw new UnsupportedOperationException();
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
            case "auth":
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
        }
        return super.remove(bTypedKey);
    }

    /**
     * Lists field names first, then the parent's keys, as a BString array; with one other key x in
     * the parent, the array has 20 entries and x comes last.
     */
    public K[] getKeys() {
        LinkedHashSet linkedSet = new LinkedHashSet();
        getKeys(linkedSet);
        linkedSet.addAll(super.keySet());
        return ((K[]) linkedSet.toArray(new BString[linkedSet.size()]));
    }

    /**
     * Declaration order here matches addEntry and the private values helper, so keys, entries and
     * values line up position by position for the field part.
     */
    private void getKeys(LinkedHashSet linkedSet) {
        linkedSet.add(StringUtils.fromString("secureSocket"));
        linkedSet.add(StringUtils.fromString("httpVersion"));
        linkedSet.add(StringUtils.fromString("http1Settings"));
        linkedSet.add(StringUtils.fromString("http2Settings"));
        linkedSet.add(StringUtils.fromString("timeout"));
        linkedSet.add(StringUtils.fromString("forwarded"));
        linkedSet.add(StringUtils.fromString("followRedirects"));
        linkedSet.add(StringUtils.fromString("poolConfig"));
        linkedSet.add(StringUtils.fromString("cache"));
        linkedSet.add(StringUtils.fromString("compression"));
        linkedSet.add(StringUtils.fromString("auth"));
        linkedSet.add(StringUtils.fromString("circuitBreaker"));
        linkedSet.add(StringUtils.fromString("retryConfig"));
        linkedSet.add(StringUtils.fromString("cookieConfig"));
        linkedSet.add(StringUtils.fromString("responseLimits"));
        linkedSet.add(StringUtils.fromString("proxy"));
        linkedSet.add(StringUtils.fromString("validation"));
        linkedSet.add(StringUtils.fromString("socketConfig"));
        linkedSet.add(StringUtils.fromString("laxDataBinding"));
    }

    /**
     * Initial entries are handled entirely by the parent implementation.
     */
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The two constructors differ only in whether the type arrives as a typedesc value or as a
     * Type; both pass it straight to the parent.
     */
    public $ChatClientConfiguration(TypedescValue type) {
        super(type);
    }

    public $ChatClientConfiguration(Type type) {
        super(type);
    }
}
