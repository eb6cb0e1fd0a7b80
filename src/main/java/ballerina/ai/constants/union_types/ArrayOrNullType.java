/*
 * Builds, on first use, the union of the FunctionCallArray2 array type and nil, and links it to a
 * readonly form. The shared instance exists from class load with no members. get() fills its
 * member lists and immutable type once, under the runtime's global type-initialization lock, and
 * then marks it initialized. ReadonlyArrayOrNullType supplies the effective readonly form.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrNullType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private ArrayOrNullType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // A nested call from the thread already building this type, such as the get() below, gets
        // the partly built instance here. That thread already holds the lock, so without this
        // check it would re-enter and recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = ArrayOrNullType.type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                Module module = AiModule.aiModule;
                Type[] intersectionMembers = new Type[2];
                // This get() returns this same instance through the check above.
                // ReadonlyArrayOrNullType.get() then takes the same lock again on this thread.
                intersectionMembers[0] = get();
                intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
                ((Type) type).setImmutableType(new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) ReadonlyArrayOrNullType.get(), 7, true));

                TypeInitializer.loadTypeAnnotations();
                // This is set only after every step succeeds. If a step throws, the finally
                // releases the lock, initialized stays false, and a later call rebuilds the
                // members.
                initialized = true;
                initializing = false;
            }

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ArrayOrNullType.type;
    }

    static void createMembers(Type[] types) {
        types[0] = FunctionCallArray2.type;
        types[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = FunctionCallArray2.type;
        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
