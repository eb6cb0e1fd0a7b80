/*
 * Caches a finite type whose only permitted value is the ExecutionIdString constant, built on the
 * first call to get(). Construction happens while the runtime's global type-initialization lock is
 * held. First the referred type is set, then loadAnnotations is registered with TypeInitializer,
 * and that callback is what marks the reference initialized. The volatile flags shared by get()
 * and loadAnnotations decide whether a caller returns immediately, returns the unfinished
 * reference, or takes the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ExecutionIdString;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DEFAULT_EXECUTION_ID$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DEFAULT_EXECUTION_ID$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DEFAULT_EXECUTION_ID$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return typeReference;
        }
        // The same thread re-entering while it holds the lock gets the partially built reference.
        // This stops recursion through the build step.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                set.add(ExecutionIdString.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DEFAULT_EXECUTION_ID$_0", "DEFAULT_EXECUTION_ID", set, 6));
                // loadAnnotations is passed as a callback instead of being called directly. Until
                // that callback runs, initialized stays false.
                TypeInitializer.loadTypeAnnotations($anonType$DEFAULT_EXECUTION_ID$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        initialized = true;
        // initializing is cleared only after initialized is set, so the re-entry check in get()
        // cannot misfire in between.
        initializing = false;
    }
}
