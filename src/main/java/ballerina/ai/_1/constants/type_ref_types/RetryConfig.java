package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RetryConfig {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RetryConfig", AiModule.aiModule, 6, false);

    private RetryConfig() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        // The lock-holding thread, re-entering during its own load, gets the unfilled refType,
        // which ends cyclic recursion.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RetryConfig.get());
                TypeInitializer.loadTypeAnnotations();
                // Set only after the referred type and annotations load, so the lock-free check
                // never returns a half-built reference.
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }
}
