/*
 * Lazily binds the BaseToolKit type reference to its object type, then passes loadAnnotations to
 * the type initializer as a callback. That callback applies the module's annotation data to the
 * reference and is the only place the flags are marked complete.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class BaseToolKit {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BaseToolKit", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BaseToolKit () {
    }

    public static BTypeReferenceType get() {
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.object_types.BaseToolKit.get());
                // The flags are not set here. initialized stays false until loadAnnotations runs.
                TypeInitializer.loadTypeAnnotations(BaseToolKit::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Processes the annotation data against typeRef before flipping the flags, so the unlocked
     * fast path in get() only returns a reference that has its annotations applied.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(ballerina.ai._1.identifiers.global_vars.$annotation_data.annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
