// Stand-in for the HTTP library module's ClientSocketConfig record type (no registry serves the library modules).
package ballerina.http._2.types.record_types;

import ballerina.http._2.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The record type of the client socket settings. Fields without a given value take the module's defaults (see the
 * default-value functions in identifiers.global_vars); other fields are allowed as anydata.
 */
public class ClientSocketConfig {
    private static final BRecordType type = new BRecordType("ClientSocketConfig", "ClientSocketConfig", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ClientSocketConfig() {
    }

    public static BRecordType get() {
        if (!initialized) {
            initialize();
        }
        return type;
    }

    private static synchronized void initialize() {
        // A re-entrant call while the fields are being built gets the type as built so far.
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("connectTimeOut", new BField(PredefinedTypes.TYPE_DECIMAL, "connectTimeOut", 274877906945L));
        fields.put("receiveBufferSize", new BField(PredefinedTypes.TYPE_INT, "receiveBufferSize", 274877906945L));
        fields.put("sendBufferSize", new BField(PredefinedTypes.TYPE_INT, "sendBufferSize", 274877906945L));
        fields.put("tcpNoDelay", new BField(PredefinedTypes.TYPE_BOOLEAN, "tcpNoDelay", 274877906945L));
        fields.put("socketReuse", new BField(PredefinedTypes.TYPE_BOOLEAN, "socketReuse", 274877906945L));
        fields.put("keepAlive", new BField(PredefinedTypes.TYPE_BOOLEAN, "keepAlive", 274877906945L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("connectTimeOut", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$connectTimeOut.v);
        defaults.put("receiveBufferSize", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$receiveBufferSize.v);
        defaults.put("sendBufferSize", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize.v);
        defaults.put("tcpNoDelay", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$tcpNoDelay.v);
        defaults.put("socketReuse", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$socketReuse.v);
        defaults.put("keepAlive", ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$keepAlive.v);
        type.setDefaultValues(defaults);
        initialized = true;
        initializing = false;
    }
}
