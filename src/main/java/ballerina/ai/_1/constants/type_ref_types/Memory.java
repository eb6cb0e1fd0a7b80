/*
 * Lazily points a single ai:Memory reference type at the Memory object type and applies the
 * module's annotation data to it. get() sets the referred type while holding the global
 * type-initializing lock, then passes loadAnnotations to TypeInitializer, which completes setup.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:Memory
public class Memory {
    private Memory(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The same instance is returned on every path of get(), so callers may hold it before its
     * referred type is set.
     */
    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("Memory", AiModule.aiModule, 
                                                                         0, false);

    public static BTypeReferenceType get() {
        if (Memory.initialized) {
            return Memory.referenceType;
        }

        if (Memory.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Memory.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!Memory.initialized) {
                Memory.initializing = true;

                Memory.referenceType.setReferredType(ballerina.ai._1.types.object_types.Memory.get());
                TypeInitializer.loadTypeAnnotations(Memory::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return Memory.referenceType;
    }

    /**
     * Order matters: annotations are processed against referenceType first, and only afterwards is
     * the type reported as initialized to the fast path.
     */
    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        Memory.initialized = true;
        Memory.initializing = false;

    }
}
