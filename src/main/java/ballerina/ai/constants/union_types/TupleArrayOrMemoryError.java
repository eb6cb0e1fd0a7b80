/*
 * Lazily builds a runtime union of a chat message tuple type, the chat interactive message array
 * type and the memory error type. Both member lists hold these three in the same order and are
 * filled once, under the global type-initialization lock, when get is first called. The array type
 * is read from a static field, while the tuple and error types come from their own get methods.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.tuple_types.ChatMessageTupleType;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TupleArrayOrMemoryError {

    private TupleArrayOrMemoryError() {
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
            // Once initialized is true this returns without touching the lock, so locking costs
            // are paid only during first setup.
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock, since a thread that blocked on lock may find another
            // thread has already completed setup.
            if (!initialized) {
                initializing = true;
                type.setMemberTypes(
                    createMemberTypes(new Type[3])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[3])
                );
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatMessageTupleType.get();
        memberTypes[1] = ChatInteractiveMessageArray.arrayType;
        memberTypes[2] = MemoryError.get();
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatMessageTupleType.get();
        memberTypes[1] = ChatInteractiveMessageArray.arrayType;
        memberTypes[2] = MemoryError.get();
        return memberTypes;
    }
}
