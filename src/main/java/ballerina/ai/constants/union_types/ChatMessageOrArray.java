/*
 * Lazily builds a runtime union of the chat message array type and the chat message type. Its
 * flattened member list holds five entries: the array plus the user, system, assistant and
 * function message types. The original member list keeps the two types as written, with
 * ChatMessage left unexpanded. Both lists are set once, under the global type-initialization lock,
 * on the first get call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatMessageOrArray {

    private ChatMessageOrArray() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        0,
        false,
        0
    );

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
                // The array length must match the number of slots createMemberTypes fills: five
                // here against two for the originals. A mismatch throws
                // ArrayIndexOutOfBoundsException or leaves null entries.
                type.setMemberTypes(
                    createMemberTypes(new Type[5])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[2])
                );
                TypeInitializer.loadTypeAnnotations();
                // initialized is written last so that any thread taking the unlocked fast path
                // sees both member lists and the loaded annotations.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatMessageArray.arrayType;
        memberTypes[1] = ChatUserMessage.get();
        memberTypes[2] = ChatSystemMessage.get();
        memberTypes[3] = ChatAssistantMessage.get();
        memberTypes[4] = ChatFunctionMessage.get();
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatMessageArray.arrayType;
        memberTypes[1] = ChatMessage.get();
        return memberTypes;
    }
}
