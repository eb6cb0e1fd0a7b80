/*
 * Defines the runtime record type FileId, a closed record with a single string field, fileId. It
 * follows the same two-step lifecycle as its sibling record classes: an empty type at class load,
 * then fields set by get() under the global type lock.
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

public class FileId {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Created in the static block with no fields. get() fills this same object in place, so any
     * reference handed out early sees the fields once they are built.
     */
    public static final BRecordType recordType;

    private FileId() {}

    static {
        recordType = new BRecordType(
            "FileId",
            "FileId",
            AiModule.aiModule,
            1L,
            true,
            6
        );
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
        // This lets a same-thread call made during the build return the partial type instead of
        // repeating it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordType = FileId.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // With no rest type, a FileId value carries only fileId.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(FileId::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("fileId", new BField(
            PredefinedTypes.TYPE_STRING, 
            "fileId", 
            274877907201L
        ));
    }
}
