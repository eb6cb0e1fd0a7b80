/*
 * Lazily creates a finite type that admits only the HyphenConstant string value, and caches it
 * behind a shared type reference. The first caller of get() builds the type while it holds the
 * runtime's global type-initialization lock. TypeInitializer then invokes loadAnnotations, which
 * attaches annotations and marks the reference initialized. Calls after that return the cached
 * reference without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HyphenConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DASH$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DASH$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DASH$_0() {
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
            // The flag is checked again under the lock because another thread may have finished
            // initializing between the unlocked check and acquiring the lock. Without this check,
            // the referred type would be rebuilt.
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                set.add(HyphenConstant.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DASH$_0", "DASH", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DASH$_0::loadAnnotations);
            }
        } finally {
            // The lock is released in finally, so an exception while the type is being built
            // cannot leave the global lock held. If that happens, initialized stays false and a
            // later call tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        initialized = true;
        initializing = false;
    }
}
