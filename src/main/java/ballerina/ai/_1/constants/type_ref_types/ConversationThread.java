/*
 * Links the ConversationThread reference to its record type once and hands back the same static
 * reference on every call.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ConversationThread {
    private ConversationThread() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("ConversationThread", AiModule.aiModule, 0, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        // Returns the unfinished reference only to the thread already inside its own setup; other
        // threads fall through and wait on the lock.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have finished setup while this one waited, so the flag is checked
            // again here.
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.ConversationThread.get());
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
