/*
 * Lazily fills the runtime union ChatInteractiveMessage with three members: the ChatUserMessage,
 * ChatAssistantMessage and ChatFunctionMessage types. get() uses a double-checked build under the
 * global type-initializing lock to set the flattened and original member lists from the referenced
 * types' own get() calls. It then registers loadAnnotations, which marks the type loaded so that
 * later calls skip the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ChatInteractiveMessage {
    private ChatInteractiveMessage() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("ChatInteractiveMessage", AiModule.module, 0, false, 0x1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // The building thread itself receives the partly built union if fetching one of the
            // three members leads back to this method.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked after locking, because another thread may have finished loading while
                // this one waited for the lock.
                if (!annotationsLoaded) {
                    initializing = true;
                    type.setMemberTypes(
                    
                        createChatInteractiveMessageMembers(
                            new Type[3]
                        )
                    
                    );
                    
                    type.setOriginalMemberTypes(
                    
                        createOriginalChatInteractiveMessageMembers(
                            new Type[3]
                        )
                    
                    );
                    
                    TypeInitializer.loadTypeAnnotations(ChatInteractiveMessage::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    static Type[] createChatInteractiveMessageMembers(Type[] members) {
        // Each member comes from the referenced type's get(), so this call can start initializing
        // those types while this thread holds the global lock. Slots run user, assistant,
        // function.
        members[0] = ChatUserMessage.get();
        members[1] = ChatAssistantMessage.get();
        members[2] = ChatFunctionMessage.get();
        return members;
    }
    /**
     * Holds the same three entries in the same order as the flattened list, so an index means the
     * same member in both lists.
     */
    static Type[] createOriginalChatInteractiveMessageMembers(Type[] members) {
        members[0] = ChatUserMessage.get();
        members[1] = ChatAssistantMessage.get();
        members[2] = ChatFunctionMessage.get();
        return members;
    }
}
