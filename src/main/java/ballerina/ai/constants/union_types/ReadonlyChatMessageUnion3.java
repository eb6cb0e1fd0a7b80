/*
 * Lazily completes a shared union of three record types whose class names contain
 * MemoryChatUserMessage, ChatAssistantMessage and ChatFunctionMessage. The BUnionType is allocated
 * with no members. The first get() fills the member list and an identical original list, loads
 * annotations and then marks the type ready, all under the runtime's global type-initializing
 * lock. Every later call returns the same object.
 */
package ballerina.ai.constants.union_types;

public class ReadonlyChatMessageUnion3 {
    
    private ReadonlyChatMessageUnion3() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Null module and empty name. ReadonlyChatMessageUnionCopy passes the same constructor
     * arguments, yet each class owns its own BUnionType object.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", null, 0, false, 32L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return ReadonlyChatMessageUnion3.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ReadonlyChatMessageUnion3.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ReadonlyChatMessageUnion3.initialized) {
                ReadonlyChatMessageUnion3.initializing = true;
                // Both arrays hold three entries in the same order, matching indexes 0 to 2 in the
                // two builders.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[3];
                createMembers(memberTypes);
                ReadonlyChatMessageUnion3.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[3];
                createOriginalMembers(originalMemberTypes);
                ReadonlyChatMessageUnion3.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // Set only after annotations load, so the unlocked check at the top never returns
                // a type whose members are still missing.
                ReadonlyChatMessageUnion3.initialized = true;
                ReadonlyChatMessageUnion3.initializing = false;
            }
        } finally {
            // Unlocked even when a record type's get() throws; the flag then stays false and a
            // later call repeats the build.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ReadonlyChatMessageUnion3.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // Each record type's get() may run its own initialization under the global lock that this
        // thread already holds.
        types[0] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[2] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
    
    /**
     * Reuses the shared record type objects returned by get(), so both lists reference the same
     * three instances.
     */
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[2] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
    
}
