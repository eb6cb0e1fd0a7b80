/*
 * Fills on demand an unnamed union in the http module, with TrustStore.get() as member 0 and the
 * predefined string type as member 1. It uses the same lock-guarded, build-once get() as the other
 * unions in this package.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.crypto._2.constants.type_ref_types.TrustStore;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TrustStoreOrStringType {
    private TrustStoreOrStringType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Created with no members. The member lists are assigned only inside get(), so read it through
     * that method.
     */
    public static final BUnionType trustStoreOrStringType = new BUnionType("", HttpModule.httpModule, 6, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return trustStoreOrStringType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return trustStoreOrStringType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This second check means only the first thread to take the lock builds the type.
            // Threads that waited return the finished instance.
            if (!initialized) {
                initializing = true;

                BUnionType type = trustStoreOrStringType;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return trustStoreOrStringType;
    }

    /**
     * Neither member is wrapped in a readonly intersection: TrustStore.get() and the predefined
     * string type are stored as they are. createOriginalMemberTypes writes them in the same order.
     */
    static void createMemberTypes(Type[] types) {
        types[0] = TrustStore.get();
        types[1] = PredefinedTypes.TYPE_STRING;
    }

    static void createOriginalMemberTypes(Type[] types) {
        types[0] = TrustStore.get();
        types[1] = PredefinedTypes.TYPE_STRING;
    }
}
