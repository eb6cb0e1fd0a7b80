/*
 * On first use, attaches the BaseTypeSchema type reference to its record type and loads type
 * annotations under the global initialization lock. Subsequent calls read the volatile flag and
 * return the same reference directly.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BaseTypeSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BaseTypeSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BaseTypeSchema () {
    }

    public static BTypeReferenceType get() {
        // Besides the finished case, the initializing thread itself may return early if a referred
        // type loops back here.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BaseTypeSchema.get());
                TypeInitializer.loadTypeAnnotations();
                // Flipped after annotation loading so other threads never pass the fast path too
                // soon.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
