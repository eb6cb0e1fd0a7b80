/*
 * Lazily binds the ChatService type reference to its object type and hands loadAnnotations to the
 * type initializer as a callback. The callback applies the module's annotation data to the
 * reference and only then marks initialization complete, so get() itself never sets the flags.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ChatService {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatService", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatService () {
    }

    public static BTypeReferenceType get() {
        // Early return on the setup thread guards against recursion when the object type's members
        // refer back here.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.object_types.ChatService.get());
                // initialized is left false here and is flipped by loadAnnotations once it has
                // run.
                TypeInitializer.loadTypeAnnotations(ChatService::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Annotations are processed before the flags change, so the fast path in get() cannot return a
     * reference that is missing them.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(ballerina.ai._1.identifiers.global_vars.$annotation_data.annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
