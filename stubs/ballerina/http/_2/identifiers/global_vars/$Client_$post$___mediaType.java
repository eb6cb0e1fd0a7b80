// Stand-in for the HTTP library module's default-value function $Client_$post$___mediaType (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the media type of a client POST (none: taken from the message). A new value is made on each call, so callers may change it.
 */
public class $Client_$post$___mediaType {
    public static FPValue v = new FPValue($Client_$post$___mediaType::value, null, "$Client_$post$___mediaType", false);

    private $Client_$post$___mediaType() {
    }

    private static Object value(Object[] args) {
        return null;
    }
}
