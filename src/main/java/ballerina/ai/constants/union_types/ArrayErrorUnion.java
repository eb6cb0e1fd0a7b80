/*
 * Lazily fills in a two-member union of AnydataArray.arrayType and the predefined error type, held
 * in one shared type object. Callers go through get(), which builds the member lists once under
 * the runtime's global type lock and afterwards returns the same object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.AnydataArray;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayErrorUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Created when the class loads but without members until get() sets them, so code that reads
     * this field directly before the first get() sees an unfilled union.
     */
    public static final BUnionType type = new BUnionType("", null, 4, false, 0l);

    private ArrayErrorUnion() {
    }

    public static BUnionType get() {
        // Volatile read: both member lists were set before this flag was written, so once it is
        // true this path needs no lock.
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
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = AnydataArray.arrayType;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = AnydataArray.arrayType;
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
