/*
 * Builds the QueryMatch type reference in the ai module the first time it is requested, points it
 * at the QueryMatch record type, and returns the same object on later calls.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class QueryMatch {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("QueryMatch", AiModule.aiModule, 6, false);

    private QueryMatch() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        // A cycle during type setup can call get again from this thread while it holds the lock.
        // Returning the partly set reference here stops that call from recursing into
        // setReferredType again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.QueryMatch.get());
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
