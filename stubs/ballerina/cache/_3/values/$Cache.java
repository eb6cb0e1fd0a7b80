// Stand-in for the cache library module's Cache class (no registry serves the library modules).
package ballerina.cache._3.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded cache. Entries are kept in least-recently-used order; when a new key arrives at a
 * full cache, expired entries go first and then the least recently used ones, capacity times the
 * eviction factor of them (at least one). An entry may carry a maximum age in seconds (the cache's
 * default age applies when none is given; -1 means it never expires); expired entries are dropped
 * when they are next looked at.
 *
 * <p>Created as {@code new $Cache(Cache.get())} and then initialised with
 * {@code call(strand, "$init$", config)}, where config is a CacheConfig-like map with the optional
 * keys capacity (int, default 100), evictionFactor (float in (0, 1], default 0.25), defaultMaxAge
 * (decimal seconds, default -1) and cleanupInterval (ignored: expiry is checked lazily).
 */
public class $Cache extends AbstractObjectValue implements BObject {
    public static final long DEFAULT_CAPACITY = 100L;
    public static final double DEFAULT_EVICTION_FACTOR = 0.25;
    public static final double NO_EXPIRY = -1;

    private static final class Entry {
        final Object value;
        final long expiresAtNanos; // Long.MAX_VALUE when the entry never expires

        Entry(Object value, long expiresAtNanos) {
            this.value = value;
            this.expiresAtNanos = expiresAtNanos;
        }
    }

    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long capacity = DEFAULT_CAPACITY;
    private double evictionFactor = DEFAULT_EVICTION_FACTOR;
    private double defaultMaxAge = NO_EXPIRY;

    public $Cache(Type type) {
        super(type);
    }

    /** Applies a configuration map (or nil for the defaults); returns nil or an error. */
    public synchronized Object $init$(Strand strand, Object config) {
        long newCapacity = DEFAULT_CAPACITY;
        double newFactor = DEFAULT_EVICTION_FACTOR;
        double newMaxAge = NO_EXPIRY;
        if (config instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) config;
            Object value = map.get(StringUtils.fromString("capacity"));
            if (value != null) {
                newCapacity = TypeChecker.anyToInt(value);
            }
            value = map.get(StringUtils.fromString("evictionFactor"));
            if (value != null) {
                newFactor = TypeChecker.anyToFloat(value);
            }
            value = map.get(StringUtils.fromString("defaultMaxAge"));
            if (value != null) {
                newMaxAge = TypeChecker.anyToFloat(value);
            }
        }
        return configure(newCapacity, newFactor, newMaxAge);
    }

    /** Same as {@link #$init$(Strand, Object)} with the settings given one by one. */
    public synchronized Object configure(long newCapacity, double newFactor, double newMaxAge) {
        if (newCapacity <= 0) {
            return error("Cache capacity must be greater than 0, found " + newCapacity);
        }
        if (!(newFactor > 0 && newFactor <= 1)) {
            return error("Cache eviction factor must be between 0 (exclusive) and 1 (inclusive), found "
                    + newFactor);
        }
        if (newMaxAge != NO_EXPIRY && newMaxAge <= 0) {
            return error("Default max age should be greater than 0 or -1 for no expiry, found " + newMaxAge);
        }
        this.capacity = newCapacity;
        this.evictionFactor = newFactor;
        this.defaultMaxAge = newMaxAge;
        return null;
    }

    /** Adds or replaces an entry; maxAge is in seconds (nil for the cache default, -1 for never). */
    public synchronized Object put(Strand strand, BString key, Object value, Object maxAge) {
        if (value == null) {
            return error("A cache value cannot be nil (key: " + key.getValue() + ")");
        }
        double age = maxAge == null ? defaultMaxAge : TypeChecker.anyToFloat(maxAge);
        if (age != NO_EXPIRY && age <= 0) {
            return error("Max age should be greater than 0 or -1 for no expiry, found " + age);
        }
        String k = key.getValue();
        if (!entries.containsKey(k) && entries.size() >= capacity) {
            evict();
        }
        long expiresAt = age == NO_EXPIRY ? Long.MAX_VALUE : System.nanoTime() + (long) (age * 1e9);
        entries.put(k, new Entry(value, expiresAt));
        return null;
    }

    /** The value of a live entry (marking it recently used), or an error when there is none. */
    public synchronized Object get(Strand strand, BString key) {
        Entry entry = live(key.getValue());
        if (entry == null) {
            return error("Cache entry not found for the key: " + key.getValue());
        }
        return entry.value;
    }

    public synchronized boolean hasKey(Strand strand, BString key) {
        return live(key.getValue()) != null;
    }

    /** Removes an entry; a missing key is not an error. */
    public synchronized Object invalidate(Strand strand, BString key) {
        entries.remove(key.getValue());
        return null;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
            case "init":
                if (args.length >= 3 && !(args[0] instanceof Map)) {
                    return configure(TypeChecker.anyToInt(args[0]), TypeChecker.anyToFloat(args[1]),
                            TypeChecker.anyToFloat(args[2]));
                }
                return $init$(strand, args.length > 0 ? args[0] : null);
            case "put":
                return put(strand, (BString) args[0], args[1], args.length > 2 ? args[2] : null);
            case "get":
                return get(strand, (BString) args[0]);
            case "hasKey":
                return hasKey(strand, (BString) args[0]);
            case "invalidate":
                return invalidate(strand, (BString) args[0]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    private Entry live(String key) {
        Entry entry = entries.get(key);
        if (entry != null && entry.expiresAtNanos != Long.MAX_VALUE && System.nanoTime() >= entry.expiresAtNanos) {
            entries.remove(key);
            return null;
        }
        return entry;
    }

    private void removeExpired() {
        long now = System.nanoTime();
        entries.values().removeIf(e -> e.expiresAtNanos != Long.MAX_VALUE && now >= e.expiresAtNanos);
    }

    private void evict() {
        removeExpired();
        if (entries.size() < capacity) {
            return;
        }
        long toEvict = Math.max(1L, (long) Math.floor(capacity * evictionFactor));
        Iterator<String> it = entries.keySet().iterator();
        while (toEvict-- > 0 && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    private static ErrorValue error(String message) {
        return new ErrorValue(StringUtils.fromString(message));
    }
}
