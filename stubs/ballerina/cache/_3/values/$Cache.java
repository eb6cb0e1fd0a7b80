// Stand-in for the cache library module's Cache class (no registry serves the library modules).
package ballerina.cache._3.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A bounded cache. Entries are kept in least-recently-used order; when a new key arrives at a full
 * cache (100 entries), the least recently used quarter of them goes.
 *
 * <p>Created as {@code new $Cache(Cache.get())} and then initialised with {@code call(strand, "$init$",
 * null)}: the default settings, the only ones its callers use.
 */
public class $Cache extends AbstractObjectValue implements BObject {
    static final long CAPACITY = 100L;
    static final double EVICTION_FACTOR = 0.25;

    private final LinkedHashMap<String, Object> entries = new LinkedHashMap<>(16, 0.75f, true);

    public $Cache(Type type) {
        super(type);
    }

    /** Adds or replaces an entry. */
    public synchronized Object put(Strand strand, BString key, Object value) {
        if (value == null) {
            return error("A cache value cannot be nil (key: " + key.getValue() + ")");
        }
        String k = key.getValue();
        if (!entries.containsKey(k) && entries.size() >= CAPACITY) {
            long toEvict = Math.max(1L, (long) Math.floor(CAPACITY * EVICTION_FACTOR));
            Iterator<String> it = entries.keySet().iterator();
            while (toEvict-- > 0 && it.hasNext()) {
                it.next();
                it.remove();
            }
        }
        entries.put(k, value);
        return null;
    }

    /** The value of an entry (marking it recently used), or an error when there is none. */
    public synchronized Object get(Strand strand, BString key) {
        Object value = entries.get(key.getValue());
        if (value == null) {
            return error("Cache entry not found for the key: " + key.getValue());
        }
        return value;
    }

    public synchronized boolean hasKey(Strand strand, BString key) {
        return entries.containsKey(key.getValue());
    }

    /** Removes an entry; a missing key is not an error. */
    public synchronized Object invalidate(Strand strand, BString key) {
        entries.remove(key.getValue());
        return null;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            // Any configuration argument is ignored, so the capacity stays 100 and entries never
            // expire, unlike the real cache, which reads its capacity, eviction factor and maximum
            // age from its config.
            case "$init$":
                return null;
            case "put":
                return put(strand, (BString) args[0], args[1]);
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

    private static ErrorValue error(String message) {
        return new ErrorValue(StringUtils.fromString(message));
    }
}
