/*
 * Lazily binds the ChatMessage type reference to a union type and defers completion to
 * loadAnnotations, which the type initializer receives as a callback. The callback processes the
 * module's annotation data against the reference and then marks it initialized, so both steps in
 * get() and the callback are needed.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ChatMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatMessage", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatMessage () {
    }

    public static BTypeReferenceType get() {
        // During setup, only the lock-holding thread returns early here. This breaks the cycle if
        // a union member type leads back to this reference.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai.constants.union_types.ChatMessageUnion3.get());
                // Unlike plain record references, completion is not recorded here but in
                // loadAnnotations.
                TypeInitializer.loadTypeAnnotations(ChatMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Ordering matters: the flags change only after processAnnotations, so no caller skips the
     * lock before annotations are attached.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(ballerina.ai._1.identifiers.global_vars.$annotation_data.annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
