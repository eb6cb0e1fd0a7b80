/*
 * Builds a function type on first use, links it to one shared type reference named
 * OverflowHandlerFunction, then processes annotation data for it, all under the runtime's global
 * type-initializing lock. The function type takes one parameter, messages, typed by
 * ChatInteractiveMessageArray, and returns the MemoryErrorOrArrayUnion type. Both flags change
 * only in loadAnnotations, which is passed to TypeInitializer.loadTypeAnnotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryErrorOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OverflowHandlerFunction {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("OverflowHandlerFunction", AiModule.aiModule, 0, true);

    private OverflowHandlerFunction() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }
        // Re-entrant call from the thread that is initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The runtime Parameter is named in full because a class named Parameter sits in
                // this same package and the simple name would resolve to it instead.
                referenceType.setReferredType(new BFunctionType(AiModule.aiModule, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("messages", false, null, ChatInteractiveMessageArray.arrayType)}, null, MemoryErrorOrArrayUnion.get(), 536870945L, ""));

                TypeInitializer.loadTypeAnnotations(OverflowHandlerFunction::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        // Flipped only after annotation processing finishes, so the fast path in get never returns
        // the reference before that point.
        initialized = true;
        initializing = false;
    }
}
