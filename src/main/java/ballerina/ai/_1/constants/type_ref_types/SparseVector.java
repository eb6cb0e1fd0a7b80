/*
 * Supplies the SparseVector type reference of the ai module. The reference is created when the
 * class loads and is linked to the SparseVector record type on the first get, under the shared
 * type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class SparseVector {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("SparseVector", AiModule.aiModule, 6, false);

    private SparseVector() {}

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
                // Example: the first call on a fresh class sees loaded and loading both false. It
                // takes the lock, sets loading, links the record type, loads annotations, then
                // sets loaded, so the next call returns at the first check.
                refType.setReferredType(ballerina.ai._1.types.record_types.SparseVector.get());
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
