/*
 * Keeps one type reference named BaseAgent and, on the first get() call, links it to the object
 * type of that name under the runtime's global type-initializing lock. Unlike a plain record
 * reference, its annotations come from the module's shared annotation data, and the flags are set
 * in loadAnnotations rather than in get().
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class BaseAgent {
    private BaseAgent() {
    }

    /**
     * Set to true only in loadAnnotations, so the unlocked fast path skips the lock only after
     * annotations have been applied.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("BaseAgent", AiModule.aiModule, 0, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // The wiring thread re-entering get(), for example from inside the object type's setup,
        // gets the partly built reference.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.object_types.BaseAgent.get());
            // loadAnnotations is passed as a callback, and get() does not set the flags itself, so
            // completion depends on TypeInitializer running that callback.
            TypeInitializer.loadTypeAnnotations(BaseAgent::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }

    /**
     * Applies the module's annotation data to refType and only then marks the reference
     * initialized and clears initializing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, refType);
        initialized = true;
        initializing = false; 
    }
}
