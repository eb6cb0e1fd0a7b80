/*
 * Defines a named union of three chat messages taken from their referenced types: the memory chat
 * user message, the assistant message and the function message. get() fills the member and
 * original member lists, then attaches an immutable form. That form is the intersection of the
 * referenced MemoryChatInteractiveMessage type with readonly, and its effective type comes from
 * MemoryChatInteractiveMessageType.get(). All of this runs under the runtime's global
 * type-initializing lock and ends by passing loadAnnotations to the runtime, which sets
 * initialized.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai.constants.union_types.MemoryChatInteractiveMessageType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MemoryChatInteractiveMessage {
    private MemoryChatInteractiveMessage() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType memoryChatInteractiveMessageType = new BUnionType("MemoryChatInteractiveMessage", AiModule.aiModule, 0, false, 0L);

    public static void loadAnnotations() {
        // Passed to TypeInitializer.loadTypeAnnotations as the last build step; only here does the
        // fast path in get() open.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, memoryChatInteractiveMessageType);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return memoryChatInteractiveMessageType;
        }
        // A re-entrant call from the thread that is still building the members gets the partial type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return memoryChatInteractiveMessageType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Three slots in both lists, which here hold the same references in the same
                // order.
                Type[] memberTypes = new Type[3];
                createMemoryChatInteractiveMessageMembers(memberTypes);
                memoryChatInteractiveMessageType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemoryChatInteractiveMessageMembers(originalMemberTypes);
                memoryChatInteractiveMessageType.setOriginalMemberTypes(originalMemberTypes);
                Module module = AiModule.aiModule;
                // The immutable form is the intersection of the referenced type with readonly.
                Type[] constituentTypes = new Type[2];
                // Fully qualified because this class shares the simple name. The referenced get()
                // runs under the held lock, so a route back here receives the union before its
                // immutable form is set.
                constituentTypes[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatInteractiveMessage.get();
                constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
                memoryChatInteractiveMessageType
                        .setImmutableType(new BIntersectionType("", module, constituentTypes,
                        MemoryChatInteractiveMessageType.get(),
                        0, true));
                TypeInitializer.loadTypeAnnotations(MemoryChatInteractiveMessage::loadAnnotations);
            }
        } finally {
            // Released in finally so that a failing referenced get() cannot leave the global lock
            // held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return memoryChatInteractiveMessageType;
    }

    /**
     * Index 0 is the user message, index 1 the assistant message and index 2 the function message.
     */
    static void createMemoryChatInteractiveMessageMembers(Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        types[1] = ChatAssistantMessage.get();
        types[2] = ChatFunctionMessage.get();
    }

    static void createOriginalMemoryChatInteractiveMessageMembers(Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        types[1] = ChatAssistantMessage.get();
        types[2] = ChatFunctionMessage.get();
    }
}
