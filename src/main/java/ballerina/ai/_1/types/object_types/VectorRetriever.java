/*
 * Builds the runtime object type for a retriever over a vector store. It has two fields, the
 * vector store and the embedding provider, an init that takes exactly those two, and a single
 * retrieve method. get() builds the fields, init signatures and one-entry method table under
 * TypeInitializer's global lock. It then adds the Retriever and VectorRetriever type ids and
 * registers loadAnnotations(). That method sets the flag that lets later calls skip the lock.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrErrorUnion;
import ballerina.ai.constants.union_types.NullableMetadataFilters;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class VectorRetriever {

    private VectorRetriever() {
    }

    private static volatile boolean annotationsLoaded = false;
    /**
     * Marks construction in progress, so a recursive get() on the building thread returns the
     * partial type instead of starting the build again.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType type = new BObjectType("VectorRetriever", AiModule.aiModule, 939524097L);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        annotationsLoaded = true;
        initializing = false;
    }

    // Lazily completes the type under the global type-initialization lock.
    public static BObjectType get() {

        if (annotationsLoaded) {
            return type;
        }
        // A nested lookup on the same thread, for example while resolving VectorStore or
        // EmbeddingProvider, lands here and receives the type before it is complete.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock because another thread may have finished the build while
            // this one waited.
            if (!annotationsLoaded) {
                initializing = true;
                final LinkedHashMap fields = new LinkedHashMap<>();
                final BField vectorStore = new BField(
                        ballerina.ai._1.constants.type_ref_types.VectorStore.get(), "vectorStore", 274877907972L);
                fields.put("vectorStore", vectorStore);
                final BField embeddingModel = new BField(
                        ballerina.ai._1.constants.type_ref_types.EmbeddingProvider.get(), "embeddingModel",
                        274877907972L);
                fields.put("embeddingModel", embeddingModel);
                type.setFields(fields);
                // Neither init parameter has a default, so both the store and the embedding
                // provider must be supplied. $init$ and init share this list and differ only in
                // their trailing flag.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("vectorStore", false, null,
                                ballerina.ai._1.constants.type_ref_types.VectorStore.get()),
                        new Parameter("embeddingModel", false, null,
                                ballerina.ai._1.constants.type_ref_types.EmbeddingProvider.get())
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));

                type.setInitMethod(new BMethodType("init", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("vectorStore", false, null,
                                ballerina.ai._1.constants.type_ref_types.VectorStore.get()),
                        new Parameter("embeddingModel", false, null,
                                ballerina.ai._1.constants.type_ref_types.EmbeddingProvider.get())
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
                // A single slot for retrieve. Adding a method needs a larger array here and a new
                // assignment in the populate method.
                final BMethodType[] functions = new BMethodType[1];
                $populateVectorRetriever$attachedFunctions0(functions);
                type.setMethods(functions);

                // Adds the Retriever id beside the type's own, so the type is identified under
                // both names.
                BTypeIdSet typeIdSet = new BTypeIdSet();
                typeIdSet.add(AiModule.aiModule, "Retriever", true);
                typeIdSet.add(AiModule.aiModule, "VectorRetriever", true);
                type.setTypeIdSet(typeIdSet);
                // Queued last, once fields, methods and type ids are all in place.
                TypeInitializer.loadTypeAnnotations(VectorRetriever::loadAnnotations);
            }
        } finally {
            // Released in finally so the global lock is freed even if a nested type lookup throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void $populateVectorRetriever$attachedFunctions0(BMethodType[] functions) {

        // query is required. topK and filters are optional, each with its own named default
        // function, and filters may also be nil. The result is an array or an error.
        functions[0] = new BMethodType("retrieve", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("query", false, null,
                                PredefinedTypes.TYPE_STRING),
                        new Parameter("topK", true,
                                "$VectorRetriever_VectorRetriever_retrieve_topK",
                                PredefinedTypes.TYPE_INT),
                        new Parameter("filters", true,
                                "$VectorRetriever_VectorRetriever_retrieve_filters",
                                NullableMetadataFilters.get())
                }, null, ArrayOrErrorUnion.get(),
                        536870944L, ""), 536870925L);
    }
}
