/*
 * Holds the runtime object type for a context entry and sets it up lazily: the first call to get()
 * gives it an empty field map and an empty method array, then hands annotation processing to the
 * runtime type initializer. Readiness is tracked by two volatile flags. initializing is set while
 * the global type lock is held, and loadAnnotations settles both flags by marking the type ready
 * and clearing initializing. Callers should fetch the type through get() so that this setup has
 * run.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class $anonType$ContextEntry$_0 {

    /**
     * Becomes true only inside loadAnnotations, so a type whose annotations have not yet been
     * processed still takes the locked path in get().
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private $anonType$ContextEntry$_0() {}

    public static final BObjectType contextEntryObjectType =
            new BObjectType("$anonType$ContextEntry$_0", AiModule.aiModule, 536872961L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, contextEntryObjectType);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return contextEntryObjectType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return contextEntryObjectType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished setup while
            // this one was waiting to acquire it.
            if (!initialized) {
                initializing = true;

                BObjectType objectType = contextEntryObjectType;
                objectType.setFields(new LinkedHashMap<>());
                BMethodType[] methods = new BMethodType[0];

                objectType.setMethods(methods);

                TypeInitializer.loadTypeAnnotations($anonType$ContextEntry$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return contextEntryObjectType;
    }
}
