/*
 * Creates on demand the module-scoped union of the Pkce reference type and the predefined error
 * type. The shared type field exists from class load but has no members until get() runs its
 * one-time setup under the global type-initialization lock. The initialized flag is written last,
 * so the unlocked fast path only ever returns a fully populated type.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Pkce;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class PkceOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0);

    /**
     * No instances are made. All state is static and reached through get() or the type field.
     */
    private PkceOrErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before Pkce.get() runs, so a call back into this get() from that lookup on
                // the same thread takes the early return instead of repeating the setup.
                initializing = true;

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Pkce goes at index 0 and the predefined error type at index 1. The original member list
        // repeats this order exactly.
        memberTypes[0] = Pkce.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Pkce.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
