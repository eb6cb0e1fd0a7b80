/*
 * Completes a module type reference to a function type on the first get() call. Unlike the
 * record-backed holders, the referred type is created in place rather than fetched from another
 * holder. Annotation data is then applied through a callback handed to TypeInitializer. Setup runs
 * under the runtime's global type-initializing lock, and volatile flags handle the fast path and
 * same-thread re-entry.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class FunctionTool {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("FunctionTool",
                                                                        AiModule.aiModule, 0, false);

    private FunctionTool() {}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // Re-entrant request from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Constructed inside the double-checked block, so at most one successful setup
                // attaches a function type to this reference.
                referenceType.setReferredType(new BFunctionType(AiModule.aiModule, 550292684801L));
                // The flags are not set here. They change only when TypeInitializer invokes
                // loadAnnotations.
                TypeInitializer.loadTypeAnnotations(FunctionTool::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    /**
     * Processes the shared annotation data against the reference, then marks it ready. Until this
     * runs, initialized stays false and callers on other threads keep taking the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
