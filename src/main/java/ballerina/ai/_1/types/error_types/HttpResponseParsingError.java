/*
 * Defines HttpResponseParsingError as a runtime error type with a map-of-Cloneable detail. It has
 * three type ids: its own name, flagged true, and Error and HttpServiceToolKitError, both flagged
 * false. get() builds the detail and id set once under the global type lock and registers
 * loadAnnotations with TypeInitializer. Only that callback flips initialized, so until it runs,
 * each call from another thread goes through the lock again.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class HttpResponseParsingError {

    private HttpResponseParsingError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("HttpResponseParsingError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // For example, if the detail-type lookup below leads the same thread back into this get(),
        // initializing is true and the lock is held, so the call returns at once instead of
        // recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "HttpResponseParsingError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				// This ties the type to HttpServiceToolKitError, whose own id set names itself
				// true and Error false.
				typeIdSet.add(AiModule.aiModule, "HttpServiceToolKitError", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(HttpResponseParsingError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
