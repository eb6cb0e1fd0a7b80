/*
 * Attaches the Code record type to a shared type reference on first request and hands back that
 * same reference on every call.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Code {
    private Code() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Code", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        // Fast path: a volatile read with no lock once setup has finished.
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                // Marks setup as in progress before calling into the record type, which may call
                // back into this get() on the same thread.
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.Code.get());
                // Called with no callback, so loaded is set right here in get() rather than
                // deferred.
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
