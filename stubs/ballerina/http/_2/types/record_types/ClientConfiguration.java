// Stand-in for the HTTP library module's ClientConfiguration record type (no registry serves the library modules).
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
 * The record type of the client configuration. Fields without a given value take the module's defaults (see the
 * default-value functions in identifiers.global_vars); other fields are allowed as anydata.
 */
public class ClientConfiguration {
    private static final BRecordType type = new BRecordType("ClientConfiguration", "ClientConfiguration", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ClientConfiguration() {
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
        fields.put("httpVersion", new BField(new BFiniteType("", "", new LinkedHashSet<Object>(java.util.Arrays.asList(StringUtils.fromString("1.0"), StringUtils.fromString("1.1"), StringUtils.fromString("2.0"))), 6), "httpVersion", 274877906945L));
        fields.put("http1Settings", new BField(ballerina.http._2.constants.type_ref_types.ClientHttp1Settings.get(), "http1Settings", 274877906945L));
        fields.put("http2Settings", new BField(ballerina.http._2.constants.type_ref_types.ClientHttp2Settings.get(), "http2Settings", 274877906945L));
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));
        fields.put("followRedirects", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.FollowRedirects.get(), PredefinedTypes.TYPE_NULL}), "followRedirects", 274877906945L));
        fields.put("poolConfig", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.PoolConfiguration.get(), PredefinedTypes.TYPE_NULL}), "poolConfig", 274877906945L));
        fields.put("cache", new BField(ballerina.http._2.constants.type_ref_types.CacheConfig.get(), "cache", 274877906945L));
        fields.put("compression", new BField(ballerina.http._2.constants.type_ref_types.Compression.get(), "compression", 274877906945L));
        fields.put("auth", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.ClientAuthConfig.get(), PredefinedTypes.TYPE_NULL}), "auth", 274877906945L));
        fields.put("circuitBreaker", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.CircuitBreakerConfig.get(), PredefinedTypes.TYPE_NULL}), "circuitBreaker", 274877906945L));
        fields.put("retryConfig", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.RetryConfig.get(), PredefinedTypes.TYPE_NULL}), "retryConfig", 274877906945L));
        fields.put("cookieConfig", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.CookieConfig.get(), PredefinedTypes.TYPE_NULL}), "cookieConfig", 274877906945L));
        fields.put("responseLimits", new BField(ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs.get(), "responseLimits", 274877906945L));
        fields.put("proxy", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.ProxyConfig.get(), PredefinedTypes.TYPE_NULL}), "proxy", 274877906945L));
        fields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));
        fields.put("socketConfig", new BField(ballerina.http._2.constants.type_ref_types.ClientSocketConfig.get(), "socketConfig", 274877906945L));
        fields.put("laxDataBinding", new BField(PredefinedTypes.TYPE_BOOLEAN, "laxDataBinding", 274877906945L));
        fields.put("secureSocket", new BField(new BUnionType(new Type[]{ballerina.http._2.constants.type_ref_types.ClientSecureSocket.get(), PredefinedTypes.TYPE_NULL}), "secureSocket", 274877906945L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("httpVersion", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$httpVersion.v);
        defaults.put("http1Settings", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$http1Settings.v);
        defaults.put("http2Settings", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$http2Settings.v);
        defaults.put("timeout", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$timeout.v);
        defaults.put("forwarded", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$forwarded.v);
        defaults.put("followRedirects", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$followRedirects.v);
        defaults.put("poolConfig", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$poolConfig.v);
        defaults.put("cache", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$cache.v);
        defaults.put("compression", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$compression.v);
        defaults.put("auth", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$auth.v);
        defaults.put("circuitBreaker", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$circuitBreaker.v);
        defaults.put("retryConfig", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$retryConfig.v);
        defaults.put("cookieConfig", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$cookieConfig.v);
        defaults.put("responseLimits", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$responseLimits.v);
        defaults.put("proxy", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$proxy.v);
        defaults.put("validation", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$validation.v);
        defaults.put("socketConfig", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$socketConfig.v);
        defaults.put("laxDataBinding", ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$laxDataBinding.v);
        defaults.put("secureSocket", ballerina.http._2.identifiers.global_vars.$ClientConfiguration_$r$ClientConfiguration$r$secureSocket.v);
        type.setDefaultValues(defaults);
        initialized = true;
        initializing = false;
    }
}
