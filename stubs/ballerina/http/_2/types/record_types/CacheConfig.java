// Stand-in for the HTTP library module's CacheConfig record type (no registry serves the library modules).
package ballerina.http._2.types.record_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The record type of the response caching settings. Fields without a given value take the module's defaults (see the
 * default-value functions in identifiers.global_vars); other fields are allowed as anydata.
 */
public class CacheConfig {
    private static final BRecordType type = new BRecordType("CacheConfig", "CacheConfig", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private CacheConfig() {
    }

    public static BRecordType get() {
        if (!initialized) {
            initialize();
        }
        return type;
    }

    private static synchronized void initialize() {
        // A re-entrant call while the fields are being built gets the type as built so far.
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("enabled", new BField(PredefinedTypes.TYPE_BOOLEAN, "enabled", 274877906945L));
        fields.put("isShared", new BField(PredefinedTypes.TYPE_BOOLEAN, "isShared", 274877906945L));
        fields.put("capacity", new BField(PredefinedTypes.TYPE_INT, "capacity", 274877906945L));
        fields.put("evictionFactor", new BField(PredefinedTypes.TYPE_FLOAT, "evictionFactor", 274877906945L));
        fields.put("policy", new BField(new BFiniteType("", "", new LinkedHashSet<Object>(java.util.Arrays.asList(StringUtils.fromString("CACHE_CONTROL_AND_VALIDATORS"), StringUtils.fromString("RFC_7234"))), 6), "policy", 274877906945L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("enabled", ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$enabled.v);
        defaults.put("isShared", ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$isShared.v);
        defaults.put("capacity", ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$capacity.v);
        defaults.put("evictionFactor", ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$evictionFactor.v);
        defaults.put("policy", ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$policy.v);
        type.setDefaultValues(defaults);
        initialized = true;
        initializing = false;
    }
}
