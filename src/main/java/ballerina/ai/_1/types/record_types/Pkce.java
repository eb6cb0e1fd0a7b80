/*
 * Lazily builds the runtime record type for Pkce, with two string fields, verifier and challenge,
 * and no rest field type. The first get() fills the type under the global type-initializing lock.
 * It then queues loadAnnotations(), which applies annotation data and sets loaded so later calls
 * return at once.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Pkce {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType pkceType;

    private Pkce() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, pkceType);
        loaded = true;
        loading = false;
    }

    static {
        // The object is created with no fields so the final field is set at class load. get()
        // later fills this same object rather than replacing it.
        pkceType = new BRecordType("Pkce", "Pkce", AiModule.aiModule, 0L, true, 6);
    }

    public static BRecordType get() {
        if (loaded) {
            return pkceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return pkceType;
        }
        // The lock is released in finally, so an exception while building still frees it. In that
        // case loaded stays false and a later get() runs the build again.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = Pkce.pkceType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // With no rest field type, only verifier and challenge are described.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(Pkce::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return pkceType;
    }

    private static void addFields(LinkedHashMap fields) {
        // Both fields carry the same flag value.
        fields.put("verifier", new BField(PredefinedTypes.TYPE_STRING, "verifier", 274877907201L));
        fields.put("challenge", new BField(PredefinedTypes.TYPE_STRING, "challenge", 274877907201L));
    }
}
