// Stand-in for the cache library module's CacheConfig record type (no registry serves the library modules).
package ballerina.cache._3.types.record_types;

import ballerina.cache._3.$_init;
import ballerina.cache._3.values.$Cache;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

import java.util.LinkedHashMap;

/**
 * Settings of a Cache: capacity (entries, default 100), evictionFactor (share of the capacity
 * evicted when full, default 0.25), defaultMaxAge (seconds, -1 for no expiry, the default) and
 * cleanupInterval (optional; expiry is checked lazily, so it changes nothing).
 */
public final class CacheConfig {
    private static final long WITH_DEFAULT = 274877906945L;
    private static final long OPTIONAL = 274877911041L;

    public static final BRecordType recordType =
            new BRecordType("CacheConfig", "CacheConfig", $_init.$currentModule, 1L, true, 6);

    static {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put("capacity", new BField(PredefinedTypes.TYPE_INT, "capacity", WITH_DEFAULT));
        fields.put("evictionFactor", new BField(PredefinedTypes.TYPE_FLOAT, "evictionFactor", WITH_DEFAULT));
        fields.put("defaultMaxAge", new BField(PredefinedTypes.TYPE_DECIMAL, "defaultMaxAge", WITH_DEFAULT));
        fields.put("cleanupInterval", new BField(PredefinedTypes.TYPE_DECIMAL, "cleanupInterval", OPTIONAL));
        recordType.setFields(fields);
        recordType.restFieldType = null;
        LinkedHashMap<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("capacity", new FPValue(args -> $Cache.DEFAULT_CAPACITY, null, "capacity", false));
        defaults.put("evictionFactor", new FPValue(args -> $Cache.DEFAULT_EVICTION_FACTOR, null, "evictionFactor",
                false));
        defaults.put("defaultMaxAge", new FPValue(args -> DecimalValue.valueOf((long) $Cache.NO_EXPIRY), null,
                "defaultMaxAge", false));
        recordType.setDefaultValues(defaults);
    }

    private CacheConfig() {
    }

    public static BRecordType get() {
        return recordType;
    }
}
