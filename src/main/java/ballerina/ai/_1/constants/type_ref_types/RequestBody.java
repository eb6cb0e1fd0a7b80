/*
 * Provides the RequestBody reference type of the ai module. The reference is created eagerly but
 * linked to the RequestBody record type only on the first get, under the shared type-initializing
 * lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RequestBody {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RequestBody", AiModule.aiModule, 6, false);

    private RequestBody() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        // A same-thread re-entry during setup returns here before setReferredType has finished, so
        // the referred type may not be set yet on this path.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RequestBody.get());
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
