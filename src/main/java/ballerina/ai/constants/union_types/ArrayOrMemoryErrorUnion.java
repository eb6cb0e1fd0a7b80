/*
 * Builds, once and on demand, the runtime union of the chat message array and the memory error
 * type, and returns that one shared instance. The union object exists from class load, but its
 * member lists are filled only inside get(), under the runtime's global type lock, so callers
 * should go through get() rather than read the public field.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrMemoryErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            0,
            false,
            0L
    );

    private ArrayOrMemoryErrorUnion() {
    }

    public static BUnionType get() {
        // Fast path. initialized turns true only after both lists and the annotations are set, and
        // the field is volatile, so a thread that sees true gets a finished union without taking
        // the lock.
        if (initialized) {
            return type;
        }
        // If a member's get() calls back here on the same thread while the build is running, it
        // gets the partial union here. Without this return, the reentrant lock would let that
        // thread start the build again and recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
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
        memberTypes[0] = ChatMessageArray.arrayType;
        memberTypes[1] = MemoryError.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatMessageArray.arrayType;
        originalMemberTypes[1] = MemoryError.get();
    }
}
