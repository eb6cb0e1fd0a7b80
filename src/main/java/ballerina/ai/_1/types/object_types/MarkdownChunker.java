/*
 * Describes the runtime object type for a Markdown chunker in the ai module. A static block
 * creates an empty BObjectType, and get() fills it once, under the runtime's global type lock,
 * with three fields, matching $init$ and init signatures and a single chunk method. Each init
 * parameter, maxChunkSize, maxOverlapSize and strategy, has a field of the same name and type, and
 * each is optional with a default from a named function. loadAnnotations finishes the setup and
 * flips the state flags that get() reads.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MarkdownChunker {

    /**
     * Read first in get() without locking; volatile so the write from loadAnnotations on one
     * thread is seen by every other thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private MarkdownChunker() {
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
            // Re-checked under the lock so a thread that waited for another's setup skips it.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> map = new LinkedHashMap<>();
                addFields(map);
                type.setFields(map);
                // Both init entries return nil rather than an error union, so constructing a
                // chunker declares no failure.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("maxChunkSize", true, "$MarkdownChunker_MarkdownChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                        new Parameter("maxOverlapSize", true, "$MarkdownChunker_MarkdownChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                        new Parameter("strategy", true, "$MarkdownChunker_MarkdownChunker_init_strategy", MarkdownChunkStrategyType.get())
                        }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));
                type.setInitMethod(new BMethodType("init", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("maxChunkSize", true, "$MarkdownChunker_MarkdownChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                        new Parameter("maxOverlapSize", true, "$MarkdownChunker_MarkdownChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                        new Parameter("strategy", true, "$MarkdownChunker_MarkdownChunker_init_strategy", MarkdownChunkStrategyType.get())
                        }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
                // One slot, filled at index 0 by the populator; the length must match what the
                // populator writes.
                BMethodType[] methodTypes = new BMethodType[1];
                $populateMarkdownChunker$attachedFunctions0(methodTypes);
                type.setMethods(methodTypes);
                TypeInitializer.loadTypeAnnotations(MarkdownChunker::loadAnnotations);
            }
        } finally {
            // Released in finally so a failure during setup does not leave the global type lock
            // held for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static {
        // Built at class load so the populator can pass `type` as the chunk method's owner and the
        // re-entrant path in get() never returns null.
        type = new BObjectType("MarkdownChunker", AiModule.aiModule, 805306369L);
    }

    /**
     * The LinkedHashMap keeps insertion order, so the fields come out as maxChunkSize,
     * maxOverlapSize, then strategy.
     */
    private static void addFields(LinkedHashMap<String, Field> map) {
        map.put("maxChunkSize", new BField(PredefinedTypes.TYPE_INT, "maxChunkSize", 274877907972L));
        map.put("maxOverlapSize", new BField(PredefinedTypes.TYPE_INT, "maxOverlapSize", 274877907972L));
        map.put("strategy", new BField(MarkdownChunkStrategyType.get(), "strategy", 274877907972L));
    }

    public static void $populateMarkdownChunker$attachedFunctions0(BMethodType[] methodTypes) {
        // chunk takes a Document and returns a chunk array or an error.
        methodTypes[0] = new BMethodType("chunk", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("document", false, null, Document.get())
            }, null, ChunkArrayOrErrorUnion.get(), 536870944L, ""), 536870925L);
    }
}
