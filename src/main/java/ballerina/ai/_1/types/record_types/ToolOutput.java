/*
 * Builds the runtime record type for ToolOutput lazily. It has one value field typed by
 * AnydataOrErrorTypeUnion, with no defaults, no rest field type and no readonly form. The first
 * get() call fills the shared recordType while holding the runtime's global type-initializing
 * lock. Every later call returns that same instance once the annotation callback has set loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolOutput {

    /**
     * Set true only by loadAnnotations, which makes later get() calls skip the lock.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolOutput", "ToolOutput", AiModule.aiModule, 1l, true, 0);

    private ToolOutput() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // If the build calls back into get() on the same thread, the half-built type is
            // returned instead of starting over.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking so that two threads never both fill the fields.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // The type counts as loaded only after the runtime runs this callback.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The union is resolved inside the locked build, so its initialization happens as part of
        // this one.
        fields.put("value", new BField(AnydataOrErrorTypeUnion.get(), "value", 274877907201L));
    }

}
