/*
 * Lazily binds the ai:MemoryChatInteractiveMessage reference type to the union type from
 * MemoryChatInteractiveMessageUnion rather than to a record or object type. get() sets that
 * referred type under TypeInitializer's global lock and hands loadAnnotations to TypeInitializer.
 * The callback applies the shared annotation data to the reference and then records that setup is
 * complete.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryChatInteractiveMessageUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:MemoryChatInteractiveMessage
public class MemoryChatInteractiveMessage {
    private MemoryChatInteractiveMessage(){};
    
    /**
     * Set by loadAnnotations rather than by get(), so completion waits for the annotation
     * callback.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("MemoryChatInteractiveMessage", AiModule.aiModule, 
                                                                         0, false);

    public static BTypeReferenceType get() {
        if (MemoryChatInteractiveMessage.initialized) {
            return MemoryChatInteractiveMessage.referenceType;
        }

        // If building the union leads back to this get() on the same thread, the call returns here
        // with the reference still unlinked, which stops the setup from recursing without end.
        if (MemoryChatInteractiveMessage.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return MemoryChatInteractiveMessage.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!MemoryChatInteractiveMessage.initialized) {
                MemoryChatInteractiveMessage.initializing = true;

                MemoryChatInteractiveMessage.referenceType.setReferredType(MemoryChatInteractiveMessageUnion.get());
                TypeInitializer.loadTypeAnnotations(MemoryChatInteractiveMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return MemoryChatInteractiveMessage.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        MemoryChatInteractiveMessage.initialized = true;
        MemoryChatInteractiveMessage.initializing = false;

    }
}
