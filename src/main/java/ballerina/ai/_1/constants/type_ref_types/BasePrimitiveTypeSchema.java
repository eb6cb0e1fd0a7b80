/*
 * Lazily points the BasePrimitiveTypeSchema type reference at its record type and loads type
 * annotations the first time get() runs, guarded by the runtime's global initialization lock.
 * Every call returns one shared reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BasePrimitiveTypeSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BasePrimitiveTypeSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BasePrimitiveTypeSchema () {
    }

    public static BTypeReferenceType get() {
        // Threads other than the initializer fail this test while initializing is true, so they
        // block on the lock until setup completes.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock sees true here and skips the setup.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BasePrimitiveTypeSchema.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
