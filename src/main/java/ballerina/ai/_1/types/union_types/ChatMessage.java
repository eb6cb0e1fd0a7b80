/*
 * Lazily builds the runtime union ChatMessage over the user, system, assistant and function
 * message types, and gives it a read-only counterpart. Under the global type-initializing lock,
 * get() sets the flattened and original member lists. It then attaches an immutable type formed by
 * intersecting the ChatMessage type reference with readonly, and finally registers loadAnnotations
 * to mark loading finished.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion4;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ChatMessage {
    private ChatMessage() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("ChatMessage", AiModule.module, 0, false, 0x1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // Lets the thread already building this union get it back instead of blocking on its
            // own build.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Second check under the lock stops a thread that waited from running the build
                // again after loading has finished.
                if (!annotationsLoaded) {
                    initializing = true;
                    type.setMemberTypes(
                    
                        createChatMessageMembers(
                            new Type[4]
                        )
                    
                    );
                    
                    type.setOriginalMemberTypes(
                    
                        createOriginalChatMessageMembers(
                            new Type[4]
                        )
                    
                    );
                    
                    // The fully qualified name separates the ChatMessage type reference from this
                    // class of the same name, and ReadonlyChatMessageUnion4 is passed as the
                    // intersection's effective type. Because this step runs after both member
                    // lists are set, a re-entrant get() reached from these lookups returns a union
                    // that already has its members.
                    type.setImmutableType(
                        new BIntersectionType("", AiModule.module, new Type[]{ballerina.ai._1.constants.type_ref_types.ChatMessage.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyChatMessageUnion4.get(), 0, true)
                    
                    );
                    
                    TypeInitializer.loadTypeAnnotations(ChatMessage::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Four entries in the order user, system, assistant, function. The system entry at index 1
     * places assistant and function one slot later than in ChatInteractiveMessage.
     */
    static Type[] createChatMessageMembers(Type[] members) {
        members[0] = ChatUserMessage.get();
        members[1] = ChatSystemMessage.get();
        members[2] = ChatAssistantMessage.get();
        members[3] = ChatFunctionMessage.get();
        return members;
    }
    /**
     * Same four references in the same order as the flattened list, since the original list keeps
     * each member as written.
     */
    static Type[] createOriginalChatMessageMembers(Type[] members) {
        members[0] = ChatUserMessage.get();
        members[1] = ChatSystemMessage.get();
        members[2] = ChatAssistantMessage.get();
        members[3] = ChatFunctionMessage.get();
        return members;
    }
}
