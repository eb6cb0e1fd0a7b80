/*
 * Lazily builds the union of the FunctionCall type and nil, returning one shared BUnionType. get()
 * fills its member and original member lists while holding the runtime's global type lock, loads
 * annotations, and then sets the initialized flag so later calls return immediately.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionCall;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class FunctionCallOrNullUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private FunctionCallOrNullUnion() {
    }

    /**
     * Created without members at class load, so a reference to it is available before get()
     * finishes.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked a second time under the lock in case another thread finished the build
            // first.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Kept as the final step so the fast path never sees the union before annotations
                // load.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = FunctionCall.get();
        // TYPE_NULL is the nil member, so the union also admits a missing function call value.
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = FunctionCall.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
