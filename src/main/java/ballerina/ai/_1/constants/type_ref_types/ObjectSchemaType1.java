/*
 * Lazily points one shared type reference named ObjectSchemaType1 at the module's record type of
 * that name. get() attaches the target once under the runtime's global type-initializing lock and
 * sets both flags itself, because no annotation callback is passed.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ObjectSchemaType1 {

    private ObjectSchemaType1() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * The reference is created eagerly with no target so that it can be handed out before setup;
     * get() later fills in the target on this same object.
     */
    private static BTypeReferenceType type = new BTypeReferenceType("ObjectSchemaType1", AiModule.aiModule, 6, false);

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
                type.setReferredType(ballerina.ai._1.types.record_types.ObjectSchemaType1.get());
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
