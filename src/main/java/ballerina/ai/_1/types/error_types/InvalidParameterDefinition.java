/*
 * Defines InvalidParameterDefinition as a runtime error type with a Cloneable-valued map as its
 * detail. Its ids are its own name, flagged true, then OpenApiParsingError and Error, flagged
 * false. The type object exists from class load. get() completes it once under the global type
 * lock and registers loadAnnotations, which applies annotations and sets initialized so later
 * calls take the first, lock-free return.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InvalidParameterDefinition {

    private InvalidParameterDefinition() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("InvalidParameterDefinition", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // The lock is released in finally even if set-up throws. In that case initializing may
        // stay true and initialized false, and the next caller from another thread repeats the
        // set-up.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "InvalidParameterDefinition", true);
				typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", false);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(InvalidParameterDefinition::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
