/*
 * Keeps one RawConversationThread reference type for the ai module and, on the first call to get,
 * links it to the matching record type under the runtime's shared type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class RawConversationThread {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("RawConversationThread", AiModule.aiModule, 6, false);

    private RawConversationThread() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Example: two threads call get at the same time. The first sets the referred type
            // while the second waits on the lock, then finds loaded true here and goes straight to
            // the return.
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.record_types.RawConversationThread.get());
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
