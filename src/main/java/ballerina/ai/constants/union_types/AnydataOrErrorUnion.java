/*
 * Lazily builds a two-member union of the predefined anydata type and the module's own Error type,
 * filling its members once under the shared type-initializing lock. It is constructed with a null
 * module, and its error member comes from Error.get() rather than from the predefined error
 * constant.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnydataOrErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Its members are set only inside get(), so read it through that method.
     */
    public static final BUnionType type = new BUnionType("", null, 5, false, 0L);

    private AnydataOrErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return AnydataOrErrorUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return AnydataOrErrorUnion.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = AnydataOrErrorUnion.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Once this is true, get() returns at its first check and never touches the lock
                // again.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return AnydataOrErrorUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        // The fully qualified name matters because the plain name Error in this file would resolve
        // to java.lang.Error.
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_ANYDATA;
        originalMemberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
