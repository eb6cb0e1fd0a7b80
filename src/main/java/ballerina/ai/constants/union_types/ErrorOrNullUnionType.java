/*
 * Lazily completes a union of the runtime's predefined error and nil types, built with no module,
 * and returns the same shared object from every get() call. The first caller takes the global
 * type-initializing lock, fills both member arrays and then sets the volatile initialized flag, so
 * later callers skip the lock entirely.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorOrNullUnionType {

    private static volatile boolean initialized =  false;
    private static volatile boolean initializing =  false;

    public static final BUnionType errorOrNullUnionType = new BUnionType("", null, 5, false, 32L);

    private ErrorOrNullUnionType() {
        
    }

    public static BUnionType get() {
        if (initialized) {
            return errorOrNullUnionType;
        }
        // A thread that is already inside this setup gets the object back rather than starting
        // another round. Other threads fall through and block on the lock until setup finishes.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return errorOrNullUnionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = errorOrNullUnionType;
                Type[] unionMembers = new Type[2];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                // Written last, so a reader that sees true on this volatile flag also sees the
                // member arrays set above.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return errorOrNullUnionType;
    }

    static void createMembers(Type[] unionMembers) {
        unionMembers[0] = PredefinedTypes.TYPE_ERROR;
        unionMembers[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] originalTypes) {
        originalTypes[0] = PredefinedTypes.TYPE_ERROR;
        originalTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
