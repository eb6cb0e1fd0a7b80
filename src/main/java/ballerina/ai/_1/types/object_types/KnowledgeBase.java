/*
 * Describes the runtime object type for a knowledge base in the ai module. The static block
 * creates an empty BObjectType, and get() fills it once, under the runtime's global type lock,
 * with an empty field map, three method signatures and a single type id; no init method is set.
 * loadAnnotations, passed to TypeInitializer.loadTypeAnnotations, finishes the setup and marks the
 * type ready for the lock-free path.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;
import ballerina.ai.constants.union_types.ArrayOrDocumentUnion;
import ballerina.ai.constants.union_types.ArrayOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.NullableMetadataFilters;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class KnowledgeBase {

    /**
     * Set only by loadAnnotations; until then every get() call from a thread not already doing the
     * setup goes through the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private KnowledgeBase() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BObjectType type;

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call while this thread is initializing the type: return it as is to break reference loops.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock so a thread that waited for another's setup does not
            // repeat it.
            if (!initialized) {
                initializing = true;
                // The type has no fields, yet an empty map is still set on it.
                type.setFields(new LinkedHashMap<>());
                // Sized for the three entries the populator writes; the length and those indices
                // must change together.
                BMethodType[] methodTypes = new BMethodType[3];
                $populateKnowledgeBase$attachedFunctions0(methodTypes);
                type.setMethods(methodTypes);
                BTypeIdSet typeIdSet = new BTypeIdSet();
                typeIdSet.add(AiModule.aiModule, "KnowledgeBase", true);
                type.setTypeIdSet(typeIdSet);
                TypeInitializer.loadTypeAnnotations(KnowledgeBase::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static {
        // The shell exists from class load, so the populator can pass `type` as each method's
        // owner and the re-entrant path in get() never returns null.
        type = new BObjectType("KnowledgeBase", AiModule.aiModule, 671088641L);
    }

    public static void $populateKnowledgeBase$attachedFunctions0(BMethodType[] methodTypes) {
        // ingest takes either an array or a single document, returning error or nil.
        methodTypes[0] = new BMethodType("ingest", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("documents", false, null, ArrayOrDocumentUnion.get())
            }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536871053L);
        // retrieve takes a query string and a maxLimit int; filters is optional, with its default
        // from the named function, and typed as nullable MetadataFilters, whereas deleteByFilter
        // below requires non-null MetadataFilters.
        methodTypes[1] = new BMethodType("retrieve", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("query", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("maxLimit", false, null, PredefinedTypes.TYPE_INT),
            new Parameter("filters", true, "$KnowledgeBase_KnowledgeBase_retrieve_filters", NullableMetadataFilters.get())
            }, null, ArrayOrErrorUnion.get(), 536870944L, ""), 536871053L);
        methodTypes[2] = new BMethodType("deleteByFilter", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("filters", false, null, MetadataFilters.get())
            }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536871053L);
    }
}
