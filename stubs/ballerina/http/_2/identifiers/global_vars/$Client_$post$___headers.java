// Stand-in for the HTTP library module's default-value function $Client_$post$___headers (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the headers of a client POST (none extra). A new value is made on each call, so callers may change it.
 */
public class $Client_$post$___headers {
    public static FPValue v = new FPValue($Client_$post$___headers::value, null, "$Client_$post$___headers", false);

    private $Client_$post$___headers() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
