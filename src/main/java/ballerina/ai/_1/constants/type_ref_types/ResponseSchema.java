/*
 * Builds the ResponseSchema type reference of the ai module once. get sets its referred record
 * type under the runtime's global type lock, and once that succeeds, each later call returns the
 * cached refType without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ResponseSchema {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("ResponseSchema", AiModule.aiModule, 6, false);

    private ResponseSchema() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        // Guards against recursion: if resolving the record type calls back into this get on the
        // same thread, this early return ends the cycle.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.ResponseSchema.get());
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
