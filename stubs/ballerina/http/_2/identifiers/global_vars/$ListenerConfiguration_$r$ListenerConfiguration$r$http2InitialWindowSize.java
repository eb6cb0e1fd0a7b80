// Stand-in for the HTTP library module's default-value function $ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the initial HTTP/2 window size of a listener. A new value is made on each call, so callers may change it.
 */
public class $ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize {
    public static FPValue v = new FPValue($ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize::value, null, "$ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize", false);

    private $ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(65535L);
    }
}
