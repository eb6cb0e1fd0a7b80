/*
 * Links one shared type reference named ParsingStackOverflowError to the error type of that name
 * and processes annotation data for it, once, under the runtime's global type-initializing lock.
 * get performs the link and hands loadAnnotations to TypeInitializer.loadTypeAnnotations, which is
 * where both flags change.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ParsingStackOverflowError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("ParsingStackOverflowError", AiModule.aiModule, 4, true);

    private ParsingStackOverflowError() {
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
                // Fully qualified because the simple name means this class.
                referenceType.setReferredType(ballerina.ai._1.types.error_types.ParsingStackOverflowError.get());

                TypeInitializer.loadTypeAnnotations(ParsingStackOverflowError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
