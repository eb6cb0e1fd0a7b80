/*
 * Lazily builds a shared runtime union of the object input schema type and nil. On the first call,
 * get() takes the runtime's global type-initializing lock, fills both member lists, loads type
 * annotations and sets the initialized flag. Later calls return the same instance, and the schema
 * type itself is resolved through its own get() while the lock is held.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ObjectInputSchemaOrNullUnion {

    /**
     * Volatile and written last, so a thread that reads true also sees the members written before
     * it.
     */
    private static volatile boolean initialized;
    /**
     * Raised for the duration of the build so the locking thread can re-enter get() without
     * relocking.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private ObjectInputSchemaOrNullUnion()
    {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the initializing thread gets the type while it is still being built
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Without this recheck, a second thread released from the lock would rebuild the
                // members.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    Type[] memberTypes = new Type[2];
                    ObjectInputSchemaOrNullUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    ObjectInputSchemaOrNullUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                // Unlocking in finally keeps the global lock from staying held when a member
                // lookup throws.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        // ObjectInputSchema.get() may start that type's own initialization on first use.
        memberTypes[0] = ObjectInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ObjectInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
