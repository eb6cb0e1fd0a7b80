/*
 * Lazily completes one shared type reference named MemoryChatUserMessage so that it refers to the
 * intersection of readonly with an anonymous record type, then applies its annotations. get() does
 * this work under the runtime's global type-initializing lock. loadAnnotations, passed to
 * TypeInitializer as a callback, is what sets the ready flag.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MemoryChatUserMessage {

    private MemoryChatUserMessage() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static BTypeReferenceType type = new BTypeReferenceType("MemoryChatUserMessage", AiModule.aiModule, 0, true);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A nested call from the thread that is already building this type gets the unfinished
        // reference back, so referred types that lead back here do not recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setReferredType(new BIntersectionType("MemoryChatUserMessage", AiModule.aiModule, new Type[] {PredefinedTypes.TYPE_READONLY, ballerina.ai._1.types.record_types.$anonType$MemoryChatUserMessage$_0.get()}, _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get(), 0, true));
                TypeInitializer.loadTypeAnnotations(MemoryChatUserMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * The flags change only here, so get() counts the type as done only once its annotations have
     * been processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }
}
