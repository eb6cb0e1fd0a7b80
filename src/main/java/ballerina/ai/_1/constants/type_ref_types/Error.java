/*
 * Completes, on first request, a module type reference for an error type and then processes the
 * shared annotation data against it. get() holds the runtime's global type-initializing lock while
 * it sets the referred type and hands loadAnnotations to TypeInitializer. The initialized flag
 * flips only inside that callback. Until then, callers on other threads keep taking the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Error {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("Error",
                                                                        AiModule.aiModule, 4, true);

    private Error() {}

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
                referenceType.setReferredType(ballerina.ai._1.types.error_types.Error.get());
                // The method reference is passed rather than called, so the state flags change
                // whenever TypeInitializer runs it, not necessarily before this line returns.
                TypeInitializer.loadTypeAnnotations(Error::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    /**
     * Applies the shared annotation data to this reference, then marks the type ready. Setting
     * initialized last means fast-path readers never see the flag before the annotations are
     * processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
