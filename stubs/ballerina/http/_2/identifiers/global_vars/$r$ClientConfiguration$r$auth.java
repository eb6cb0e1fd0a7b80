// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$auth (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the authentication of a client (none). A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$auth {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$auth::value, null, "$r$ClientConfiguration$r$auth", false);

    private $r$ClientConfiguration$r$auth() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
