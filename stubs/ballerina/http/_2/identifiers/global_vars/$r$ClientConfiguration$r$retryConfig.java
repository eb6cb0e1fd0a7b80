// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$retryConfig (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the retry settings of a client (none: no retries). A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$retryConfig {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$retryConfig::value, null, "$r$ClientConfiguration$r$retryConfig", false);

    private $r$ClientConfiguration$r$retryConfig() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
