/*
 * Lazily builds and returns the runtime record type for a query match, which pairs a chunk with a
 * float similarity score. The type object exists from class load, but its fields are filled only
 * on the first get(), under the runtime's global type-initialization lock. Annotations are then
 * processed through loadAnnotations, the only place that marks the type initialized.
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

public class QueryMatch {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * The true boolean argument pairs with the null rest field type set in get(), so the record
     * takes no fields beyond chunk and similarityScore.
     */
    public static final BRecordType type = new BRecordType("QueryMatch", "QueryMatch", AiModule.aiModule, 1L, true, 6);

    private QueryMatch() {
    }

    /**
     * Runs as the callback handed to TypeInitializer.loadTypeAnnotations. Clearing initializing
     * here closes the window in which a same-thread re-entry gets the half-built type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from this same thread while fields are being built, for example
        // through Chunk.get(), skips the lock and returns the partial type. This breaks recursive
        // type references instead of rebuilding them.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Second check under the lock, so that a thread that waited while another finished
                // initialization does not rebuild the fields.
                if (!initialized) {
                    initializing = true;
                    BRecordType type = QueryMatch.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    type.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(QueryMatch::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("chunk", new BField(ballerina.ai._1.constants.type_ref_types.Chunk.get(), "chunk", 274877907201L));
        fieldsMap.put("similarityScore", new BField(PredefinedTypes.TYPE_FLOAT, "similarityScore", 274877907201L));
    }
}
