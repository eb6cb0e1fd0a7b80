// Stand-in for the HTTP library module's default-value function $ListenerConfiguration_$r$ListenerConfiguration$r$server (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the Server header of a listener (none). A new value is made on each call, so callers may change it.
 */
public class $ListenerConfiguration_$r$ListenerConfiguration$r$server {
    public static FPValue v = new FPValue($ListenerConfiguration_$r$ListenerConfiguration$r$server::value, null, "$ListenerConfiguration_$r$ListenerConfiguration$r$server", false);

    private $ListenerConfiguration_$r$ListenerConfiguration$r$server() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
