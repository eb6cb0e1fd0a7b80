/*
 * Links one shared type reference named OverflowHandler to the union type from
 * OverflowHandlerUnion and processes AnnotationData.annotationData for it. get runs setup once
 * under the runtime's global type-initializing lock and passes loadAnnotations to
 * TypeInitializer.loadTypeAnnotations; the flags change only in loadAnnotations, after annotation
 * processing.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.OverflowHandlerUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OverflowHandler {

    /**
     * Volatile so the unlocked read in get sees a true written by another thread under the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("OverflowHandler", AiModule.aiModule, 0, false);

    private OverflowHandler() {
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
                referenceType.setReferredType(OverflowHandlerUnion.get());

                TypeInitializer.loadTypeAnnotations(OverflowHandler::loadAnnotations);
            }
        } finally {
            // If a step above throws, the lock is still released and initialized stays false, so
            // the next call runs setup again.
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
