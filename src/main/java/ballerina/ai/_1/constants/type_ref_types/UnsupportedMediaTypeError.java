/*
 * Holds the shared UnsupportedMediaTypeError type reference and links it on first use to the error
 * type of the same name, under the global type lock with a volatile double check. Annotation
 * handling is passed to loadAnnotations as a callback, and that method, not get(), clears
 * initializing and sets initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class UnsupportedMediaTypeError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType;

    static {
        referenceType = new BTypeReferenceType(
        "UnsupportedMediaTypeError",
            AiModule.aiModule,
            4,
            true
        );
    }

    private UnsupportedMediaTypeError(){}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // Lets the linking thread reenter, for example through a cycle of types, and receive the
        // reference even though its target may not be set yet.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.error_types.UnsupportedMediaTypeError.get());

                TypeInitializer.loadTypeAnnotations(UnsupportedMediaTypeError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
            $annotation_data.annotationData,
            referenceType
        );
        initialized = true;
        initializing = false;
    }
}
