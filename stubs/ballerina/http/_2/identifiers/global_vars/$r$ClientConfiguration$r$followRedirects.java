// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$followRedirects (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the redirect settings of a client (none: redirects are not followed). A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$followRedirects {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$followRedirects::value, null, "$r$ClientConfiguration$r$followRedirects", false);

    private $r$ClientConfiguration$r$followRedirects() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
