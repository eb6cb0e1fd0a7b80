/*
 * Builds the Token type reference's link to the Token record type on first demand and returns that
 * reference. A volatile initialized flag gives a lock-free path once done. The global
 * type-initializing lock serializes setup, and the initializing flag lets the setup thread's own
 * nested calls return early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Token {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("Token", AiModule.aiModule, 6, false);

    private Token() { }

    public static BTypeReferenceType get() {
        if (Token.initialized) {
            return Token.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (Token.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Token.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!Token.initialized) {
                Token.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.Token.get());
                TypeInitializer.loadTypeAnnotations();
                // Written after the annotations load; as a volatile write it also makes the effect
                // of setReferredType visible to threads that later read it as true.
                Token.initialized = true;
                Token.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return Token.typeRef;
    }
}
