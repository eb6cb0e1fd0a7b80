/*
 * Lazily builds an unnamed two-member union of the QueryMatchArray array type and the Error type
 * reference, filling the shared public type object on the first get() call. get() uses a
 * double-checked lock: a volatile fast path, then the runtime's global type-initializing lock.
 * Under that lock it builds and attaches the member and original-member arrays, loads type
 * annotations and then sets the flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.QueryMatchArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrErrorUnion {

    /**
     * Volatile, so a thread that sees true without taking the lock also sees the member arrays
     * that were attached before the flag was written.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private ArrayOrErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call from the same thread during initialization gets the partly built type
        // instead of starting initialization again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType localType = type;
            Type[] memberTypes = new Type[2];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[2];
            createOriginalMembers(originalMemberTypes);
            localType.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = QueryMatchArray.arrayType;
        // fully qualified to avoid a clash with java.lang.Error
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = QueryMatchArray.arrayType;
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
