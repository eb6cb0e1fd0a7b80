/*
 * Fills an unnamed union in the http module on demand, with the KeyStore and CertKey types as its
 * two members. It uses the same once-only, lock-guarded get() as the other union classes in this
 * package. Its members are the types returned by the two get() calls, used as they are, with no
 * readonly intersection.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.HttpModule;
import ballerina.crypto._2.constants.type_ref_types.KeyStore;
import ballerina.http._2.constants.type_ref_types.CertKey;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class KeyStoreOrCertKeyType {
    private KeyStoreOrCertKeyType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Created with no members; the two member lists are only set inside get().
     */
    public static final BUnionType keyStoreOrCertKeyType =
            new BUnionType("", HttpModule.httpModule, 6, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return keyStoreOrCertKeyType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return keyStoreOrCertKeyType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock, so a thread that waited while another thread built the
            // type returns without building it a second time.
            if (!initialized) {
                initializing = true;

                BUnionType type = keyStoreOrCertKeyType;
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
        return keyStoreOrCertKeyType;
    }

    /**
     * KeyStore must stay in slot 0 and CertKey in slot 1. createOriginalMemberTypes uses the same
     * order so that the two lists line up.
     */
    static void createMemberTypes(Type[] types) {
        types[0] = KeyStore.get();
        types[1] = CertKey.get();
    }

    static void createOriginalMemberTypes(Type[] types) {
        types[0] = KeyStore.get();
        types[1] = CertKey.get();
    }
}
