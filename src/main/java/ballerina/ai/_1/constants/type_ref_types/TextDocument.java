/*
 * Lazily connects the TextDocument type reference to the TextDocument record type, returning the
 * same reference object from every call. Setup happens once, guarded by the global
 * type-initializing lock and a second check of the volatile initialized flag. A call arriving on
 * the lock-holding thread mid-setup returns without waiting.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class TextDocument {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TextDocument", AiModule.aiModule, 6, false);

    private TextDocument() { }

    public static BTypeReferenceType get() {
        if (TextDocument.initialized) {
            return TextDocument.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TextDocument.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // The referred type may still be unset here, because this path is reached from inside
            // the setup below.
            return TextDocument.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TextDocument.initialized) {
                TextDocument.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.TextDocument.get());
                TypeInitializer.loadTypeAnnotations();
                TextDocument.initialized = true;
                TextDocument.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TextDocument.typeRef;
    }
}
