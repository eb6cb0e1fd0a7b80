/*
 * Lazily produces a one-value finite type holding the DeepObjectStyleConstant string, and
 * publishes it through a cached type reference. Initialization runs at most once per successful
 * pass, inside the global type-initialization lock. The build step sets the referred type, and
 * annotation loading happens through a callback registered with TypeInitializer. The shared flags
 * let get() skip the lock after setup and let the initializing thread re-enter without rebuilding.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DeepObjectStyleConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$DEEPOBJECT$_0 {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType typeReference = new BTypeReferenceType("$anonType$DEEPOBJECT$_0", AiModule.aiModule,
                                                                             6, true);

    private $anonType$DEEPOBJECT$_0() {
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
                // The set holds exactly one value, so the resulting finite type accepts only this
                // constant.
                set.add(DeepObjectStyleConstant.value);
                typeReference.setReferredType(new BFiniteType("$anonType$DEEPOBJECT$_0", "DEEPOBJECT", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$DEEPOBJECT$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeReference;
    }

    public static void loadAnnotations() {
        // initialized is flipped after processAnnotations and initializing is cleared last, so
        // get() never sees the type as ready before its annotations exist.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeReference);
        initialized = true;
        initializing = false;
    }
}
