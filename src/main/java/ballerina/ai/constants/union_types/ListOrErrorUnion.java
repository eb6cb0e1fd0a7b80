/*
 * Lazily builds a union of DocumentContentPartArray's array type and the module's Error type,
 * cached as one BUnionType. The first get() fills both member lists under the runtime's global
 * type lock, loads annotations, and only then marks the union initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.DocumentContentPartArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ListOrErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private ListOrErrorUnion() {
    }

    /**
     * Created with no members, so nested lookups during the build get a stable reference.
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
            // Checked again under the lock so the members are built once even when threads race.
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
                // Follows loadTypeAnnotations so the lock-free check only passes for a complete
                // union.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // The array member is read from a static field rather than through a get() call.
        memberTypes[0] = DocumentContentPartArray.arrayType;
        memberTypes[1] = Error.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = DocumentContentPartArray.arrayType;
        memberTypes[1] = Error.get();
    }
}
