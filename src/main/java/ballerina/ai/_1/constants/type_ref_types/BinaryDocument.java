/*
 * Lazily connects the BinaryDocument type reference to its record type and loads type annotations
 * once, holding the runtime's global type-initialization lock. get() always yields the single
 * shared reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BinaryDocument {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BinaryDocument", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BinaryDocument () {
    }

    public static BTypeReferenceType get() {
        // While setup is in progress, only the lock-holding thread returns early. It gets the
        // partly built reference, which stops a cyclic type lookup from recursing.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Double-checked, because a thread blocked on the lock may find setup already done.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BinaryDocument.get());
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
