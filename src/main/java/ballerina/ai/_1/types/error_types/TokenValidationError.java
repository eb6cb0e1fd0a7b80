/*
 * Provides the TokenValidationError error type as a single BErrorType filled in on first use.
 * get() builds it under the global type-initializing lock with a detail map over Cloneable and
 * three type ids, then gives loadAnnotations to TypeInitializer. That callback applies annotations
 * and sets initialized, after which get() returns without locking.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TokenValidationError {

    /**
     * Volatile fast-path flag; it becomes true only inside loadAnnotations.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of the locked build until loadAnnotations clears it.
     */
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("TokenValidationError",
        AiModule.aiModule);

    private TokenValidationError() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return type;
        }
        // If we're already initializing on this SAME thread, reentrancy is OK.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A second check inside the lock stops a thread that waited from building the type
            // again.
            if (!initialized) {
                initializing = true;

                TokenValidationError.type.setDetailType(new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Same id set as TokenAcquisitionError apart from the own name: this name with
                // true, then Error and ToolExecutionError with false.
                typeIdSet.add(AiModule.aiModule, "TokenValidationError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "ToolExecutionError", false);
                TokenValidationError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(TokenValidationError::loadAnnotations);
            }
        } finally {
            // The lock is always released here, including when Cloneable.get() or annotation
            // loading throws.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
