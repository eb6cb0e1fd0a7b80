/*
 * Binds a type reference to its record type the first time get() runs, under the runtime's global
 * type-initialization lock. A volatile flag lets later calls skip the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class InMemoryVectorEntry {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("InMemoryVectorEntry", AiModule.$aiModule, 6, false);

    private InMemoryVectorEntry() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This recheck after locking stops a thread that waited on the lock from binding the
            // referred type a second time.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.InMemoryVectorEntry.get());
                TypeInitializer.loadTypeAnnotations();
                // Set only after the referred type is attached, so no thread sees initialized as
                // true while typeRef still lacks its referred type.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
