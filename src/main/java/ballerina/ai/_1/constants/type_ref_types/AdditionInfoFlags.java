/*
 * Resolves the AdditionInfoFlags reference to its record type at most once. After that, get()
 * returns at once; until then it takes the runtime's global type lock, sets the referred type and
 * loads type annotations before marking the reference initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Holds the shared reference type named AdditionInfoFlags, which is filled lazily with the record
 * type of the same name.
 */
public class AdditionInfoFlags {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType type = new BTypeReferenceType("AdditionInfoFlags", AiModule.aiModule, 6, false);

    private AdditionInfoFlags() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // This thread may already be inside the block below, for example when building the record
        // type leads back here. In that case the reference is returned before its referred type is
        // set, so the setup does not start again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have finished the setup
            // while this one waited.
            if (!initialized) {
                initializing = true;
                type.setReferredType(ballerina.ai._1.types.record_types.AdditionInfoFlags.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
