/*
 * Lazily creates the read-only VectorMatch record type, holding similarityScore, id, embedding and
 * chunk, with the once-only, lock-guarded initialization used across these record classes. The
 * static type object exists from class load. get() populates its fields, sets no rest field type
 * and registers loadAnnotations, which marks the type initialized. Building the fields fetches the
 * Embedding, readonly embedding union and read-only Chunk types, and each fetch may start that
 * type's own initializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai.constants.union_types.ReadonlyEmbeddingUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058VectorMatch___readonly_ {
    private static volatile boolean initialized;
    /**
     * Guards only against re-entry on the same thread; other threads still wait on the lock rather
     * than receiving a half-built type because of this flag.
     */
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("(ballerina/ai:1:VectorMatch & readonly)", "(ballerina/ai:1:VectorMatch & readonly)", AiModule.aiModule, 33, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = _ballerina_0047ai_00581_0058VectorMatch___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    type.restFieldType = null;
                    // initialized is set inside the registered callback, not here, so get() keeps
                    // taking the locked path until that callback has run.
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047ai_00581_0058VectorMatch___readonly_.loadAnnotations());
                }
            } finally {
                // Released in finally so that a failure while building fields does not block later
                // type initialization.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // similarityScore is a plain float, inserted first so the LinkedHashMap keeps it at the
        // front of the field order.
        fields.put("similarityScore", new BField(PredefinedTypes.TYPE_FLOAT, "similarityScore", 274877907233L));
        // id has a different flag value from the other three fields of this record.
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911073L));
        fields.put("embedding", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{Embedding.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyEmbeddingUnion.get(), 6, true), "embedding", 274877907233L));
        // The read-only Chunk type's get() runs here; if it is itself mid-initialization on this
        // thread, it returns its partial instance.
        fields.put("chunk", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.Chunk.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Chunk___readonly_.get(), 6, true), "chunk", 274877907233L));
    }

    private _ballerina_0047ai_00581_0058VectorMatch___readonly_() {
    }
}
