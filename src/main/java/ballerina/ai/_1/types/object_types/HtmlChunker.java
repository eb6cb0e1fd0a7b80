/*
 * Builds, on demand, the runtime object type for an HTML document chunker with three fields, a
 * nil-returning init whose parameters all have defaults, and one chunk method from a Document to
 * chunks or an error. get completes the initially empty type once under the global
 * type-initialising lock, then registers loadAnnotations, which sets the completion flag; the
 * strategy field and parameter use the HTML strategy type.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;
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

public class HtmlChunker {

    /**
     * Set only in loadAnnotations, so the unlocked check succeeds only after that callback has
     * run.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks a build in progress so a nested get on the lock-holding thread returns early.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType objectType = new BObjectType("HtmlChunker", AiModule.aiModule, 805306369L);

    private HtmlChunker() {
    }

    /**
     * Annotation callback: attaches annotation data, then records the type as complete.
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
        // A nested call from the same thread would reacquire the reentrant lock and rebuild;
        // returning the partial type stops that recursion.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return objectType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have built the type while this one waited for the lock.
            if (!initialized) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                objectType.setFields(fields);
                // Every parameter is defaultable, so no argument is required; omitted values come
                // from the named default functions, and the nil return type means init reports no
                // error.
                objectType.setGeneratedInitMethod(
                        new BMethodType("$init$", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("maxChunkSize", true, "$HtmlChunker_HtmlChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("maxOverlapSize", true, "$HtmlChunker_HtmlChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("strategy", true, "$HtmlChunker_HtmlChunker_init_strategy", HtmlChunkStrategyType.get())},
                                null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));
                objectType.setInitMethod(
                        new BMethodType("init", AiModule.aiModule, objectType, new BFunctionType(AiModule.aiModule,
                                new Parameter[]{new Parameter("maxChunkSize", true, "$HtmlChunker_HtmlChunker_init_maxChunkSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("maxOverlapSize", true, "$HtmlChunker_HtmlChunker_init_maxOverlapSize", PredefinedTypes.TYPE_INT),
                                        new Parameter("strategy", true, "$HtmlChunker_HtmlChunker_init_strategy", HtmlChunkStrategyType.get())},
                                null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
                // Must match the single slot the populator fills, or the store throws or a null
                // method remains.
                BMethodType[] methods = new BMethodType[1];
                $populateHtmlChunker$attachedFunctions0(methods);
                objectType.setMethods(methods);
                TypeInitializer.loadTypeAnnotations(HtmlChunker::loadAnnotations);
            }
        } finally {
            // Releasing in finally keeps a failed build from blocking all other type
            // initialisation.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return objectType;
    }

    /**
     * Fields enter the type in this insertion order, each with the same flag value.
     */
    private static void addFields(LinkedHashMap map) {
        map.put("maxChunkSize", new BField(
            PredefinedTypes.TYPE_INT, "maxChunkSize", 274877907972L));
        map.put("maxOverlapSize", new BField(
            PredefinedTypes.TYPE_INT, "maxOverlapSize", 274877907972L));
        map.put("strategy", new BField(
            HtmlChunkStrategyType.get(), "strategy", 274877907972L));
    }

    /**
     * Places chunk in slot zero with one required Document parameter.
     */
    public static void $populateHtmlChunker$attachedFunctions0(BMethodType[] methods) {
        methods[0] = new BMethodType("chunk", AiModule.aiModule,
        objectType, new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("document", false, null, Document.get())},
        null, ChunkArrayOrErrorUnion.get(), 536870944L, ""), 536870925L);
    }
}
