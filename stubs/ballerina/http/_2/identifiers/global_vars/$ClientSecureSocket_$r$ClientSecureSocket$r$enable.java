// Stand-in for the HTTP library module's default-value function $ClientSecureSocket_$r$ClientSecureSocket$r$enable (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the whether TLS is on for https URLs. A new value is made on each call, so callers may change it.
 */
public class $ClientSecureSocket_$r$ClientSecureSocket$r$enable {
    public static FPValue v = new FPValue($ClientSecureSocket_$r$ClientSecureSocket$r$enable::value, null, "$ClientSecureSocket_$r$ClientSecureSocket$r$enable", false);

    private $ClientSecureSocket_$r$ClientSecureSocket$r$enable() {
    }

    private static Object value(Object[] args) {
        return Boolean.TRUE;
    }
}
