/*
 * Lazily defines a finite type that accepts only the DirectConstant string, and returns it through
 * a shared type reference. get() performs the build once under the runtime's global
 * type-initialization lock and then registers loadAnnotations with TypeInitializer. Only that
 * callback sets initialized, so the lock-free fast path is used only after annotations exist. The
 * initializing flag lets the thread that is doing the setup call get() again and receive the
 * unfinished reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DirectConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DIRECT$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DIRECT$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DIRECT$_0() {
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
                set.add(DirectConstant.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DIRECT$_0", "DIRECT", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DIRECT$_0::loadAnnotations);
            }
        } finally {
            // Released in finally so that an exception while building the finite type cannot keep
            // the global lock held. The reference then stays uninitialized, and a later call
            // retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        // initialized is set before initializing is cleared, so the re-entry check in get() never
        // sees both flags as false while the type is still being set up.
        initialized = true;
        initializing = false;
    }
}
