// Stand-in for the HTTP library module's default-value function $ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the inbound request limits of a listener. A new value is made on each call, so callers may change it.
 */
public class $ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits {
    public static FPValue v = new FPValue($ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits::value, null, "$ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits", false);

    private $ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits() {
    }

    private static Object value(Object[] args) {
        return RecordValues.map(StringUtils.fromString("maxUriLength"), Long.valueOf(4096L), StringUtils.fromString("maxHeaderSize"), Long.valueOf(8192L), StringUtils.fromString("maxEntityBodySize"), Long.valueOf(-1L));
    }
}
