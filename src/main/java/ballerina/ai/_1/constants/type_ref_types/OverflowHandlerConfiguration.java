/*
 * Links one shared type reference named OverflowHandlerConfiguration to the union from
 * OverflowHandlerConfigUnion and processes annotation data for it, under the runtime's global
 * type-initializing lock. get sets the referred type and hands loadAnnotations to
 * TypeInitializer.loadTypeAnnotations; it sets neither flag itself, so the lock-free path opens
 * only after loadAnnotations runs.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.OverflowHandlerConfigUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OverflowHandlerConfiguration {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("OverflowHandlerConfiguration", AiModule.aiModule, 0, false);

    private OverflowHandlerConfiguration() {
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
            // Rechecked inside the lock because a thread that blocked on it may find setup already
            // done by another.
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(OverflowHandlerConfigUnion.get());

                TypeInitializer.loadTypeAnnotations(OverflowHandlerConfiguration::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        // Processes the annotation data before the flags flip; once initialized is true get no
        // longer sets the referred type, so this belongs after setReferredType.
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
