/*
 * Builds the runtime record type for a readonly http ClientSecureSocket on the first get() call,
 * under TypeInitializer's global lock. Its eleven fields are kept in insertion order by the
 * LinkedHashMap. The protocol and certValidation fields call the get() methods of the two readonly
 * anonymous records. Because the same thread already holds the lock, those records are built
 * nested inside this build. loadAnnotations, run through TypeInitializer.loadTypeAnnotations,
 * processes the annotations and sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.KeyStoreOrCertKeyReadonlyType;
import ballerina.ai.constants.union_types.TrustStoreReadonlyOrStringType;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Readonly http ClientSecureSocket record type: the TLS settings of a client, every field
 * optional.
 */
public class _ballerina_0047http_00582_0058ClientSecureSocket___readonly_ {

    /**
     * Becomes true only when loadAnnotations runs. Until then, get() keeps using the locked path.
     */
    private static volatile boolean initialized = false;
    /**
     * Signals a build in progress to reentrant calls from the building thread.
     */
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("(ballerina/http:2:ClientSecureSocket & readonly)", "(ballerina/http:2:ClientSecureSocket & readonly)", AiModule.aiModule, 33L, true, 6);

    private _ballerina_0047http_00582_0058ClientSecureSocket___readonly_() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // The thread already building the type gets the partial record rather than recursing. A
        // call from another thread falls through and waits on the lock.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                // Raised before addFields, which calls several other get() methods, so any path
                // leading back here returns early.
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                // Only this callback marks the type initialized. Later calls made before it runs
                // lock and check again.
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(_ballerina_0047http_00582_0058ClientSecureSocket___readonly_::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // All eleven fields share one flag value.
        fields.put("enable", new BField(PredefinedTypes.TYPE_BOOLEAN, "enable", 274877911073L));
        // cert and key use union types resolved from their get() methods at build time.
        fields.put("cert", new BField(TrustStoreReadonlyOrStringType.get(), "cert", 274877911073L));
        fields.put("key", new BField(KeyStoreOrCertKeyReadonlyType.get(), "key", 274877911073L));
        // This call builds the readonly protocol record if it is not built yet. That nested get()
        // takes the global lock again, which this thread already holds.
        fields.put("protocol", new BField(_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_.get(), "protocol", 274877911073L));
        // certValidation is resolved the same way, building the readonly certValidation record
        // during this build.
        fields.put("certValidation", new BField(_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_.get(), "certValidation", 274877911073L));
        // ciphers uses the same readonly string array type as the versions field of the protocol
        // record.
        fields.put("ciphers", new BField(ReadonlyStringArray.arrayType, "ciphers", 274877911073L));
        fields.put("verifyHostName", new BField(PredefinedTypes.TYPE_BOOLEAN, "verifyHostName", 274877911073L));
        fields.put("shareSession", new BField(PredefinedTypes.TYPE_BOOLEAN, "shareSession", 274877911073L));
        // handshakeTimeout and sessionTimeout are decimals. The other scalar fields are booleans
        // or a string.
        fields.put("handshakeTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "handshakeTimeout", 274877911073L));
        fields.put("sessionTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "sessionTimeout", 274877911073L));
        fields.put("serverName", new BField(PredefinedTypes.TYPE_STRING, "serverName", 274877911073L));
    }
}
