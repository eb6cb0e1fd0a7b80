/*
 * Lazily attaches the SystemPrompt record type to a single shared type reference and returns that
 * reference. The first caller past the volatile check does the work under the global
 * type-initializing lock. Later callers return straight away, and nested calls from the
 * initializing thread get the partly built reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class SystemPrompt {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Made once when the class loads; get() only attaches its referred type and does not replace
     * the object.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("SystemPrompt", AiModule.aiModule, 6, false);

    private SystemPrompt() { }

    public static BTypeReferenceType get() {
        if (SystemPrompt.initialized) {
            return SystemPrompt.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (SystemPrompt.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return SystemPrompt.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!SystemPrompt.initialized) {
                SystemPrompt.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.SystemPrompt.get());
                TypeInitializer.loadTypeAnnotations();
                SystemPrompt.initialized = true;
                SystemPrompt.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return SystemPrompt.typeRef;
    }
}
