/*
 * Builds the runtime union of four error types (LLM invalid generation, tool execution, memory and
 * unauthorized) the first time get() is called. The union object exists from class load, but its
 * members are set only by get(). get() fills both member arrays under the runtime's shared
 * type-initializing lock and then sets the initialized flag, so callers should reach the union
 * through get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.constants.type_ref_types.ToolExecutionError;
import ballerina.ai._1.constants.type_ref_types.UnauthorizedError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AgentErrorUnion {

    /**
     * Volatile because the fast path reads it without the lock; it becomes true only after every
     * member is in place.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);

    private AgentErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return AgentErrorUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return AgentErrorUnion.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since another thread may have finished initialization
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType unionType = AgentErrorUnion.type;
                // The size must match the slots createMemberTypes writes; adding a fifth member
                // without raising both sizes makes the write throw ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // If any step above throws, the finally block still releases the lock and
                // initialized stays false, so a later call starts the build again.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return AgentErrorUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The index order here is the order in which the union stores its members.
        memberTypes[0] = LlmInvalidGenerationError.get();
        memberTypes[1] = ToolExecutionError.get();
        memberTypes[2] = MemoryError.get();
        memberTypes[3] = UnauthorizedError.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = LlmInvalidGenerationError.get();
        originalMemberTypes[1] = ToolExecutionError.get();
        originalMemberTypes[2] = MemoryError.get();
        originalMemberTypes[3] = UnauthorizedError.get();
    }

}
