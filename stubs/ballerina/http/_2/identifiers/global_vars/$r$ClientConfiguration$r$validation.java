// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$validation (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the whether a client validates bound payloads. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$validation {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$validation::value, null, "$r$ClientConfiguration$r$validation", false);

    private $r$ClientConfiguration$r$validation() {
    }

    private static Object value(Object[] args) {
        return Boolean.TRUE;
    }
}
