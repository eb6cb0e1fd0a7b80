/*
 * Lazily attaches the ToolInfo record type to a single ToolInfo type reference and returns it.
 * Later calls take the unlocked path through the volatile initialized flag. The first call sets up
 * under the global type-initializing lock, where a same-thread nested call is answered early to
 * break cycles.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ToolInfo {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created when the class loads with its name and module; its referred type stays unset until
     * the first get() finishes setup.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolInfo", AiModule.aiModule, 6, false);

    private ToolInfo() { }

    public static BTypeReferenceType get() {
        if (ToolInfo.initialized) {
            return ToolInfo.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolInfo.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolInfo.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ToolInfo.initialized) {
                ToolInfo.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ToolInfo.get());
                TypeInitializer.loadTypeAnnotations();
                ToolInfo.initialized = true;
                ToolInfo.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolInfo.typeRef;
    }
}
