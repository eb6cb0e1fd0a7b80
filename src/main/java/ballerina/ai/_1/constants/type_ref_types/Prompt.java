/*
 * Links one shared type reference named Prompt to the object type of that name and processes
 * annotation data for it, once, under the runtime's global type-initializing lock. get sets the
 * referred type and passes loadAnnotations to TypeInitializer.loadTypeAnnotations; the flags
 * change only in loadAnnotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Prompt {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("Prompt", AiModule.aiModule, 0, false);

    private Prompt() {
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
                // Fully qualified because the simple name Prompt is this class, whose get would
                // recurse into itself.
                referenceType.setReferredType(ballerina.ai._1.types.object_types.Prompt.get());

                TypeInitializer.loadTypeAnnotations(Prompt::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        // Set after annotation processing, so the unlocked check in get cannot return the
        // reference early.
        initialized = true;
        initializing = false;
    }
}
