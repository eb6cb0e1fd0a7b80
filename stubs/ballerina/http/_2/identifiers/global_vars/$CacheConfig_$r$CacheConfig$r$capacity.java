// Stand-in for the HTTP library module's default-value function $CacheConfig_$r$CacheConfig$r$capacity (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the number of responses the cache holds. A new value is made on each call, so callers may change it.
 */
public class $CacheConfig_$r$CacheConfig$r$capacity {
    public static FPValue v = new FPValue($CacheConfig_$r$CacheConfig$r$capacity::value, null, "$CacheConfig_$r$CacheConfig$r$capacity", false);

    private $CacheConfig_$r$CacheConfig$r$capacity() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(16L);
    }
}
