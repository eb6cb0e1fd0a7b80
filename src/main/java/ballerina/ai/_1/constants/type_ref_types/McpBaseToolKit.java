/*
 * Supplies the ai:McpBaseToolKit reference type, linked on first use to the McpBaseToolKit object
 * type. The reference is allocated once at class load. get() fills in its referred type under
 * TypeInitializer's global lock and passes loadAnnotations, which applies the module's annotation
 * data and then sets the completion flags.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:McpBaseToolKit
public class McpBaseToolKit {
    private McpBaseToolKit(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("McpBaseToolKit", AiModule.aiModule, 
                                                                         0, false);

    public static BTypeReferenceType get() {
        if (McpBaseToolKit.initialized) {
            return McpBaseToolKit.referenceType;
        }

        // Only the thread that holds the lock and is partway through setup takes this shortcut.
        // Other threads fall through and block on lock() until setup releases it.
        if (McpBaseToolKit.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return McpBaseToolKit.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, so two threads that both missed the fast path do not
            // both link the type.
            if (!McpBaseToolKit.initialized) {
                McpBaseToolKit.initializing = true;

                McpBaseToolKit.referenceType.setReferredType(ballerina.ai._1.types.object_types.McpBaseToolKit.get());
                TypeInitializer.loadTypeAnnotations(McpBaseToolKit::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return McpBaseToolKit.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        McpBaseToolKit.initialized = true;
        McpBaseToolKit.initializing = false;

    }
}
