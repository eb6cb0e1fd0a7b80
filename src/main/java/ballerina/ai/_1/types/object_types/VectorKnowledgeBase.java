/*
 * Builds the runtime object type for a vector-backed knowledge base. It has five fields: a vector
 * store, an embedding provider, a retriever, a chunking mode and a string id. Its init takes the
 * store, the embedding provider and an optional chunker. Its methods ingest documents, chunk
 * input, retrieve by query and delete by metadata filters. get() assembles the fields, both init
 * signatures and the method table under TypeInitializer's global lock. It then attaches type ids
 * so the type answers to both KnowledgeBase and VectorKnowledgeBase, and only after that registers
 * annotation loading. loadAnnotations() sets the loaded flag that lets later calls return at once.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;
import ballerina.ai.constants.union_types.ChunkingModeType;
import ballerina.ai.constants.union_types.DocumentArrayUnion;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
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

public class VectorKnowledgeBase {

    private VectorKnowledgeBase() {
    }

    private static volatile boolean annotationsLoaded = false;
    /**
     * Lets a same-thread recursive get() hand back the type while it is still being filled in.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType type = new BObjectType("VectorKnowledgeBase", AiModule.aiModule, 939524097L);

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
        // Returns the partial type to a nested request on the building thread, such as one raised
        // while resolving VectorStore, EmbeddingProvider or Retriever below.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after taking the lock because another thread may have completed the
            // build in the meantime.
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
                // retriever and id are fields with no matching init parameter, so callers never
                // pass them. chunker, by contrast, is both a field and an optional init parameter.
                final BField retriever = new BField(
                        ballerina.ai._1.constants.type_ref_types.Retriever.get(), "retriever", 274877907972L);
                fields.put("retriever", retriever);
                final BField chunker = new BField(ChunkingModeType.get(), "chunker", 274877907972L);
                fields.put("chunker", chunker);
                final BField id = new BField(PredefinedTypes.TYPE_STRING, "id", 274877907972L);
                fields.put("id", id);
                type.setFields(fields);
                // vectorStore and embeddingModel must be supplied. chunker falls back to its named
                // default function. init below repeats the same parameter list.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("vectorStore", false, null,
                                ballerina.ai._1.constants.type_ref_types.VectorStore.get()),
                        new Parameter("embeddingModel", false, null,
                                ballerina.ai._1.constants.type_ref_types.EmbeddingProvider.get()),
                        new Parameter("chunker", true,
                                "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker",
                                ChunkingModeType.get())
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));

                type.setInitMethod(new BMethodType("init", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("vectorStore", false, null,
                                ballerina.ai._1.constants.type_ref_types.VectorStore.get()),
                        new Parameter("embeddingModel", false, null,
                                ballerina.ai._1.constants.type_ref_types.EmbeddingProvider.get()),
                        new Parameter("chunker", true,
                                "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker",
                                ChunkingModeType.get())
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
                // Four slots, matching the four assignments in
                // $populateVectorKnowledgeBase$attachedFunctions0. Both must be changed together.
                final BMethodType[] functions = new BMethodType[4];
                $populateVectorKnowledgeBase$attachedFunctions0(functions);
                type.setMethods(functions);

                // Records the KnowledgeBase id beside the type's own id, so the type is identified
                // under both names.
                BTypeIdSet typeIdSet = new BTypeIdSet();
                typeIdSet.add(AiModule.aiModule, "KnowledgeBase", true);
                typeIdSet.add(AiModule.aiModule, "VectorKnowledgeBase", true);
                type.setTypeIdSet(typeIdSet);
                // Registered after the type ids are set, so the whole type, ids included, exists
                // before annotations are processed.
                TypeInitializer.loadTypeAnnotations(VectorKnowledgeBase::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so a failure while building cannot leave other threads blocked
            // on the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void $populateVectorKnowledgeBase$attachedFunctions0(BMethodType[] functions) {

        // ingest and chunk both accept DocumentArrayUnion. ingest returns only error or nil, while
        // chunk returns the chunks or an error.
        functions[0] = new BMethodType("ingest", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("documents", false, null,
                                DocumentArrayUnion.get())
                }, null, ErrorOrNullUnion.get(),
                        536870944L, ""), 536870925L);
        functions[1] = new BMethodType("chunk", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("input", false, null,
                                DocumentArrayUnion.get())
                }, null, ChunkArrayOrErrorUnion.get(),
                        536870944L, ""), 536871948L);
        // Only query is required. topK and filters fall back to their own named default functions,
        // and filters may also be passed as nil.
        functions[2] = new BMethodType("retrieve", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("query", false, null,
                                PredefinedTypes.TYPE_STRING),
                        new Parameter("topK", true,
                                "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK",
                                PredefinedTypes.TYPE_INT),
                        new Parameter("filters", true,
                                "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters",
                                NullableMetadataFilters.get())
                }, null, ArrayOrErrorUnion.get(),
                        536870944L, ""), 536870925L);
        // Takes filters as a required MetadataFilters value, not the nullable filter type that
        // retrieve uses.
        functions[3] = new BMethodType("deleteByFilter", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("filters", false, null, MetadataFilters.get())
                }, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
    }
}
