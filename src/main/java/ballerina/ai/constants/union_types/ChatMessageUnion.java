/*
 * Builds the runtime union of the four chat message kinds and the chat message array, filled once
 * on the first get() under the global type lock. The member list names the user, system, assistant
 * and function messages one by one. The original list holds the single ChatMessage reference in
 * their place, beside the array.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatMessageUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            0,
            false,
            0L
    );

    private ChatMessageUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Threads that lose the race wait here. Once the winning thread finishes, the inner
        // initialized check sends them straight to the return without building again.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The member array has five slots for the spread-out members and the original
                // array has two. Each size must match the highest index its create method writes,
                // or an ArrayIndexOutOfBoundsException escapes get().
                Type[] memberTypes = new Type[5];
                createMembers(memberTypes);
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

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ChatUserMessage.get();
        memberTypes[1] = ChatSystemMessage.get();
        memberTypes[2] = ChatAssistantMessage.get();
        memberTypes[3] = ChatFunctionMessage.get();
        memberTypes[4] = ChatMessageArray.arrayType;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatMessage.get();
        originalMemberTypes[1] = ChatMessageArray.arrayType;
    }
}
