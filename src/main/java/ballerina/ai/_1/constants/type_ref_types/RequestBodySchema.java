/*
 * Lazily attaches the RequestBodySchema record type to a cached reference type in the ai module.
 * get uses a volatile fast path, a same-thread re-entry check, and a second check under the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RequestBodySchema {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RequestBodySchema", AiModule.aiModule, 6, false);

    private RequestBodySchema() {}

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
                // Set before any nested type resolution starts, so a call back into get from
                // inside setReferredType sees it and returns early.
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RequestBodySchema.get());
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
