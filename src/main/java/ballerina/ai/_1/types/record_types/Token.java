/*
 * Builds the runtime record type for Token lazily: five string or int fields, no default values,
 * and extra keys allowed as anydata rest fields. get() uses the same double-checked pattern as the
 * other record types here. Readers skip the lock once loaded is set, and the first builder fills
 * recordType while holding the runtime's global type-initializing lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Token {

    /**
     * Becomes true only when loadAnnotations runs, after which get() no longer locks.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("Token", "Token", AiModule.aiModule, 0l, false, 6);

    private Token() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Lets a same-thread call made during the build return the partly built type rather
            // than starting the build again.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock so that only one build fills the shared recordType.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // Any key beyond the declared fields is accepted as a rest field and must hold an
                // anydata value; every other record type here sets this to null.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * The LinkedHashMap keeps insertion order, so the record reports its fields in this order.
     * scope and refresh_token carry a different flag value from the other three.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("access_token", new BField(PredefinedTypes.TYPE_STRING, "access_token", 274877907201L));
        fields.put("expires_in", new BField(PredefinedTypes.TYPE_INT, "expires_in", 274877907201L));
        fields.put("scope", new BField(PredefinedTypes.TYPE_STRING, "scope", 274877911041L));
        fields.put("refresh_token", new BField(PredefinedTypes.TYPE_STRING, "refresh_token", 274877911041L));
        fields.put("token_type", new BField(PredefinedTypes.TYPE_STRING, "token_type", 274877907201L));
    }
}
