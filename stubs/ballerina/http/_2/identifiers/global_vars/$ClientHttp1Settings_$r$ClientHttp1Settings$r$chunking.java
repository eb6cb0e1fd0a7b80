// Stand-in for the HTTP library module's default-value function $ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the chunking mode of HTTP/1.x. A new value is made on each call, so callers may change it.
 */
public class $ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking {
    public static FPValue v = new FPValue($ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking::value, null, "$ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking", false);

    private $ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking() {
    }

    private static Object value(Object[] args) {
        return StringUtils.fromString("AUTO");
    }
}
