// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$poolConfig (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the connection pool of a client (none: the shared pool). A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$poolConfig {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$poolConfig::value, null, "$r$ClientConfiguration$r$poolConfig", false);

    private $r$ClientConfiguration$r$poolConfig() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
