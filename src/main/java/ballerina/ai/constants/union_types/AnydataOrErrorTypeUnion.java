/*
 * Lazily builds a union of the runtime's predefined anydata and error types. It uses a volatile
 * fast-path flag, a recheck under the shared type-initializing lock, and member arrays filled
 * before the flag is set. Both members are predefined constants, so building this union calls no
 * other type's get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnydataOrErrorTypeUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 0L);

    private AnydataOrErrorTypeUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return AnydataOrErrorTypeUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return AnydataOrErrorTypeUnion.type;
        }
        // Every union holder here uses this one lock, so two threads building different types run
        // one after the other, and a nested get() on the same thread takes it again.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = AnydataOrErrorTypeUnion.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Set last, after the members and annotations, so a thread that passes the
                // unlocked check at the top never gets a union without members.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return AnydataOrErrorTypeUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Anydata comes first and error second; the original-member array repeats the same two
        // constants.
        memberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

}
