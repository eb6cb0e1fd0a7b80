package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.AnydataArray;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Union of an anydata array and error, filled lazily on first get().
 */
public class ArrayErrorUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("", null, 4, false, 0l);

    private ArrayErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup while this thread builds the members gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] members0 = new Type[2];
                // Reads AnydataArray.arrayType directly, so that class must be loaded; no get()
                // call guards its members.
                createMembers(members0);
                type.setMemberTypes(members0);
                Type[] members1 = new Type[2];
                createOriginalMembers(members1);
                type.setOriginalMemberTypes(members1);
                TypeInitializer.loadTypeAnnotations();
                // Marks completion only after both member lists and annotations are in place.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] members0) {
        members0[0] = AnydataArray.arrayType;
        members0[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] members1) {
        members1[0] = AnydataArray.arrayType;
        members1[1] = PredefinedTypes.TYPE_ERROR;
    }
}
