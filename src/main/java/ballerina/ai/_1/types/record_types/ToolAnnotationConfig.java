/*
 * Builds the runtime record type for ToolAnnotationConfig lazily. It has four fields that share a
 * single flag value, with no defaults, no rest field type and no readonly intersection. Its fields
 * share names with Tool and ToolConfig and reuse the shared ImmutableAuthConfigUnion for auth, but
 * parameters is typed by ObjectInputSchemaOrNullUnion. get() follows the same lock protocol as the
 * other record types here.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ObjectInputSchemaOrNullUnion;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolAnnotationConfig {

    /**
     * Set true only by loadAnnotations, which makes later get() calls lock-free.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolAnnotationConfig", "ToolAnnotationConfig", AiModule.aiModule, 1l, true, 6);

    private ToolAnnotationConfig() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A same-thread call during the build returns the partly built type instead of
            // re-entering the build.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock so a waiting thread does not rebuild a type another thread
            // has finished.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // Annotation processing is deferred to the runtime callback, and loaded waits for
                // it.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        // The union is resolved here while the lock is held. Unlike ToolConfig's parameters, this
        // field has no default.
        fields.put("parameters", new BField(ObjectInputSchemaOrNullUnion.get(), "parameters", 274877911041L));
        fields.put("auth", new BField(ImmutableAuthConfigUnion.get(), "auth", 274877911041L));
    }
}
