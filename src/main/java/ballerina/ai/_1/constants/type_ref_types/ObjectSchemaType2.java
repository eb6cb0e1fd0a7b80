/*
 * Lazily points one shared type reference named ObjectSchemaType2 at the module's record type of
 * that name. get() does the one-time setup under the runtime's global type-initializing lock and
 * marks it ready itself, without an annotation callback.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ObjectSchemaType2 {

    private ObjectSchemaType2() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static BTypeReferenceType type = new BTypeReferenceType("ObjectSchemaType2", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setReferredType(ballerina.ai._1.types.record_types.ObjectSchemaType2.get());
                TypeInitializer.loadTypeAnnotations();
                // Clearing initializing once the work is done means later nested calls no longer
                // take the early return, since initialized already covers them.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
