// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$httpVersion (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the HTTP version a client speaks by default. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$httpVersion {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$httpVersion::value, null, "$r$ClientConfiguration$r$httpVersion", false);

    private $r$ClientConfiguration$r$httpVersion() {
    }

    private static Object value(Object[] args) {
        return StringUtils.fromString("2.0");
    }
}
