// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$forwarded (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the Forwarded-header mode of a client. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$forwarded {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$forwarded::value, null, "$r$ClientConfiguration$r$forwarded", false);

    private $r$ClientConfiguration$r$forwarded() {
    }

    private static Object value(Object[] args) {
        return StringUtils.fromString("disable");
    }
}
