/*
 * Defines HttpServiceToolKitError as a runtime error type whose detail is a map of Cloneable
 * values. Its id set names itself, flagged true, and Error, flagged false.
 * HttpResponseParsingError includes this name among its own ids. get() does the one-time set-up
 * under the global type lock, and the loadAnnotations callback given to TypeInitializer applies
 * annotations and ends initialization.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class HttpServiceToolKitError {

    private HttpServiceToolKitError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("HttpServiceToolKitError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // Without this, a same-thread nested call would re-acquire the reentrant lock, see
        // initialized still false and start the set-up over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                // initializing is raised before anything that might call back into this class, so
                // such a call hits the early return above.
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "HttpServiceToolKitError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(HttpServiceToolKitError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
