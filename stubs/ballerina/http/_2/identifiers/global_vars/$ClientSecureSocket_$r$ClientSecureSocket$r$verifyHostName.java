// Stand-in for the HTTP library module's default-value function $ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the whether the server host name is verified. A new value is made on each call, so callers may change it.
 */
public class $ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName {
    public static FPValue v = new FPValue($ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName::value, null, "$ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName", false);

    private $ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName() {
    }

    private static Object value(Object[] args) {
        return Boolean.TRUE;
    }
}
