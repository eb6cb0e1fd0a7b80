/*
 * Lazily fills in a shared union type whose two members are the ChatAssistantMessage and
 * ChatFunctionMessage reference types. The BUnionType object exists from class load with no
 * members. get() populates it once under the runtime's global type-initializing lock: first the
 * member list, then the original member list, then annotations. Every later call returns that same
 * object.
 */
package ballerina.ai.constants.union_types;

public class ChatMessageUnion2 {
    
    private ChatMessageUnion2() {}
    
    /**
     * Read without the lock on the fast path, so it is volatile, and it becomes true only after
     * both member lists and the annotations are in place.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", ballerina.ai.constants.modules.AiModule.aiModule, 6, false, 0L);
    
    /**
     * Double-checked: a caller that finds initialized true skips the lock entirely, while any
     * other caller blocks on the global lock and checks again.
     */
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return ChatMessageUnion2.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ChatMessageUnion2.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The recheck is needed because another thread may have finished the build while this
            // one waited for the lock.
            if (!ChatMessageUnion2.initialized) {
                ChatMessageUnion2.initializing = true;
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[2];
                createMembers(memberTypes);
                ChatMessageUnion2.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                ChatMessageUnion2.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                ChatMessageUnion2.initialized = true;
                ChatMessageUnion2.initializing = false;
            }
        } finally {
            // If a builder or a nested get() throws, the lock is still released and initialized
            // stays false, so the next caller retries the build.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatMessageUnion2.type;
    }
    
    /**
     * Each get() here returns the shared object of that reference type, so both lists point at the
     * same two instances.
     */
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage.get();
    }
    
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage.get();
    }
    
}
