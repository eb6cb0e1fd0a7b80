/*
 * Lazily connects a module-level type reference to an object type that is defined in another
 * generated class with the same simple name. get() sets the referred type once, while it holds the
 * global type-initialization lock, and then hands annotation processing to TypeInitializer. The
 * initialized flag is flipped only inside the loadAnnotations callback.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class $anonType$ContextEntry$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$ContextEntry$_0", AiModule.aiModule,
                                                                             0, false);

    private $anonType$ContextEntry$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return typeReference;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The name is fully qualified because the object type has the same simple name as
                // this class. The call runs while this thread holds the global lock.
                typeReference.setReferredType(ballerina.ai._1.types.object_types.$anonType$ContextEntry$_0.get());
                TypeInitializer.loadTypeAnnotations($anonType$ContextEntry$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        // This flag is set only after annotations are attached. As a result, the unlocked fast
        // path in get() never returns the reference before that step has run.
        initialized = true;
        initializing = false;
    }
}
