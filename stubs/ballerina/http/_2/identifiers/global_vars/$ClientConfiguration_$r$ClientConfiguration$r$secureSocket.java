// Stand-in for the HTTP library module's default-value function $ClientConfiguration_$r$ClientConfiguration$r$secureSocket (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the TLS settings of a client (none: the platform defaults). A new value is made on each call, so callers may change it.
 */
public class $ClientConfiguration_$r$ClientConfiguration$r$secureSocket {
    public static FPValue v = new FPValue($ClientConfiguration_$r$ClientConfiguration$r$secureSocket::value, null, "$ClientConfiguration_$r$ClientConfiguration$r$secureSocket", false);

    private $ClientConfiguration_$r$ClientConfiguration$r$secureSocket() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
