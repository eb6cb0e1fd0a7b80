/*
 * Caches a finite type whose single member is the module's DENSE constant value, built on the
 * first call to get(). Construction is guarded by the global type-initialization lock with a
 * double-checked initialized flag. After the referred type is set, loadAnnotations is handed to
 * TypeInitializer as a callback, and that callback marks the reference ready. The shared
 * initializing flag lets the thread doing the work re-enter get() without starting the build
 * again.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.constants.DENSE;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DENSE$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DENSE$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DENSE$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return typeReference;
        }
        // This returns the unfinished reference only when the calling thread is the one holding
        // the lock. Other threads block on the lock until setup ends.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeReference;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Set<Object> set = new LinkedHashSet<>();
                // A one-element set makes the finite type accept exactly the DENSE value and
                // nothing else.
                set.add(DENSE.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DENSE$_0", "DENSE", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DENSE$_0::loadAnnotations);
            }
        } finally {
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
