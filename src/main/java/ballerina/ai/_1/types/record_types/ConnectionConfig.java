/*
 * Builds and caches the Ballerina record type ConnectionConfig of the ai module, whose field types
 * come mostly from the http module's client setting types. The BRecordType object exists from
 * class load, but get() fills in its fields, default values and rest field lazily, under the
 * runtime's global type-initializing lock. Field types come from the get() methods of other type
 * classes, so building this record can initialize many other types first. The two volatile flags
 * track progress: initializing is set while the fields are built, and initialized turns true only
 * once loadAnnotations has processed the annotation data.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpVersion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigCache;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigCompression;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigForwarded;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigHttp1Settings;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigHttp2Settings;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigHttpVersion;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigResponseLimits;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigTimeout;
import ballerina.ai._1.identifiers.global_vars.ConnectionConfigValidation;
import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.CircuitBreakerConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSecureSocket;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.PoolConfiguration;
import ballerina.http._2.constants.type_ref_types.ProxyConfig;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ConnectionConfig {

    /**
     * Set only in loadAnnotations and read without the lock on the fast path of get(); it is
     * volatile so other threads see the finished type.
     */
    private static volatile boolean initialized;
    /**
     * True from the start of the build inside get() until loadAnnotations clears it, so a nested
     * call on the same thread can return the partly built type.
     */
    private static volatile boolean initializing;

    /**
     * Created once at class load and only filled in afterwards, so a caller that reaches it during
     * the build gets the same object that is later completed.
     */
    public static final BRecordType recordType = new BRecordType("ConnectionConfig", "ConnectionConfig", AiModule.aiModule, 1L, true, 6);

    private ConnectionConfig() {
    }

    /**
     * Handed to TypeInitializer.loadTypeAnnotations at the end of the build. Because initialized
     * is set only here, get() keeps taking the locked path until the annotations have been
     * processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A field type's get() may lead back here while this thread is still building. The lock is
        // re-entrant and initialized is still false, so without this return the build would start
        // over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This is the second check of a double-checked pattern: a thread that waited on the
            // lock finds initialized already true and goes straight to the return.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                // With no rest field type, the record has no type for fields beyond the fourteen
                // listed in addFields.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ConnectionConfig::loadAnnotations);
            }
        } finally {
            // The lock is released in finally, so an exception while building the fields does not
            // leave the global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Adds fourteen fields in declaration order. Two flag values occur: poolConfig,
     * circuitBreaker, retryConfig, secureSocket and proxy carry 274877911041L, and the other nine
     * carry 274877906945L. Those nine are exactly the fields that receive defaults in
     * addDefaultValues.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("httpVersion", new BField(HttpVersion.get(), "httpVersion", 274877906945L));
        fields.put("http1Settings", new BField(ClientHttp1Settings.get(), "http1Settings", 274877906945L));
        fields.put("http2Settings", new BField(ClientHttp2Settings.get(), "http2Settings", 274877906945L));
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));
        fields.put("poolConfig", new BField(PoolConfiguration.get(), "poolConfig", 274877911041L));
        fields.put("cache", new BField(CacheConfig.get(), "cache", 274877906945L));
        fields.put("compression", new BField(Compression.get(), "compression", 274877906945L));
        fields.put("circuitBreaker", new BField(CircuitBreakerConfig.get(), "circuitBreaker", 274877911041L));
        fields.put("retryConfig", new BField(ballerina.http._2.constants.type_ref_types.RetryConfig.get(), "retryConfig", 274877911041L));
        fields.put("responseLimits", new BField(ResponseLimitConfigs.get(), "responseLimits", 274877906945L));
        fields.put("secureSocket", new BField(ClientSecureSocket.get(), "secureSocket", 274877911041L));
        fields.put("proxy", new BField(ProxyConfig.get(), "proxy", 274877911041L));
        fields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));
    }

    /**
     * Each default is a value read from its own global holder class and stored under the same
     * field name used in addFields. The order of insertion differs from addFields, and fields with
     * no entry here, such as proxy, get no default.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("responseLimits", ConnectionConfigResponseLimits.value);
        defaultValues.put("cache", ConnectionConfigCache.value);
        defaultValues.put("httpVersion", ConnectionConfigHttpVersion.value);
        defaultValues.put("http2Settings", ConnectionConfigHttp2Settings.value);
        defaultValues.put("compression", ConnectionConfigCompression.value);
        defaultValues.put("validation", ConnectionConfigValidation.value);
        defaultValues.put("forwarded", ConnectionConfigForwarded.value);
        defaultValues.put("timeout", ConnectionConfigTimeout.value);
        defaultValues.put("http1Settings", ConnectionConfigHttp1Settings.value);
    }
}
