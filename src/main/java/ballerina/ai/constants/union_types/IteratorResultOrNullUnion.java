/*
 * Pairs an anonymous record type with nil in one shared union. The record is fetched through its
 * own get(), so building this union can start that record's build first, while nil is the
 * predefined null type.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.$anonType$return$next$return$iterator$_0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Runtime union of the $anonType$return$next$return$iterator$_0 record and nil, built lazily on first get().
 */
public class IteratorResultOrNullUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            1,
            false,
            0L
    );

    private IteratorResultOrNullUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Only the thread that already holds the lock and is doing the build gets the unfinished
        // union back. Any other thread falls through and waits on the lock instead of seeing a
        // half-filled union.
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
                // This is set only after annotations have loaded, so once it is true every later
                // call returns at the first check without locking.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = $anonType$return$next$return$iterator$_0.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = $anonType$return$next$return$iterator$_0.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
