/*
 * Lazily builds a runtime union of the chat-completion tool array type and the module's error
 * type. The static type object starts with no members. The first get call fills both its member
 * list and its original member list while holding the runtime's global type-initialization lock,
 * then loads type annotations and marks the class initialized. Later calls return the same object
 * without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatCompletionToolArray;
import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrError {

    private ArrayOrError() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        4,
        false,
        0
    );

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call on the same thread during setup, such as a member's get leading back
        // here, gets the half-built type. Without this check the reentrant lock would let the call
        // start setup again and recurse.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setMemberTypes(
                    createMemberTypes(new Type[2])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[2])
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
        memberTypes[0] = ChatCompletionToolArray.arrayType;
        // Written fully qualified because a bare Error would mean java.lang.Error.
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatCompletionToolArray.arrayType;
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        return memberTypes;
    }
}
