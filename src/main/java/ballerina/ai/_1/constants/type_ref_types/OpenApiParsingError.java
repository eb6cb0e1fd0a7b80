/*
 * Links one shared type reference named OpenApiParsingError to the error type of that name and
 * processes AnnotationData.annotationData for it, once, under the runtime's global
 * type-initializing lock. get sets the referred type and passes loadAnnotations to
 * TypeInitializer.loadTypeAnnotations; the two flags change only inside loadAnnotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OpenApiParsingError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("OpenApiParsingError", AiModule.aiModule, 4, true);

    private OpenApiParsingError() {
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
            // Rechecked under the lock so a thread that waited while another finished does not
            // link the type twice.
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.error_types.OpenApiParsingError.get());

                TypeInitializer.loadTypeAnnotations(OpenApiParsingError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        // Set after annotations are processed, so the unlocked fast path in get never returns the
        // reference before that has happened.
        initialized = true;
        initializing = false;
    }
}
