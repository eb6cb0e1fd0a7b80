// Stand-in for the HTTP library module's default-value function $ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the HTTP version a listener serves. A new value is made on each call, so callers may change it.
 */
public class $ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion {
    public static FPValue v = new FPValue($ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion::value, null, "$ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion", false);

    private $ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion() {
    }

    private static Object value(Object[] args) {
        return StringUtils.fromString("1.1");
    }
}
