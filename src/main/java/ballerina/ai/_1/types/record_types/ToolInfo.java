/*
 * Builds the runtime record type for ToolInfo lazily. It has two string fields and a scopes field
 * typed by StringOrArrayUnion, with no defaults, no rest field type and no readonly form. get()
 * checks loaded first and otherwise builds under the runtime's global type-initializing lock. The
 * loading flag combined with lock ownership lets same-thread re-entry return the type while it is
 * still being filled.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolInfo {

    /**
     * Flips to true in loadAnnotations; until then callers take the locked path.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolInfo", "ToolInfo", AiModule.aiModule, 0l, true, 6);

    private ToolInfo() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Returned mid-build only to the thread that holds the lock and is doing the build.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The repeated check under the lock keeps the shared recordType from being filled
            // twice.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // Annotations, and with them the loaded flag, wait on this runtime callback.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        // scopes resolves StringOrArrayUnion during the build and carries a different flag value
        // from name and description.
        fields.put("scopes", new BField(StringOrArrayUnion.get(), "scopes", 274877911041L));
    }
}
