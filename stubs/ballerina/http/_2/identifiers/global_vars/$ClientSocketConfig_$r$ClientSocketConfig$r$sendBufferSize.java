// Stand-in for the HTTP library module's default-value function $ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the socket send buffer size. A new value is made on each call, so callers may change it.
 */
public class $ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize {
    public static FPValue v = new FPValue($ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize::value, null, "$ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize", false);

    private $ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(1048576L);
    }
}
