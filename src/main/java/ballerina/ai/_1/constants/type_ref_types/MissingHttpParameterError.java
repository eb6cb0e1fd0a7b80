/*
 * Lazily points one shared type reference named MissingHttpParameterError at the module's error
 * type of that name, then applies its annotations. get() runs the setup under the runtime's global
 * type-initializing lock. The ready flag flips only inside loadAnnotations, which is handed to
 * TypeInitializer as a callback.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MissingHttpParameterError {

    private MissingHttpParameterError() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static BTypeReferenceType type = new BTypeReferenceType("MissingHttpParameterError", AiModule.aiModule, 4, true);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call on the thread that holds the lock mid-setup returns the partly built
        // reference, which stops cycles between referring types.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setReferredType(ballerina.ai._1.types.error_types.MissingHttpParameterError.get());
                TypeInitializer.loadTypeAnnotations(MissingHttpParameterError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }
}
