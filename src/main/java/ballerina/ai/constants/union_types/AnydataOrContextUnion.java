/*
 * Builds, once and on demand, the runtime union of anydata and the Context object type, and
 * publishes it as one shared BUnionType. The instance exists from class load with no members.
 * get() fills its member and original-member lists under the runtime's global type-initializing
 * lock, then marks it ready so later calls skip the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnydataOrContextUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 1, false, 0);
    private AnydataOrContextUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call on the thread that is already building this union gets the half-filled
        // instance back. Re-entering the block would start the build again, because initialized is
        // still false at that point.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // This flag is set only after both lists and the annotations are in place, so the
                // unlocked fast path never sees an empty union. If a step throws, the finally
                // block releases the lock and the next call retries the build.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        memberTypes[1] = Context.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        originalMemberTypes[1] = Context.get();
    }

}
