/*
 * Resolves the Chunk type reference to its record type once, using double-checked locking on
 * volatile flags so that later calls skip the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Chunk {
    private Chunk() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Chunk", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock so a thread that waited while another finished setup does
            // not attach the type a second time.
            if (!loaded) {
                // If setup below throws, loaded stays false and the finally unlock lets a later
                // call retry the whole setup.
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.Chunk.get());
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
