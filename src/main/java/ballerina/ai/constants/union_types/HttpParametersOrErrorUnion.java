/*
 * Lazily builds a union of the HttpParameters type and the predefined error type, cached as one
 * BUnionType. The first get() fills both member lists under the runtime's global type lock, loads
 * annotations and sets the initialized flag last.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpParameters;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpParametersOrErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private HttpParametersOrErrorUnion() {
    }

    /**
     * Allocated with no members, so a nested lookup during the build receives this exact object.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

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
            // Second check under the lock keeps the build from running twice when threads race
            // past the fast path.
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
                // Written only after annotations load; the unlocked check depends on this
                // ordering.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // HttpParameters.get() may start its own lazy build, which runs under the lock this thread
        // already holds.
        memberTypes[0] = HttpParameters.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = HttpParameters.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
