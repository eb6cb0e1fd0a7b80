/*
 * Lazily defines a finite type admitting only the integer 10 and caches it in a module-level type
 * reference. get() uses double-checked initialization under the runtime's global
 * type-initialization lock. It sets the referred type and then registers loadAnnotations with
 * TypeInitializer. That callback attaches the module's annotation data and switches the shared
 * flags, so later get() calls skip locking altogether.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference =
            new BTypeReferenceType("$anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0", AiModule.aiModule, 6, true);

    private $anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return typeReference;
        }
        // If this thread is already inside initialization and holds the global lock, the reference
        // is returned as is, without rebuilding the referred type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                // The literal autoboxes to Long, so the set's single member is Long 10, matching
                // the runtime representation of int values.
                set.add(10L);
                typeReference.setReferredType(
                        new BFiniteType("$anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0", "DEFAULT_MINIMUM_MAX_ITERATIONS",
                                        set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0::loadAnnotations);
            }
        } finally {
            // The unlock sits in finally so that a failure in building the type still frees the
            // lock; initialized then remains false for a retry.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        // Set after annotations are processed, so the fast path only ever returns a fully
        // annotated reference.
        initialized = true;
        initializing = false;
    }
}
