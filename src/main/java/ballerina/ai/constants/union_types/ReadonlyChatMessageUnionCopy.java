/*
 * Lazily completes a shared union of the same three record types as ReadonlyChatMessageUnion3, but
 * into a separate BUnionType object owned by this class. get() returns at once when the volatile
 * flag is set. Otherwise it takes the runtime's global type-initializing lock, checks again, fills
 * the member and original lists with identical entries, loads annotations, and finally sets the
 * flag.
 */
package ballerina.ai.constants.union_types;

public class ReadonlyChatMessageUnionCopy {
    
    private ReadonlyChatMessageUnionCopy() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Not the same object as ReadonlyChatMessageUnion3.type, even though it is built with
     * identical arguments and members.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", null, 0, false, 32L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return ReadonlyChatMessageUnionCopy.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ReadonlyChatMessageUnionCopy.type;
        }
        // A second thread arriving during the build waits here, then finds initialized true on the
        // recheck and skips the build.
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ReadonlyChatMessageUnionCopy.initialized) {
                ReadonlyChatMessageUnionCopy.initializing = true;
                // Three slots, one per record type; resizing requires matching changes in both
                // builders.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[3];
                createMembers(memberTypes);
                ReadonlyChatMessageUnionCopy.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[3];
                createOriginalMembers(originalMemberTypes);
                ReadonlyChatMessageUnionCopy.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // initialized is set before initializing is cleared, so after a successful build
                // no caller reaches the locking path.
                ReadonlyChatMessageUnionCopy.initialized = true;
                ReadonlyChatMessageUnionCopy.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ReadonlyChatMessageUnionCopy.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // Index 0 holds the MemoryChatUserMessage record, index 1 ChatAssistantMessage and index 2
        // ChatFunctionMessage; the original list repeats this order.
        types[0] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[2] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
    
    /**
     * Returns the same record type instances as createMembers, because each get() hands back its
     * class's shared object.
     */
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
        types[1] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
        types[2] = ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
    }
    
}
