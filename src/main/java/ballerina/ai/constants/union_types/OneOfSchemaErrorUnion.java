/*
 * Builds, on first request, the shared union of the OneOfInputSchema type and the predefined error
 * type. The union object exists from class load without members. get() takes the global
 * type-initializing lock and fills the member and original-member arrays. It then loads
 * annotations and sets the volatile initialized flag, after which calls return without locking. If
 * building the schema type leads back here on the same thread, that call gets the union as it
 * stands.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OneOfInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class OneOfSchemaErrorUnion {

    /**
     * False until the locked block completes; each get() call that sees false goes on to the
     * re-entry check or the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Raised at the start of the build and cleared at the end, bracketing the window in which an
     * early return is allowed.
     */
    private static volatile boolean initializing = false;
    /**
     * One instance for the life of the class; get() fills it in place.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private OneOfSchemaErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Makes a competing thread wait, and the initialized re-check below then sends it
                // straight to the return.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Slot 0 for the schema type, slot 1 for the error type.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Loaded before initialized becomes true, so annotations are part of what
                        // ready means.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }

    /**
     * Fetches the schema type through its get() under the held lock; a back-reference to this
     * union is resolved by the early return.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = OneOfInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Keep these entries identical in content and order to createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = OneOfInputSchema.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
