/*
 * Lazily resolves the Discriminator type reference to its record type under a global lock and
 * returns the same object on every call.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Discriminator {
    private Discriminator() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    /**
     * Created without a referred type, so callers that get it before loaded is true may see it
     * unresolved.
     */
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Discriminator", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        // Only reached while loaded is false and this thread is not already inside this type's
        // setup.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.Discriminator.get());
                TypeInitializer.loadTypeAnnotations();
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
