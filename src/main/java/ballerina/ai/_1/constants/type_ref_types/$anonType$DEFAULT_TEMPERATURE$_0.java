/*
 * Lazily creates a finite type whose only member is the decimal value 0.7, and caches it behind a
 * module-level type reference. get() builds it once while holding the global type-initialization
 * lock. It then registers loadAnnotations with TypeInitializer, and only that callback marks the
 * reference initialized. Later calls return the cached reference without locking, and a re-entrant
 * call from the initializing thread gets the reference before it is finished.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;
import io.ballerina.runtime.internal.values.DecimalValue;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DEFAULT_TEMPERATURE$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DEFAULT_TEMPERATURE$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DEFAULT_TEMPERATURE$_0() {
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
                Set<Object> set = new LinkedHashSet<>();
                // The decimal is built from text, so the member is the exact decimal 0.7 and no
                // binary floating-point approximation enters the type.
                set.add(new DecimalValue("0.7"));
                typeReference.setReferredType(new BFiniteType("$anonType$DEFAULT_TEMPERATURE$_0", "DEFAULT_TEMPERATURE", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DEFAULT_TEMPERATURE$_0::loadAnnotations);
            }
        } finally {
            // The lock is freed in finally. If construction throws, initializing stays true but
            // initialized stays false, so another thread still takes the lock and retries.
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
