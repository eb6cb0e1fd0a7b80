/*
 * Lazily builds a shared runtime union of a chat message tuple type, the chat interactive message
 * array type and the memory error type. get() runs the build once under the runtime's global
 * type-initializing lock. It writes the flattened and the original member lists, which here are
 * identical, loads type annotations, and then raises the initialized flag. Later callers get the
 * same instance without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.tuple_types.ChatMessageUnionTuple;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TupleArrayOrMemoryErrorUnion {

    /**
     * Once true, get() returns the prebuilt union without taking the lock.
     */
    private static volatile boolean initialized;
    /**
     * True during the build, so that a nested get() from the building thread skips relocking.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    private TupleArrayOrMemoryErrorUnion()
    {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the initializing thread gets the type while it is still being built
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // A thread that waited on the lock finds this true and returns the already built
                // union.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Three slots, matching the three entries written by each create method.
                    Type[] memberTypes = new Type[3];
                    TupleArrayOrMemoryErrorUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[3];
                    TupleArrayOrMemoryErrorUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        // The tuple type comes from its own get() and may be built here, while the array type is
        // read as a static field.
        memberTypes[0] = ChatMessageUnionTuple.get();
        memberTypes[1] = ChatInteractiveMessageArray.arrayType;
        memberTypes[2] = MemoryError.get();
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatMessageUnionTuple.get();
        memberTypes[1] = ChatInteractiveMessageArray.arrayType;
        // MemoryError.get() may run that type's initialization under the global lock this thread
        // already holds.
        memberTypes[2] = MemoryError.get();
    }
}
