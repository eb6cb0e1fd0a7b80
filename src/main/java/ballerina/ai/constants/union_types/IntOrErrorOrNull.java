/*
 * Lazily builds a runtime union of int, error and nil. The flattened member list has three
 * entries. The original member list has two: int and the nested error-or-nil union, so that
 * union's get runs during this setup. Setup happens once under the global type-initialization
 * lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class IntOrErrorOrNull {

    private IntOrErrorOrNull() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        5,
        false,
        32
    );

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Returns the partly built type when this thread is already initializing it, which stops a
        // recursive get from re-running setup under the reentrant lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setMemberTypes(
                    createMemberTypes(new Type[3])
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
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
        memberTypes[2] = PredefinedTypes.TYPE_NULL;
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        // Unlike createMemberTypes, this keeps the nested union as a single member instead of
        // spreading it into error and nil.
        memberTypes[1] = ErrorOrNullUnionType.get();
        return memberTypes;
    }
}
