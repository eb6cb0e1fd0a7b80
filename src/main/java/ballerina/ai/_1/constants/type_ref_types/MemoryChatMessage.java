/*
 * Provides the ai:MemoryChatMessage reference type, whose referred type comes from the union type
 * class MemoryChatMessageType. On first use, get() links the two under the global
 * type-initializing lock. The loadAnnotations callback given to TypeInitializer then processes the
 * shared annotation data and marks the reference initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryChatMessageType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:MemoryChatMessage
public class MemoryChatMessage {
    private MemoryChatMessage(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Created at class load with a name, the ai module and two trailing arguments. get() only sets
     * what it refers to.
     */
    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("MemoryChatMessage", AiModule.aiModule, 
                                                                         0, false);

    public static BTypeReferenceType get() {
        if (MemoryChatMessage.initialized) {
            return MemoryChatMessage.referenceType;
        }

        // Cycle guard. The flag alone is not enough, because another thread may be initializing;
        // requiring lock ownership limits the early return to the setup thread.
        if (MemoryChatMessage.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return MemoryChatMessage.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!MemoryChatMessage.initialized) {
                MemoryChatMessage.initializing = true;

                MemoryChatMessage.referenceType.setReferredType(MemoryChatMessageType.get());
                TypeInitializer.loadTypeAnnotations(MemoryChatMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return MemoryChatMessage.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        MemoryChatMessage.initialized = true;
        MemoryChatMessage.initializing = false;

    }
}
