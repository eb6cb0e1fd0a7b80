/*
 * Attaches the Credential record type to a lazily initialized reference, using volatile flags for
 * a lock-free read once setup is done.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Credential {
    private Credential() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Credential", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        // One lock is shared by all type initializers, so setup of one type can call into another
        // type's get() on the same thread without deadlock.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.Credential.get());
                TypeInitializer.loadTypeAnnotations();
                // Written after setup, so the volatile write publishes the referred type to
                // lock-free readers.
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
