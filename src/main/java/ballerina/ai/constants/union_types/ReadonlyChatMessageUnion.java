/*
 * Builds, on first request, a union of four readonly record types for user, system, assistant and
 * function chat messages. It uses the same double-checked, lock-guarded build as the other union
 * classes. Both member lists hold the same four types in the same order, and no readonly form is
 * attached to the union itself.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class ReadonlyChatMessageUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
        /**
         * Unlike most unions here, it is built with an empty name and a null module rather than
         * AiModule.aiModule.
         */
        public static final BUnionType type = new BUnionType("", null, 0, false, 32L);

    private ReadonlyChatMessageUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Returns the instance before its members are set, but only to the thread already
            // building it, so a cyclic reference through a member type ends here instead of
            // starting a second build.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Four slots, one for each readonly message record that createMembers assigns.
                Type[] types = new Type[4];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[4];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // Members are the record types' own get() results, each called while this thread holds the
        // global lock. The user and system entries are the anonymous readonly record types, and
        // the assistant and function entries are the named ones.
        types[0] = _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get();
        types[2] = _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[3] = _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }

    static void createOriginalMembers(Type[] types) {
        // The declared list repeats the flattened one exactly; each list must be kept in step with
        // the other.
        types[0] = _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get();
        types[2] = _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[3] = _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
}
