// Stand-in for the HTTP library module's error types (no registry serves the library modules).
package ballerina.http._2.values;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Errors of the module, each of its own error type: ClientError (connection and configuration
 * failures), ClientRequestError (4xx), RemoteServerError (5xx), PayloadBindingError (a payload that
 * does not fit the target type), HeaderNotFoundError and ListenerError. The detail is a
 * map&lt;anydata&gt; (for status errors: statusCode, headers and body).
 */
public final class HttpErrors {
    private static final Map<String, BErrorType> TYPES = new ConcurrentHashMap<>();

    private HttpErrors() {
    }

    /** An error type of the given module (the MCP and model clients name theirs this way too). */
    public static BErrorType type(Module module, String name) {
        return TYPES.computeIfAbsent(module.getName() + ":" + name, k -> {
            BErrorType t = new BErrorType(name, module);
            t.setDetailType(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
            BTypeIdSet ids = new BTypeIdSet();
            ids.add(module, name, true);
            t.setTypeIdSet(ids);
            return t;
        });
    }

    public static ErrorValue error(String typeName, String message) {
        return error($_init.$currentModule, typeName, message, null, null);
    }

    public static ErrorValue error(String typeName, String message, Throwable cause) {
        return error($_init.$currentModule, typeName, message, cause, null);
    }

    /** An error with alternating detail keys (Java strings) and values. */
    public static ErrorValue error(Module module, String typeName, String message, Throwable cause,
                                   Object[] details) {
        MapValueImpl<BString, Object> detail = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
        if (details != null) {
            for (int i = 0; i + 1 < details.length; i += 2) {
                detail.put(StringUtils.fromString(String.valueOf(details[i])), details[i + 1]);
            }
        }
        BError bCause = null;
        if (cause instanceof BError) {
            bCause = (BError) cause;
        } else if (cause != null) {
            bCause = new ErrorValue(StringUtils.fromString(cause.getClass().getSimpleName() + ": "
                    + cause.getMessage()));
        }
        return new ErrorValue(type(module, typeName), StringUtils.fromString(message), bCause, detail);
    }
}
