/*
 * Holds the shared VectorEntry type reference and links it once to the VectorEntry record type,
 * taking the global type lock only while the volatile initialized flag is false and rechecking it
 * under the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class VectorEntry {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType;

    static {
        referenceType = new BTypeReferenceType(
        "VectorEntry",
            AiModule.aiModule,
            6,
            false
        );
    }

    private VectorEntry(){}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // If the thread already linking this type reenters through the record type, it receives
        // the reference before its target is set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.VectorEntry.get());

                // No callback is given, so the flags are updated inline just after.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return referenceType;
    }
}
