/*
 * Lazily binds the ChatInteractiveMessage type reference to a union type instead of a record, then
 * registers loadAnnotations as the annotation callback with the type initializer. The callback
 * applies the module's annotation data to the reference and sets the completion flags, so
 * initialization finishes there rather than in get().
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ChatInteractiveMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatInteractiveMessage", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatInteractiveMessage () {
    }

    public static BTypeReferenceType get() {
        // Lets the setup thread return the partly built reference if the union's members refer
        // back here.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai.constants.union_types.ChatInteractiveMessageUnion.get());
                // No flags are set after this call, so initialized remains false until the
                // callback runs.
                TypeInitializer.loadTypeAnnotations(ChatInteractiveMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Applies the annotations first and then sets initialized, so the unlocked check in get()
     * passes only once typeRef carries its annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(ballerina.ai._1.identifiers.global_vars.$annotation_data.annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
