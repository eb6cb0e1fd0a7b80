/*
 * Builds the runtime record type for StreamableHttpClientTransportConfig on the first call to
 * get(), then hands every caller the same BRecordType instance. Under the global type-initialising
 * lock, get() fills in twenty field descriptors and nineteen default-value holders, leaves the
 * rest field type unset, and passes loadAnnotations to TypeInitializer. Only loadAnnotations sets
 * loaded, so the lock-free fast path opens only after annotations have been processed. The loaded
 * and initializing flags are shared static state that get() reads outside the lock, which is why
 * both are volatile.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpAuthConfigUnion;
import ballerina.ai.constants.union_types.CookieConfigOrNullUnion;
import ballerina.ai.constants.union_types.RetryConfigOrNullUnion;
import ballerina.ai.constants.union_types.PoolConfigOrNullUnion;
import ballerina.ai.constants.union_types.ProxyConfigOrNullUnion;
import ballerina.ai.constants.union_types.HttpVersion;
import ballerina.ai.constants.union_types.FollowRedirectsOrNullUnion;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;
import ballerina.ai.constants.union_types.CircuitBreakerConfigOrNull;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigCacheDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigCircuitBreakerDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigCompressionDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigCookieConfigDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigFollowRedirectsDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigForwardedDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigHttp1SettingsDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigHttp2SettingsDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigHttpVersionDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigLaxDataBindingDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigPoolConfigDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigProxyDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigResponseLimitsDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigRetryConfigDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigSecureSocketDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigSocketConfigDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigTimeoutDefault;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigValidationDefault;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.identifiers.global_vars.StreamableHttpClientTransportConfigAuthDefault;
import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class StreamableHttpClientTransportConfig {

    /**
     * Set true only by loadAnnotations. Once it is true, get() returns the shared type without
     * touching the lock.
     */
    private static volatile boolean loaded = false;
    /**
     * True from the start of field building until loadAnnotations finishes. get() reads it
     * together with lock ownership to tell a same-thread re-entry apart from a call by another
     * thread.
     */
    private static volatile boolean initializing = false;

    /**
     * Created eagerly and never replaced, so a caller that gets it mid-construction holds the same
     * object that is filled in later.
     */
    public static final BRecordType recordType = new BRecordType("StreamableHttpClientTransportConfig", "StreamableHttpClientTransportConfig", AiModule.aiModule, 1L, true, 0);

    /**
     * The constructor is private, so the class is never instantiated and all access goes through
     * its static members.
     */
    private StreamableHttpClientTransportConfig() {

    }

    /**
     * Runs last in the build sequence. Annotations are applied before the volatile write to
     * loaded, so any thread that sees loaded as true also sees the processed annotations;
     * initializing is cleared only afterwards.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations (AnnotationData.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    /**
     * Returns the shared record type and builds it under the lock on first use. A re-entrant call
     * from the building thread returns the partly built object at once.
     */
    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // re-entrant call while this thread is still initializing the type
            return recordType;
        } else {
            // A first caller, or any thread other than the builder, blocks here. loaded is checked
            // again under the lock because another thread may have finished the build while this
            // one waited.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    // Set before addFields because a field type's get() can lead back to this
                    // method on the same thread. The re-entrant branch then returns the half-built
                    // type instead of starting the build again from inside its own construction.
                    initializing = true;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    recordType.setFields(fields);
                    LinkedHashMap defaultValues = new LinkedHashMap();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    // A null rest field type gives the record no rest fields, unlike StringSchema,
                    // which uses anydata.
                    recordType.restFieldType = null;
                    // loadAnnotations is handed to TypeInitializer rather than called here. When
                    // it runs, it sets loaded and clears initializing.
                    TypeInitializer.loadTypeAnnotations(
                        ballerina.ai._1.types.record_types.StreamableHttpClientTransportConfig::loadAnnotations);
                }
            } finally {
                // Released in finally so an exception from a field type's get() cannot leave the
                // global lock held. loaded then stays false, and the next call on any thread goes
                // through the lock and builds again.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return recordType;
        }

    }

    /**
     * Pairs each field name with its type, taken from the type's own get() for nested records and
     * unions or from PredefinedTypes for plain values. The LinkedHashMap keeps this insertion
     * order.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("httpVersion", new BField(HttpVersion.get(), "httpVersion", 274877906945L));

        fields.put("http1Settings", new BField(ClientHttp1Settings.get(), "http1Settings", 274877906945L));

        fields.put("http2Settings", new BField(ClientHttp2Settings.get(), "http2Settings", 274877906945L));

        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));

        fields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));

        fields.put("followRedirects", new BField(FollowRedirectsOrNullUnion.get(), "followRedirects", 274877906945L));

        fields.put("poolConfig", new BField(PoolConfigOrNullUnion.get(), "poolConfig", 274877906945L));

        fields.put("cache", new BField(CacheConfig.get(), "cache", 274877906945L));

        fields.put("compression", new BField(Compression.get(), "compression", 274877906945L));

        fields.put("circuitBreaker", new BField(CircuitBreakerConfigOrNull.get(), "circuitBreaker", 274877906945L));

        fields.put("retryConfig", new BField(RetryConfigOrNullUnion.get(), "retryConfig", 274877906945L));

        fields.put("cookieConfig", new BField(CookieConfigOrNullUnion.get(), "cookieConfig", 274877906945L));

        fields.put("auth", new BField(HttpAuthConfigUnion.get(), "auth", 274877906945L));

        fields.put("responseLimits", new BField(ResponseLimitConfigs.get(), "responseLimits", 274877906945L));

        fields.put("proxy", new BField(ProxyConfigOrNullUnion.get(), "proxy", 274877906945L));

        fields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));

        fields.put("socketConfig", new BField(ClientSocketConfig.get(), "socketConfig", 274877906945L));

        fields.put("laxDataBinding", new BField(PredefinedTypes.TYPE_BOOLEAN, "laxDataBinding", 274877906945L));

        fields.put("secureSocket", new BField(ClientSecureSocketOrNull.get(), "secureSocket", 274877906945L));

        // sessionId is the only field with no entry in addDefaultValues, and its flag value
        // differs from the one shared by the nineteen fields above.
        fields.put("sessionId", new BField(PredefinedTypes.TYPE_STRING, "sessionId", 274877911041L));


    }

    /**
     * Maps every field except sessionId to a default holder, nineteen entries in all, in an order
     * that differs from addFields. Some holders are read through function and others through
     * functionValue, and each line uses the member as it stands.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("responseLimits", StreamableHttpClientTransportConfigResponseLimitsDefault.functionValue);

        defaultValues.put("cookieConfig", StreamableHttpClientTransportConfigCookieConfigDefault.function);

        defaultValues.put("cache", StreamableHttpClientTransportConfigCacheDefault.function);

        defaultValues.put("auth", StreamableHttpClientTransportConfigAuthDefault.function);

        defaultValues.put("retryConfig", StreamableHttpClientTransportConfigRetryConfigDefault.functionValue);

        defaultValues.put("poolConfig", StreamableHttpClientTransportConfigPoolConfigDefault.functionValue);

        defaultValues.put("forwarded", StreamableHttpClientTransportConfigForwardedDefault.function);

        defaultValues.put("timeout", StreamableHttpClientTransportConfigTimeoutDefault.functionValue);

        defaultValues.put("laxDataBinding", StreamableHttpClientTransportConfigLaxDataBindingDefault.functionValue);

        defaultValues.put("socketConfig", StreamableHttpClientTransportConfigSocketConfigDefault.functionValue);

        defaultValues.put("proxy", StreamableHttpClientTransportConfigProxyDefault.functionValue);

        defaultValues.put("httpVersion", StreamableHttpClientTransportConfigHttpVersionDefault.functionValue);

        defaultValues.put("followRedirects", StreamableHttpClientTransportConfigFollowRedirectsDefault.function);

        defaultValues.put("secureSocket", StreamableHttpClientTransportConfigSecureSocketDefault.functionValue);

        defaultValues.put("circuitBreaker", StreamableHttpClientTransportConfigCircuitBreakerDefault.functionValue);

        defaultValues.put("http2Settings", StreamableHttpClientTransportConfigHttp2SettingsDefault.functionValue);

        defaultValues.put("compression", StreamableHttpClientTransportConfigCompressionDefault.function);

        defaultValues.put("validation", StreamableHttpClientTransportConfigValidationDefault.functionValue);

        defaultValues.put("http1Settings", StreamableHttpClientTransportConfigHttp1SettingsDefault.functionValue);


    }

}
