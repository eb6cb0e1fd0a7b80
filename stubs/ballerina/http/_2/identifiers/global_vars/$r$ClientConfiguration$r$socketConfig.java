// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$socketConfig (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the socket settings of a client. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$socketConfig {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$socketConfig::value, null, "$r$ClientConfiguration$r$socketConfig", false);

    private $r$ClientConfiguration$r$socketConfig() {
    }

    private static Object value(Object[] args) {
        return RecordValues.create(ballerina.http._2.types.record_types.ClientSocketConfig.get(), new BInitialValueEntry[0]);
    }
}
