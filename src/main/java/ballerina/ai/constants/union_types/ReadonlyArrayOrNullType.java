/*
 * Builds, on first use, the union of a readonly FunctionCallArray2 array and nil, which
 * ArrayOrNullType uses as the effective type of its immutable form. get() fills the member and
 * original-member arrays once under the global type-initialization lock. Each array receives its
 * own intersection of FunctionCallArray2 with readonly, backed by ReadonlyFunctionCallArray,
 * followed by nil.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.ReadonlyFunctionCallArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyArrayOrNullType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 32L);

    private ReadonlyArrayOrNullType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // When ArrayOrNullType.get() calls here, it already holds the lock, but this type's own
        // initializing flag is still false. So the call passes this check, locks again on the same
        // thread and builds this type fully before returning.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = ReadonlyArrayOrNullType.type;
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

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Returns the one static instance, whether this call built it or waited on the lock while
        // another thread did.
        return ReadonlyArrayOrNullType.type;
    }

    static void createMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = FunctionCallArray2.type;
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) ReadonlyFunctionCallArray.type, 6, true);

        types[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = FunctionCallArray2.type;
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) ReadonlyFunctionCallArray.type, 6, true);

        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
