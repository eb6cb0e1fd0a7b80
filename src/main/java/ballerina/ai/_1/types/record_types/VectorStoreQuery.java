/*
 * Builds the runtime record type for VectorStoreQuery on first use, and every caller of get() gets
 * the same static instance. get() runs the build under the global type-initialization lock: it
 * adds three fields, a default for topK and a readonly intersection type. It then registers
 * loadAnnotations, which applies the annotations and marks the type as initialized. If the thread
 * doing the build calls get() again before it finishes, it gets the partly built type back.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai._1.identifiers.global_vars.$VectorStoreQuery_$r$VectorStoreQuery$r$topK;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class VectorStoreQuery {

    private VectorStoreQuery() {}

    /**
     * Only loadAnnotations sets this, so the fast path in get() stays closed until annotations
     * have been processed.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType type = new BRecordType("VectorStoreQuery", "VectorStoreQuery", AiModule.aiModule, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A nested get() from the thread already running the build would see initialized still
        // false and start the build again, recursing without end. It returns the partly filled
        // type instead.
        if (initializing) {
            boolean currentThreadHoldsLock =
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread();
            if (currentThreadHoldsLock) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType bType = type;
                LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields = new LinkedHashMap<>();
                addFields(fields);
                bType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                bType.setDefaultValues(defaultValues);
                bType.restFieldType = null;
                // The readonly form is the intersection of the type reference and readonly, backed
                // by the separate readonly record type.
                bType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new io.ballerina.runtime.api.types.Type[]{ballerina.ai._1.constants.type_ref_types.VectorStoreQuery.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(VectorStoreQuery::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields) {
        fields.put("embedding", new BField(Embedding.get(), "embedding", 274877911041L));
        fields.put("filters", new BField(ballerina.ai._1.constants.type_ref_types.MetadataFilters.get(), "filters", 274877911041L));
        fields.put("topK", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT, "topK", 274877906945L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Only topK has a default, and it is stored as the function value held in that global.
        defaultValues.put("topK", $VectorStoreQuery_$r$VectorStoreQuery$r$topK.functionValue);
    }
}
