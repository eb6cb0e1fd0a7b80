/*
 * Lazily links the PromptParts reference type of the ai module to its record type and caches it.
 * get runs the setup under the runtime's global type lock, which every type loader here shares,
 * and the loading flag lets a nested call on the same thread return early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class PromptParts {

    /**
     * Volatile so that the unlocked check at the top of get sees a true written under the lock by
     * another thread.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("PromptParts", AiModule.aiModule, 6, false);

    private PromptParts() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.PromptParts.get());
                TypeInitializer.loadTypeAnnotations();
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }
}
