/*
 * Links the CodeResponse reference type to its record type once, under a global lock shared with
 * other type initializers, and reuses it afterwards.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class CodeResponse {
    private CodeResponse() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("CodeResponse", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // The reference returned here may not have its referred type yet, so callers on a
            // re-entrant path must not rely on it being resolved.
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.CodeResponse.get());
                TypeInitializer.loadTypeAnnotations();
                loaded = true;
                loading = false;
            }
        } finally {
            // Released in finally so an exception during setup does not leave other threads
            // blocked on the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
