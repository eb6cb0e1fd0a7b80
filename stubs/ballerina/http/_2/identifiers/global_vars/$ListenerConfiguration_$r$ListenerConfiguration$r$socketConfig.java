// Stand-in for the HTTP library module's default-value function $ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the socket settings of a listener. A new value is made on each call, so callers may change it.
 */
public class $ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig {
    public static FPValue v = new FPValue($ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig::value, null, "$ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig", false);

    private $ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig() {
    }

    private static Object value(Object[] args) {
        return RecordValues.map(StringUtils.fromString("soBackLog"), Long.valueOf(100L));
    }
}
