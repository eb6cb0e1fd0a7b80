// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$http1Settings (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the HTTP/1.x settings of a client by default. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$http1Settings {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$http1Settings::value, null, "$r$ClientConfiguration$r$http1Settings", false);

    private $r$ClientConfiguration$r$http1Settings() {
    }

    private static Object value(Object[] args) {
        return RecordValues.create(ballerina.http._2.types.record_types.ClientHttp1Settings.get(), new BInitialValueEntry[0]);
    }
}
