/*
 * Holds one shared union of the VectorMatchArray array type and the Error type from
 * ballerina.ai._1.types.error_types. The union object exists from class load, and get() fills its
 * member and original member lists once under the runtime's global type lock, then loads type
 * annotations.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.VectorMatchArray;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrError2 {
    private ArrayOrError2() {}
    /**
     * Becomes true only after members, originals and annotations are set, so the unlocked fast
     * path never hands out a half-filled union.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            null,
            4,
            false,
            0);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }
        // A nested request from the thread that is filling the members gets the type as it is
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished filling while
            // this one waited.
            if (!initialized) {
                initializing = true;
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                TypeInitializer.loadTypeAnnotations();
                // Set last; if building throws, finally still unlocks, this flag stays false and a
                // later call retries.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  VectorMatchArray.arrayType;
        parameterTypes[1] =  ballerina.ai._1.types.error_types.Error.get();
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        // Same types in the same order as createMembers, so both lists match.
        parameterTypes[0] =  VectorMatchArray.arrayType;
        parameterTypes[1] =  ballerina.ai._1.types.error_types.Error.get();
    }

    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
