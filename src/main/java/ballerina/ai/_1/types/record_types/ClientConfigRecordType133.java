/*
 * Builds, once, the runtime record type for a closed client configuration record with twenty
 * fields, whose types come from the HTTP and AI module type classes. The BRecordType object exists
 * as soon as the class loads, but its field map is filled only on the first get call, under the
 * runtime's global type-initialization lock. Two volatile flags coordinate this. initializing lets
 * a re-entry on the same thread during field building receive the half-built type, and
 * annotationsLoaded, set by the annotation callback, turns later calls into a plain read.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CookieConfigOrNullUnion;
import ballerina.ai.constants.union_types.RetryConfigOrNullUnion;
import ballerina.ai.constants.union_types.PoolConfigOrNullUnion;
import ballerina.ai.constants.union_types.ProxyConfigOrNullUnion;
import ballerina.ai.constants.union_types.HttpVersion;
import ballerina.ai.constants.union_types.FollowRedirectsOrNullUnion;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;
import ballerina.ai.constants.union_types.CircuitBreakerConfigOrNull;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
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

public class ClientConfigRecordType133 {


    /**
     * Set only in loadAnnotations; once true, get returns the finished type without touching the
     * lock, and volatile makes the write visible to threads that never lock.
     */
    private static volatile boolean annotationsLoaded;
    /**
     * True from the start of field building until loadAnnotations runs, and it is consulted only
     * together with the current thread holding the global lock.
     */
    private static volatile boolean initializing;

    /**
     * Created eagerly from the full descriptor, so the same instance can be handed out while its
     * fields are still being built; the {| |} form is a closed record, matching the null rest
     * field type set in get.
     */
    public static final BRecordType recordType = new BRecordType("record {| never auth?; ballerina/http:2.14.9:HttpVersion httpVersion; ballerina/http:2.14.9:ClientHttp1Settings http1Settings; ballerina/http:2.14.9:ClientHttp2Settings http2Settings; decimal timeout; string forwarded; ballerina/http:2.14.9:FollowRedirects? followRedirects; ballerina/http:2.14.9:PoolConfiguration? poolConfig; ballerina/http:2.14.9:CacheConfig cache; ballerina/http:2.14.9:Compression compression; ballerina/http:2.14.9:CircuitBreakerConfig? circuitBreaker; ballerina/http:2.14.9:RetryConfig? retryConfig; ballerina/http:2.14.9:CookieConfig? cookieConfig; ballerina/http:2.14.9:ResponseLimitConfigs responseLimits; ballerina/http:2.14.9:ProxyConfig? proxy; boolean validation; ballerina/http:2.14.9:ClientSocketConfig socketConfig; boolean laxDataBinding; ballerina/http:2.14.9:ClientSecureSocket? secureSocket; string sessionId?; |}", 
        "$anonType$_133", 
        AiModule.aiModule,
        
        2049L, 
        
        true,
        0
    );

    private ClientConfigRecordType133() {
    }

    /**
     * Registered as the callback only after the fields are set; it applies the module's annotation
     * data to this type and then marks it finished.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (annotationsLoaded) {
            return recordType;
        }
        // If a field type's get call leads back here on the same thread while addFields runs, this
        // returns the partly built type instead of building it again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the work while
            // this one waited.
            if (!annotationsLoaded) {
                // Raised before addFields so the re-entry check above can fire during field
                // building.
                initializing = true;

                // Insertion order is kept, so the fields appear in the descriptor's order.
                LinkedHashMap recordFields = new LinkedHashMap<>();
                addFields(recordFields);
                recordType.setFields(recordFields);
        
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ClientConfigRecordType133::loadAnnotations);
            }
        } finally {
            // Released in finally so a failing field type lookup does not leave the global lock
            // held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Adds one BField per descriptor entry, twenty in all, each keyed by its own name and typed by
     * the matching type class or predefined type.
     */
    private static void addFields(
        LinkedHashMap recordFields
    ) {
        // auth is never-typed, so it can hold no value; it and sessionId, the two fields marked ?
        // in the descriptor, carry flag values unlike the other eighteen.
        recordFields.put("auth", new BField(PredefinedTypes.TYPE_NEVER, "auth", 4096L));
        recordFields.put("httpVersion", new BField(HttpVersion.get(), "httpVersion", 274877906945L));
        recordFields.put("http1Settings", new BField(ClientHttp1Settings.get(), "http1Settings", 274877906945L));
        recordFields.put("http2Settings", new BField(ClientHttp2Settings.get(), "http2Settings", 274877906945L));
        recordFields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        recordFields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));
        // Descriptor fields written as T? use the matching OrNull union class rather than the
        // plain config type.
        recordFields.put("followRedirects", new BField(FollowRedirectsOrNullUnion.get(), "followRedirects", 274877906945L));
        recordFields.put("poolConfig", new BField(PoolConfigOrNullUnion.get(), "poolConfig", 274877906945L));
        recordFields.put("cache", new BField(CacheConfig.get(), "cache", 274877906945L));
        recordFields.put("compression", new BField(Compression.get(), "compression", 274877906945L));
        recordFields.put("circuitBreaker", new BField(CircuitBreakerConfigOrNull.get(), "circuitBreaker", 274877906945L));
        recordFields.put("retryConfig", new BField(RetryConfigOrNullUnion.get(), "retryConfig", 274877906945L));
        recordFields.put("cookieConfig", new BField(CookieConfigOrNullUnion.get(), "cookieConfig", 274877906945L));
        recordFields.put("responseLimits", new BField(ResponseLimitConfigs.get(), "responseLimits", 274877906945L));
        recordFields.put("proxy", new BField(ProxyConfigOrNullUnion.get(), "proxy", 274877906945L));
        recordFields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));
        recordFields.put("socketConfig", new BField(ClientSocketConfig.get(), "socketConfig", 274877906945L));
        recordFields.put("laxDataBinding", new BField(PredefinedTypes.TYPE_BOOLEAN, "laxDataBinding", 274877906945L));
        recordFields.put("secureSocket", new BField(ClientSecureSocketOrNull.get(), "secureSocket", 274877906945L));
        recordFields.put("sessionId", new BField(PredefinedTypes.TYPE_STRING, "sessionId", 274877911041L));
    }
}
