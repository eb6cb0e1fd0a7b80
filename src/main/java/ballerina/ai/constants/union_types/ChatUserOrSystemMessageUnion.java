/*
 * Produces the runtime union of the chat user message and chat system message types, built once
 * under the global type lock and then returned unchanged on every call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatUserOrSystemMessageUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * The union is created with an empty name and no members, and get() fills it in place. Anyone
     * who reads this field before get() has run sees a union with no member lists set.
     */
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            0,
            false,
            0L
    );

    private ChatUserOrSystemMessageUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                // The member list is set before the original list, and both are set before
                // loadTypeAnnotations. By the time annotations load, this union already carries
                // both lists.
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each referenced type is fetched through its own get() while this thread holds the lock.
     * Because the lock is reentrant, a nested lock on the same thread does not block.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ChatUserMessage.get();
        memberTypes[1] = ChatSystemMessage.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatUserMessage.get();
        originalMemberTypes[1] = ChatSystemMessage.get();
    }
}
