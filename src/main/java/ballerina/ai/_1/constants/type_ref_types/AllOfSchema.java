/*
 * Keeps one type reference named AllOfSchema and, on the first get() call, points it at the record
 * type of that name, doing the link once under the runtime's global type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class AllOfSchema {
    private AllOfSchema() {
    }

    /**
     * Volatile so the unlocked check in get() sees it as true only after the referred type and
     * annotations are set up.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("AllOfSchema", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // When the wiring thread itself calls get() again, it receives the incomplete reference so
        // a cycle does not recurse.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Read again under the lock because another thread may have done the wiring while this
            // one waited.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.AllOfSchema.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
