/*
 * Defines the runtime record type for an in-memory vector entry, holding a string id, an embedding
 * and a chunk. The type object is allocated empty when the class loads. The first call to get()
 * fills in its fields under the runtime's global type-initialization lock, then passes
 * loadAnnotations to TypeInitializer, and only that callback marks the type complete. recordType
 * is public, but it has no fields until get() has run.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class InMemoryVectorEntry {
    private InMemoryVectorEntry(){}

    /**
     * Set only by loadAnnotations, and volatile so that the unlocked check at the top of get()
     * sees it once the type is complete.
     */
    private static volatile boolean annotationsLoaded;

    private static volatile boolean initializing;

    /**
     * Annotations are processed before annotationsLoaded is set, so a thread taking the unlocked
     * fast path in get() never receives a type whose annotations are still being applied.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static final BRecordType recordType;

    static {
        recordType = new BRecordType(
                "InMemoryVectorEntry",
                "InMemoryVectorEntry",
                AiModule.aiModule,
                0L,
                true,
                6);
    }

    public static BRecordType get() {
        if (annotationsLoaded) {
            return recordType;
        }

        // A re-entrant call while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            // Set before the field types are resolved, because Embedding.get() or Chunk.get() may
            // lead back into this get() on the same thread. That call then returns the partly
            // built type instead of starting the build again.
            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);

            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(InMemoryVectorEntry::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("id", new BField(
                PredefinedTypes.TYPE_STRING,
                "id",
                274877907233L));
        fields.put("embedding", new BField(
                Embedding.get(),
                "embedding",
                274877907201L));
        fields.put("chunk", new BField(
                ballerina.ai._1.constants.type_ref_types.Chunk.get(),
                "chunk",
                274877907201L));
    }
}
