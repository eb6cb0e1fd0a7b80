/*
 * Ties the Components type reference to its record type on first access, with a volatile fast path
 * and a lock-protected slow path.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Components {
    private Components() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Components", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        // Both conditions are needed: other threads also see loading as true while setup runs, and
        // they must wait on the lock instead of receiving a partial type.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.Components.get());
                TypeInitializer.loadTypeAnnotations();
                // Set only after annotations load, so readers of loaded see a finished reference.
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
