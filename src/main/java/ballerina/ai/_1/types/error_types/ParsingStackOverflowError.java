/*
 * Provides the ParsingStackOverflowError error type as a single BErrorType built on first use.
 * get() performs the build under the global type-initializing lock, setting a detail map over
 * Cloneable and three type ids, then registers loadAnnotations with TypeInitializer. That callback
 * applies the module's annotations and sets the flags to finished.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ParsingStackOverflowError {

    /**
     * Checked first in get(); once it is true, calls skip the lock entirely.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("ParsingStackOverflowError",
        AiModule.aiModule);

    private ParsingStackOverflowError() {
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
            // Rechecked after the lock is taken, because a thread that waited may find the type
            // already finished.
            if (!initialized) {
                initializing = true;

                ParsingStackOverflowError.type.setDetailType(
                    new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Besides its own id (true), the type takes OpenApiParsingError and Error (false).
                // These are the same two names OpenApiParsingError.get() registers for that type.
                typeIdSet.add(AiModule.aiModule, "ParsingStackOverflowError", true);
                typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", false);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                ParsingStackOverflowError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ParsingStackOverflowError::loadAnnotations);
            }
        } finally {
            // Unlock sits in finally, so a failure during the build does not block other threads'
            // type initialization.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
