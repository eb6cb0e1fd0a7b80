/*
 * Lazily builds the read-only VectorStoreQuery record type with fields embedding, filters and
 * topK. get() takes the global type-initialization lock, fills the static type through addFields,
 * leaves it without a rest field type, and schedules loadAnnotations to attach annotations and set
 * initialized. The filters field depends on the read-only MetadataFilters type, whose get() is
 * invoked while this type is still only partly built.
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

public class _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_ {
    private static volatile boolean initialized;
    /**
     * Marks that field construction is under way, so a nested call on the locking thread takes the
     * final branch of get() instead of re-entering construction.
     */
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("(ballerina/ai:1:VectorStoreQuery & readonly)", "(ballerina/ai:1:VectorStoreQuery & readonly)", AiModule.aiModule, 33, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * The outer initialized check is lock-free; the repeated check inside the lock decides whether
     * this thread actually builds the fields.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    // Setting no rest field type keeps the record limited to the three fields
                    // added above.
                    type.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.loadAnnotations());
                }
            } finally {
                // The finally block releases the lock on both normal and exceptional exit.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // embedding and filters share one field flag value, and topK has another.
        fields.put("embedding", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{Embedding.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyEmbeddingUnion.get(), 6, true), "embedding", 274877911073L));
        // filters is an intersection of MetadataFilters with readonly, and its effective type is
        // the read-only MetadataFilters record, initialized on demand here.
        fields.put("filters", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.MetadataFilters.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get(), 6, true), "filters", 274877911073L));
        // topK, an int, is stored directly with no intersection.
        fields.put("topK", new BField(PredefinedTypes.TYPE_INT, "topK", 274877906977L));
    }

    private _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_() {
    }
}
