/*
 * On first access, links the ChatClientConfiguration type reference to its record type and loads
 * type annotations under the runtime's global type-initialization lock. Later calls return the
 * cached reference straight away.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatClientConfiguration {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatClientConfiguration", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatClientConfiguration () {
    }

    public static BTypeReferenceType get() {
        // Other threads cannot pass while initializing, since they do not hold the lock. The setup
        // thread can, which handles references that loop back.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatClientConfiguration.get());
                // initialized is set only after this returns, keeping the fast path closed until
                // annotations are loaded.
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
