/*
 * Sets up the base Error type of the ai module. It is a runtime error type whose detail is a map
 * of Cloneable values, and its only type id is Error itself, flagged true. The other error types
 * here list Error as a false-flagged id. Set-up runs once in get() under the global type lock, and
 * loadAnnotations, passed to TypeInitializer, applies the annotation data and marks the type
 * ready.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Error {

    private Error() {
    }

    /**
     * Read without the lock on the fast path, hence volatile; it is set only after annotations are
     * processed.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("Error", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                // Cloneable.get() may initialize that union type while this thread already holds
                // the global lock. The re-entry check above covers any call that comes back here
                // meanwhile.
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "Error", true);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(Error::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
