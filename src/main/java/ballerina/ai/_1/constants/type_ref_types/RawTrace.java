/*
 * Caches the RawTrace type reference of the ai module and connects it to the RawTrace record type
 * the first time get runs, using the global type-initializing lock so that only one thread does
 * the setup.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RawTrace {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RawTrace", AiModule.aiModule, 6, false);

    private RawTrace() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        // The finally block below releases this lock even if setReferredType or
        // loadTypeAnnotations throws, so other loaders are not left blocked.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RawTrace.get());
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
