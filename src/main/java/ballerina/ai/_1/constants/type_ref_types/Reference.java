/*
 * Lazily completes the Reference type reference for the ai module by setting its referred record
 * type inside the runtime's global type lock, then returns the cached object.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Reference {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("Reference", AiModule.aiModule, 6, false);

    private Reference() {}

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
                refType.setReferredType(ballerina.ai._1.types.record_types.Reference.get());
                TypeInitializer.loadTypeAnnotations();
                // loaded is set only after both the referred type and the annotation load are
                // done, so the unlocked fast path never returns a reference whose target is unset.
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }
}
