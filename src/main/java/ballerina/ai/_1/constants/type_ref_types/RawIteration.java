/*
 * Resolves the RawIteration type reference lazily. The reference object exists from class load,
 * and get attaches the RawIteration record type to it once, under the global type lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RawIteration {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RawIteration", AiModule.aiModule, 6, false);

    private RawIteration() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        // isHeldByCurrentThread is true only for the thread running setup, so other threads fall
        // through and block on lock until that setup ends.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RawIteration.get());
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
