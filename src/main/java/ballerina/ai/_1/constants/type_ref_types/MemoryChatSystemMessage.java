/*
 * Lazily builds the ai:MemoryChatSystemMessage reference type as an intersection. Its referred
 * type is a new BIntersectionType of the predefined readonly type and the record type
 * $anonType$MemoryChatSystemMessage$_0. The record type from
 * _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_ is passed after the
 * constituent array. get() builds this under TypeInitializer's global lock and registers
 * loadAnnotations, which applies the module's annotation data and then sets the completion flags.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_;
import ballerina.ai._1.types.record_types.$anonType$MemoryChatSystemMessage$_0;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:MemoryChatSystemMessage
public class MemoryChatSystemMessage {
    private MemoryChatSystemMessage(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("MemoryChatSystemMessage", AiModule.aiModule, 
                                                                         0, true);

    public static BTypeReferenceType get() {
        if (MemoryChatSystemMessage.initialized) {
            return MemoryChatSystemMessage.referenceType;
        }

        // If building either record type leads back to this get() on the same thread, the
        // reference is returned before its intersection is attached.
        if (MemoryChatSystemMessage.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return MemoryChatSystemMessage.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!MemoryChatSystemMessage.initialized) {
                // Set before the intersection is built, because the two get() calls among its
                // arguments may re-enter this method.
                MemoryChatSystemMessage.initializing = true;

                // The intersection's flags (0, true) match the reference's own.
                MemoryChatSystemMessage.referenceType.setReferredType(new BIntersectionType("MemoryChatSystemMessage", AiModule.aiModule, 
                                new Type[]{ PredefinedTypes.TYPE_READONLY, $anonType$MemoryChatSystemMessage$_0.get() },
                                _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get(), 0, true));
                TypeInitializer.loadTypeAnnotations(MemoryChatSystemMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return MemoryChatSystemMessage.referenceType;
    }

    /**
     * Assumes get() has already attached the intersection. After processing annotations, it marks
     * the reference initialized without any check.
     */
    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        MemoryChatSystemMessage.initialized = true;
        MemoryChatSystemMessage.initializing = false;

    }
}
