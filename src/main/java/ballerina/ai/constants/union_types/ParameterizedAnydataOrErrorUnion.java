/*
 * Builds the runtime union of a parameterized anydata type and the module's Error type, completed
 * once by get() under the global type lock. Each create method wraps anydata in a new
 * BParameterizedType, so the member and original lists hold separate but identically built
 * wrappers. Both lists share the one Error type returned by Error.get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BParameterizedType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ParameterizedAnydataOrErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            5,
            false,
            67108864L
    );

    private ParameterizedAnydataOrErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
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
        // The wrapper is built inside the one-time guard of get(). Calling createMembers again
        // outside it would produce another, separate wrapper object.
        memberTypes[0] = new BParameterizedType(PredefinedTypes.TYPE_ANYDATA, 1);
        // Error is reached through its own get() on the same thread that already holds the lock,
        // so a nested lock there does not block.
        memberTypes[1] = Error.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = new BParameterizedType(PredefinedTypes.TYPE_ANYDATA, 1);
        originalMemberTypes[1] = Error.get();
    }
}
