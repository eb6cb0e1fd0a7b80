// Stand-in for the HTTP library module's default-value function $ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the whether HTTP/2 is spoken without upgrade. A new value is made on each call, so callers may change it.
 */
public class $ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge {
    public static FPValue v = new FPValue($ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge::value, null, "$ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge", false);

    private $ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge() {
    }

    private static Object value(Object[] args) {
        return Boolean.FALSE;
    }
}
