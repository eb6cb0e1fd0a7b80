/*
 * Holds a runtime service object type that has no fields, no resource methods and no methods, and
 * sets it up lazily on the first call to get(). Setup runs under the runtime's global type lock.
 * It installs an empty field map, an empty resource method array and an empty method array before
 * handing annotation processing to the type initializer. The loadAnnotations callback is the step
 * that marks the type ready and clears the initializing flag.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class $anonType$serviceObj$invokeOnChatMessageFunction$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private $anonType$serviceObj$invokeOnChatMessageFunction$_0() {}

    /**
     * Declared as BObjectType but constructed as a BServiceType, which is what lets setup cast it
     * when setting resource methods.
     */
    public static final BObjectType serviceObjectType =
            new BServiceType("$anonType$serviceObj$invokeOnChatMessageFunction$_0", AiModule.aiModule, 264193L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, serviceObjectType);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return serviceObjectType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return serviceObjectType;
        }

        // The lock is released in finally, so an exception thrown during setup still frees it for
        // other threads.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BObjectType objectType = serviceObjectType;
                objectType.setFields(new LinkedHashMap<>());
                ((BServiceType) objectType).setResourceMethods(new ResourceMethodType[0]);
                BMethodType[] methods = new BMethodType[0];

                objectType.setMethods(methods);

                // initialized is set by the loadAnnotations callback rather than here, so the type
                // counts as ready only once its annotations have been processed.
                TypeInitializer.loadTypeAnnotations($anonType$serviceObj$invokeOnChatMessageFunction$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return serviceObjectType;
    }
}
