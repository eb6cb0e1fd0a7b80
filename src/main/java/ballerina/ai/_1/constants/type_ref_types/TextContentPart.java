/*
 * Sets up, once, a shared type reference named TextContentPart whose referred type is the
 * TextContentPart record type, and returns it. get() has three exits: an unlocked return once
 * initialized is set, an early return for a same-thread call made during setup, and a locked setup
 * path that attaches the type and loads annotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class TextContentPart {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TextContentPart", AiModule.aiModule, 6, false);

    private TextContentPart() { }

    public static BTypeReferenceType get() {
        if (TextContentPart.initialized) {
            return TextContentPart.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TextContentPart.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return TextContentPart.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TextContentPart.initialized) {
                TextContentPart.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.TextContentPart.get());
                // Runs before initialized is set, so no caller takes the fast path while
                // annotations are still loading.
                TypeInitializer.loadTypeAnnotations();
                TextContentPart.initialized = true;
                TextContentPart.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TextContentPart.typeRef;
    }
}
