/*
 * Assembles, on first use, the union of four readonly message record types: the memory user and
 * system messages and the chat assistant and function messages. The static instance is created
 * with no module and no members. get() fills the member and original-member arrays once while
 * holding the global type-initialization lock. No immutable type is attached to this union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatMessageUnionType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 0, false, 32L);

    private ChatMessageUnionType() {
    }

    public static BUnionType get() {
        // After a full build this returns without locking. The volatile flag is written after the
        // members are set, so any thread that reads true also sees those members.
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

                BUnionType type = ChatMessageUnionType.type;
                Type[] memberTypes = new Type[4];
                // Each member comes from its record type's own get(), called while this thread
                // holds the lock.
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[4];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatMessageUnionType.type;
    }

    static void createMembers(Type[] types) {
        types[0] = _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get();
        types[2] = _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[3] = _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }

    /**
     * This fills the same four types in the same order as createMembers, but into a separate
     * array, so the member and original-member lists never share one array.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get();
        types[2] = _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[3] = _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
}
