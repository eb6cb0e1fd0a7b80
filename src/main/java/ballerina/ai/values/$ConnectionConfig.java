/*
 * Keeps fourteen record members in Java fields instead of the inherited MapValueImpl storage. Nine
 * of them (httpVersion, http1Settings, http2Settings, timeout, forwarded, cache, compression,
 * responseLimits, validation) have no flag and are treated as always present. The other five
 * (poolConfig, circuitBreaker, retryConfig, secureSocket, proxy) carry presence flags. Every map
 * operation casts the key to BString, switches on its text, answers the fourteen names from fields
 * and hands any other key to the inherited map. Always-present members are reported by get,
 * containsKey, size and the listings even if never set, and remove refuses them. Optional members
 * count only after putValue sets their flag.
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

// Record value with one field per record member; optional members carry a presence flag.
public final class $ConnectionConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The nine members declared without a following flag are always reported as present; the five
     * that have a flag count only while it is true.
     */
    Object httpVersion;
    MapValue http1Settings;
    MapValue http2Settings;
    /**
     * Held as a DecimalValue; putValue converts whatever it receives with
     * TypeChecker.anyToDecimal.
     */
    DecimalValue timeout;
    BString forwarded;
    MapValue poolConfig;
    boolean poolConfigPresent;
    MapValue cache;
    Object compression;
    MapValue circuitBreaker;
    boolean circuitBreakerPresent;
    MapValue retryConfig;
    boolean retryConfigPresent;
    MapValue responseLimits;
    MapValue secureSocket;
    boolean secureSocketPresent;
    MapValue proxy;
    boolean proxyPresent;
    /**
     * Held as a primitive, so before any put it reads as false rather than null.
     */
    boolean validation;

    /**
     * Casts the key to BString, so a key of any other type throws ClassCastException.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Always-present members return their field directly, which for a reference member never set
     * is null. Optional members return null while their flag is false. The validation case boxes
     * the primitive into a Boolean.
     */
    public Object get(String fieldName, Object key) {
        return switch (fieldName) {
            case "retryConfig" -> {
                if (!retryConfigPresent) {
                    yield null;
                }
                yield retryConfig;
            }
            case "timeout" -> timeout;
            case "responseLimits" -> responseLimits;
            case "validation" -> validation;
            case "poolConfig" -> {
                if (!poolConfigPresent) {
                    yield null;
                }
                yield poolConfig;
            }
            case "cache" -> cache;
            case "proxy" -> {
                if (!proxyPresent) {
                    yield null;
                }
                yield proxy;
            }
            case "http2Settings" -> http2Settings;
            case "circuitBreaker" -> {
                if (!circuitBreakerPresent) {
                    yield null;
                }
                yield circuitBreaker;
            }
            case "secureSocket" -> {
                if (!secureSocketPresent) {
                    yield null;
                }
                yield secureSocket;
            }
            case "httpVersion" -> httpVersion;
            case "compression" -> compression;
            case "http1Settings" -> http1Settings;
            case "forwarded" -> forwarded;
            default -> super.get(key);
        };
    }

    /**
     * Reads validation straight from its field. Any other key goes through get and is cast to
     * Boolean, so a member of another type throws ClassCastException.
     */
    public Boolean getBooleanValue(BString key) {

        return switch (key.getValue()) {
            case "validation" -> validation;
            default -> (Boolean) this.get(key);
        };
    }

    /**
     * The forwarded member is served from its field. Other keys are looked up with get and cast to
     * BString.
     */
    @Override
    public BString getStringValue(BString key) {

        return switch (key.getValue()) {
            case "forwarded" -> forwarded;
            default -> (BString) this.get(key);
        };
    }

    /**
     * Works like getBooleanValue but returns a primitive. For other keys, the result of get is
     * unboxed, so a null result throws NullPointerException.
     */
    @Override
    public boolean getUnboxedBooleanValue(BString key) {

        return switch (key.getValue()) {
            case "validation" -> validation;
            default -> (Boolean) this.get(key);
        };
    }

    /**
     * Routes every put through the name-based overload below, which returns the previous value for
     * that key.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each case saves the old field value, stores the new one and returns the old one; only the
     * five optional cases also set a presence flag. Map members must be MapValueImpl or null,
     * forwarded must be a BString, and httpVersion and compression accept any object.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        return switch (fieldName) {
            case "retryConfig" -> {
                MapValue oldVal = this.retryConfig;
                this.retryConfig = (MapValueImpl) value;
                retryConfigPresent = true;
                yield oldVal;
            }
            // The incoming value is converted to a DecimalValue before it is stored, so the field
            // always holds that one type.
            case "timeout" -> {
                DecimalValue oldVal = this.timeout;
                this.timeout = TypeChecker.anyToDecimal(value);
                yield oldVal;
            }
            case "responseLimits" -> {
                MapValue oldVal = this.responseLimits;
                this.responseLimits = (MapValueImpl) value;
                yield oldVal;
            }
            // The old primitive is boxed for the return. The new value must be a non-null Boolean,
            // because it is unboxed into the primitive field.
            case "validation" -> {
                Boolean oldVal = this.validation;
                this.validation = (Boolean) value;
                yield oldVal;
            }
            case "poolConfig" -> {
                MapValue oldVal = this.poolConfig;
                this.poolConfig = (MapValueImpl) value;
                poolConfigPresent = true;
                yield oldVal;
            }
            case "cache" -> {
                MapValue oldVal = this.cache;
                this.cache = (MapValueImpl) value;
                yield oldVal;
            }
            case "proxy" -> {
                MapValue oldVal = this.proxy;
                this.proxy = (MapValueImpl) value;
                proxyPresent = true;
                yield oldVal;
            }
            case "http2Settings" -> {
                MapValue oldVal = this.http2Settings;
                this.http2Settings = (MapValueImpl) value;
                yield oldVal;
            }
            case "circuitBreaker" -> {
                MapValue oldVal = this.circuitBreaker;
                this.circuitBreaker = (MapValueImpl) value;
                circuitBreakerPresent = true;
                yield oldVal;
            }
            case "secureSocket" -> {
                MapValue oldVal = this.secureSocket;
                this.secureSocket = (MapValueImpl) value;
                secureSocketPresent = true;
                yield oldVal;
            }
            case "httpVersion" -> {
                Object oldVal = this.httpVersion;
                this.httpVersion = value;
                yield oldVal;
            }
            case "compression" -> {
                Object oldVal = this.compression;
                this.compression = value;
                yield oldVal;
            }
            case "http1Settings" -> {
                MapValue oldVal = this.http1Settings;
                this.http1Settings = (MapValueImpl) value;
                yield oldVal;
            }
            case "forwarded" -> {
                BString oldVal = this.forwarded;
                this.forwarded = (BString) value;
                yield oldVal;
            }
            default -> super.putValue((K) key, (V) value);
        };
    }

    /**
     * Builds a new set on each call: member entries in declaration order with absent optional
     * members skipped, then the inherited entries. Changes to the set do not reach the record.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Always-present members are added unconditionally, even while their field is still null;
     * optional members are added only when flagged.
     */
    private void addEntry(LinkedHashSet es) {
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("httpVersion"), httpVersion));
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("http1Settings"), http1Settings));
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("http2Settings"), http2Settings));
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("timeout"), timeout));
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("forwarded"), forwarded));
        if (poolConfigPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("poolConfig"), poolConfig));
        }
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("cache"), cache));
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("compression"), compression));
        if (circuitBreakerPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("circuitBreaker"), circuitBreaker));
        }
        if (retryConfigPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("retryConfig"), retryConfig));
        }
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("responseLimits"), responseLimits));
        if (secureSocketPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("secureSocket"), secureSocket));
        }
        if (proxyPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("proxy"), proxy));
        }
        es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("validation"), validation));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * Always-present names report true even before any put; only the five optional names consult
     * their flags.
     */
    public boolean containsKey(String fieldName, Object key) {
        return switch (fieldName) {
            case "retryConfig" -> retryConfigPresent;
            case "timeout" -> true;
            case "responseLimits" -> true;
            case "validation" -> true;
            case "poolConfig" -> poolConfigPresent;
            case "cache" -> true;
            case "proxy" -> proxyPresent;
            case "http2Settings" -> true;
            case "circuitBreaker" -> circuitBreakerPresent;
            case "secureSocket" -> secureSocketPresent;
            case "httpVersion" -> true;
            case "compression" -> true;
            case "http1Settings" -> true;
            case "forwarded" -> true;
            default -> super.containsKey(key);
        };
    }

    /**
     * Returns a new list holding member values in declaration order, then inherited values; edits
     * to it do not change the record.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList<V>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Follows the same order and skipping rules as addEntry, so values line up with entrySet
     * positions.
     */
    private void values(Collection values) {
        values.add(httpVersion);
        values.add(http1Settings);
        values.add(http2Settings);
        values.add(timeout);
        values.add(forwarded);
        if (poolConfigPresent) {
            values.add(poolConfig);
        }
        values.add(cache);
        values.add(compression);
        if (circuitBreakerPresent) {
            values.add(circuitBreaker);
        }
        if (retryConfigPresent) {
            values.add(retryConfig);
        }
        values.add(responseLimits);
        if (secureSocketPresent) {
            values.add(secureSocket);
        }
        if (proxyPresent) {
            values.add(proxy);
        }
        values.add(validation);
    }

    /**
     * Adds one per true optional flag, plus 9 for the always-present members. Example: no
     * inherited entries, with retryConfig and proxy present, gives 0 + 2 + 9 = 11.
     */
    @Override
    public int size() {
        int size = super.size();
        if (poolConfigPresent) {
            size++;
        }
        if (circuitBreakerPresent) {
            size++;
        }
        if (retryConfigPresent) {
            size++;
        }
        if (secureSocketPresent) {
            size++;
        }
        if (proxyPresent) {
            size++;
        }
        return size + 9;
    }

    /**
     * Clearing is refused with UnsupportedOperationException, because the always-present members
     * cannot be dropped.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before the name switch, so a frozen record throws there before any
     * flag is cleared.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * Only the five optional members can be removed: the flag is cleared, the field nulled and the
     * old value returned. Naming any of the nine always-present members throws
     * UnsupportedOperationException and leaves the record unchanged.
     */
    protected Object remove(String fieldName, Object key) {
        return switch (fieldName) {
            case "retryConfig" -> {
                retryConfigPresent = false;
                MapValue oldVal = this.retryConfig;
                this.retryConfig = null;
                yield oldVal;
            }
            case "poolConfig" -> {
                poolConfigPresent = false;
                MapValue oldVal = this.poolConfig;
                this.poolConfig = null;
                yield oldVal;
            }
            case "proxy" -> {
                proxyPresent = false;
                MapValue oldVal = this.proxy;
                this.proxy = null;
                yield oldVal;
            }
            case "circuitBreaker" -> {
                circuitBreakerPresent = false;
                MapValue oldVal = this.circuitBreaker;
                this.circuitBreaker = null;
                yield oldVal;
            }
            case "validation" -> {
                throw new UnsupportedOperationException();
            }
            case "secureSocket" -> {
                secureSocketPresent = false;
                MapValue oldVal = this.secureSocket;
                this.secureSocket = null;
                yield oldVal;
            }
            case "compression" -> {
                throw new UnsupportedOperationException();
            }
            case "http2Settings" -> {
                throw new UnsupportedOperationException();
            }
            case "forwarded" -> {
                throw new UnsupportedOperationException();
            }
            case "httpVersion" -> {
                throw new UnsupportedOperationException();
            }
            case "http1Settings" -> {
                throw new UnsupportedOperationException();
            }
            case "responseLimits" -> {
                throw new UnsupportedOperationException();
            }
            case "timeout" -> {
                throw new UnsupportedOperationException();
            }
            case "cache" -> {
                throw new UnsupportedOperationException();
            }
            default -> super.remove(key);
        };
    }

    /**
     * Returns member names, with absent optional names skipped, followed by the inherited keys as
     * a BString array; the LinkedHashSet keeps that order.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    /**
     * Uses the same order and skipping rules as addEntry and values, so keys, entries and values
     * correspond position by position.
     */
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("httpVersion"));
        keys.add(StringUtils.fromString("http1Settings"));
        keys.add(StringUtils.fromString("http2Settings"));
        keys.add(StringUtils.fromString("timeout"));
        keys.add(StringUtils.fromString("forwarded"));
        if (poolConfigPresent) {
            keys.add(StringUtils.fromString("poolConfig"));
        }
        keys.add(StringUtils.fromString("cache"));
        keys.add(StringUtils.fromString("compression"));
        if (circuitBreakerPresent) {
            keys.add(StringUtils.fromString("circuitBreaker"));
        }
        if (retryConfigPresent) {
            keys.add(StringUtils.fromString("retryConfig"));
        }
        keys.add(StringUtils.fromString("responseLimits"));
        if (secureSocketPresent) {
            keys.add(StringUtils.fromString("secureSocket"));
        }
        if (proxyPresent) {
            keys.add(StringUtils.fromString("proxy"));
        }
        keys.add(StringUtils.fromString("validation"));

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on. Optional flags start false and fields start null or
     * false, so a fresh value already reports size 9 and lists the nine always-present names.
     */
    public $ConnectionConfig(TypedescValue typeValue) {
        super(typeValue);
    }

    public $ConnectionConfig(Type type) {
        super(type);
    }
}
