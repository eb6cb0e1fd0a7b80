// Stand-in for the HTTP library module's ListenerConfiguration record type (no registry serves the library modules).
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
 * The record type of the listener configuration. Fields without a given value take the module's defaults (see the
 * default-value functions in identifiers.global_vars); other fields are allowed as anydata.
 */
public class ListenerConfiguration {
    private static final BRecordType type = new BRecordType("ListenerConfiguration", "ListenerConfiguration", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ListenerConfiguration() {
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
        fields.put("host", new BField(PredefinedTypes.TYPE_STRING, "host", 274877906945L));
        // The nested settings (http1Settings, requestLimits, socketConfig, and secureSocket apart
        // from nil) are typed here as open maps of anydata. The library declares each of them as a
        // record type of its own, so in this stub the inner fields of a given value are not
        // checked against those records.
        fields.put("http1Settings", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "http1Settings", 274877906945L));
        fields.put("secureSocket", new BField(new BUnionType(new Type[]{new BMapType(PredefinedTypes.TYPE_ANYDATA, false), PredefinedTypes.TYPE_NULL}), "secureSocket", 274877906945L));
        fields.put("httpVersion", new BField(new BFiniteType("", "", new LinkedHashSet<Object>(java.util.Arrays.asList(StringUtils.fromString("1.0"), StringUtils.fromString("1.1"), StringUtils.fromString("2.0"))), 6), "httpVersion", 274877906945L));
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fields.put("server", new BField(new BUnionType(new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_NULL}), "server", 274877906945L));
        fields.put("requestLimits", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "requestLimits", 274877906945L));
        fields.put("gracefulStopTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "gracefulStopTimeout", 274877906945L));
        fields.put("socketConfig", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "socketConfig", 274877906945L));
        fields.put("http2InitialWindowSize", new BField(PredefinedTypes.TYPE_INT, "http2InitialWindowSize", 274877906945L));
        fields.put("minIdleTimeInStaleState", new BField(PredefinedTypes.TYPE_DECIMAL, "minIdleTimeInStaleState", 274877906945L));
        fields.put("timeBetweenStaleEviction", new BField(PredefinedTypes.TYPE_DECIMAL, "timeBetweenStaleEviction", 274877906945L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("host", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$host.v);
        defaults.put("http1Settings", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$http1Settings.v);
        defaults.put("secureSocket", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$secureSocket.v);
        defaults.put("httpVersion", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion.v);
        defaults.put("timeout", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$timeout.v);
        defaults.put("server", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$server.v);
        defaults.put("requestLimits", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits.v);
        defaults.put("gracefulStopTimeout", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$gracefulStopTimeout.v);
        defaults.put("socketConfig", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig.v);
        defaults.put("http2InitialWindowSize", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize.v);
        defaults.put("minIdleTimeInStaleState", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$minIdleTimeInStaleState.v);
        defaults.put("timeBetweenStaleEviction", ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$timeBetweenStaleEviction.v);
        type.setDefaultValues(defaults);
        initialized = true;
        initializing = false;
    }
}
