/*
 * Lazily points the TextChunk type reference at the TextChunk record type and returns that one
 * reference on each call. Once initialized is set, no lock is taken. Before that, setup runs under
 * the global type-initializing lock, where the initializing flag together with the lock-owner
 * check lets a nested call on the same thread return early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class TextChunk {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TextChunk", AiModule.aiModule, 6, false);

    private TextChunk() { }

    public static BTypeReferenceType get() {
        if (TextChunk.initialized) {
            return TextChunk.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TextChunk.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return TextChunk.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TextChunk.initialized) {
                TextChunk.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.TextChunk.get());
                TypeInitializer.loadTypeAnnotations();
                TextChunk.initialized = true;
                TextChunk.initializing = false;
            }
        } finally {
            // Unlocked in finally so a throw from setup frees the lock; initialized stays false
            // and the next call redoes the setup.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TextChunk.typeRef;
    }
}
