/*
 * Builds the runtime object type for Chunker, an object with no fields and a single method, chunk.
 * get fills the shared type under TypeInitializer's global lock and returns the partly built
 * instance to a re-entrant call from the same thread. loadAnnotations, handed to TypeInitializer,
 * applies annotation data and then sets initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Chunker {

    /**
     * Written only by loadAnnotations; volatile so the unlocked check in get sees it across
     * threads.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of initializeType until loadAnnotations runs, which lets a re-entrant
     * call on the lock-holding thread return early.
     */
    private static volatile boolean initializing = false;

    /**
     * A single instance shared by all callers; initializeType fills it in place rather than
     * replacing it.
     */
    public static final BObjectType type = new BObjectType("Chunker", AiModule.aiModule, 536870913L);

    private Chunker() {
    }

    public static BObjectType get() {
        if (initialized) {
            return Chunker.type;
        } else if (initializing) {
            // A re-entrant call from the initializing thread gets the type as built so far.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return Chunker.type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                Chunker.initializing = true;
                initializeType();
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return Chunker.type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, Chunker.type);
        Chunker.initialized = true;
        Chunker.initializing = false;
    }

    /**
     * Steps run in order: fields, then methods, then the annotation callback. The method array is
     * sized for the single slot populateAttachedFunctions fills.
     */
    private static void initializeType() {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        type.setFields(fields);
        BMethodType[] methods = new BMethodType[1];
        populateAttachedFunctions(methods);
        type.setMethods(methods);
        TypeInitializer.loadTypeAnnotations(Chunker::loadAnnotations);
    }

    /**
     * Writes only methods[0], so the array passed in must have length at least 1, or the write
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void populateAttachedFunctions(BMethodType[] methods) {
        Parameter[] parameters;
        BFunctionType functionType;
        parameters = new Parameter[1];
        parameters[0] = new Parameter("document", false, null, Document.get());
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ChunkArrayOrErrorUnion.get(), 536870944L, "");
        // chunk takes one Document and returns a ChunkArrayOrErrorUnion.
        methods[0] = new BMethodType("chunk", AiModule.aiModule, type, functionType, 536871053L);
    }
}
