// Stand-in for the HTTP library module's default-value function $r$ClientConfiguration$r$responseLimits (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the response size limits of a client. A new value is made on each call, so callers may change it.
 */
public class $r$ClientConfiguration$r$responseLimits {
    public static FPValue v = new FPValue($r$ClientConfiguration$r$responseLimits::value, null, "$r$ClientConfiguration$r$responseLimits", false);

    private $r$ClientConfiguration$r$responseLimits() {
    }

    private static Object value(Object[] args) {
        return RecordValues.create(ballerina.http._2.types.record_types.ResponseLimitConfigs.get(), new BInitialValueEntry[0]);
    }
}
