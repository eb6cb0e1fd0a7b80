/*
 * Builds, on demand, the runtime object type for a recursive document chunker: three fields, an
 * init whose parameters all have defaults and which returns nil, and a single chunk method taking
 * a Document and returning chunks or an error. get fills the initially empty type once under the
 * global type-initialising lock and registers loadAnnotations, whose run marks the type complete;
 * no type-id set is attached here.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class GenericRecursiveChunker {

    /**
     * Written only by loadAnnotations, so get stays on the locked path until that callback has
     * executed.
     */
    private static volatile boolean initialized = false;
    /**
     * Lets a recursive get on the thread already building the type return it unfinished instead of
     * rebuilding.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType objectType = new BObjectType("GenericRecursiveChunker", AiModule.aiModule, 805306369L);

    private GenericRecursiveChunker() {
    }

    /**
     * Registered as the annotation callback; marks completion only after the annotation data is
     * applied.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, objectType);
        initialized = true;
        initializing = false;
    }

    // Lazily completes the type under the global type-initialising lock.
    public static BObjectType get() {
        if (initialized) {
            return objectType;
        }
        // The lock is reentrant, so without this early return a nested get on the building thread
        // would pass the inner check and recurse.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return objectType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock because another thread may have completed the type while
            // this one was blocked.
            if (!initialized) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                objectType.setFields(fields);
                // All three constructor parameters are defaultable, so the chunker can be built
                // with no arguments, each missing value coming from its named default function;
                // the nil return means init cannot fail.
                objectType.setGeneratedInitMethod(
                        new BMethodType("$init$", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("maxChunkSize", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("maxOverlapSize", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("strategy", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy", RecursiveChunkStrategyType.get())},
                                null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));
                objectType.setInitMethod(
                        new BMethodType("init", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("maxChunkSize", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("maxOverlapSize", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("strategy", true, "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy", RecursiveChunkStrategyType.get())},
                                null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
                // Sized for the one method the populator assigns; a mismatch either throws on the
                // store or leaves a null method.
                BMethodType[] methods = new BMethodType[1];
                $populateGenericRecursiveChunker$attachedFunctions0(methods);
                objectType.setMethods(methods);
                TypeInitializer.loadTypeAnnotations(GenericRecursiveChunker::loadAnnotations);
            }
        } finally {
            // The finally block frees the global lock even when building a member type throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return objectType;
    }

    /**
     * Insertion order here becomes the field order in the type; all three fields share one flag
     * value.
     */
    private static void addFields(LinkedHashMap map) {
        map.put("maxChunkSize", new BField(
            PredefinedTypes.TYPE_INT, "maxChunkSize", 274877907972L));
        map.put("maxOverlapSize", new BField(
            PredefinedTypes.TYPE_INT, "maxOverlapSize", 274877907972L));
        map.put("strategy", new BField(
            RecursiveChunkStrategyType.get(), "strategy", 274877907972L));
    }

    /**
     * Assigns the chunk method to slot zero; its Document parameter is required.
     */
    public static void $populateGenericRecursiveChunker$attachedFunctions0(
        BMethodType[] methods) {
        methods[0] = new BMethodType("chunk", AiModule.aiModule,
        objectType, new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("document", false, null, Document.get())},
        null, ChunkArrayOrErrorUnion.get(), 536870944L, ""), 536870925L);
    }
}
