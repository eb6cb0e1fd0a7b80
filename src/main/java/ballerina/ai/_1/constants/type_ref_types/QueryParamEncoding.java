/*
 * Supplies the QueryParamEncoding type reference of the ai module, sets its referred record type
 * once under TypeInitializer's global lock, and caches the result in refType.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class QueryParamEncoding {

    /**
     * Becomes true when setup finishes, after which each call returns at the first check without
     * locking.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("QueryParamEncoding", AiModule.aiModule, 6, false);

    private QueryParamEncoding() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have finished setup while
            // this one waited; without this check the referred type would be set twice.
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.QueryParamEncoding.get());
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
