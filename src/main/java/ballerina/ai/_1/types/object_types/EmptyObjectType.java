/*
 * Defines an anonymous object type of the ai module that has no fields and no methods, and
 * completes it lazily on the first get(). Setup runs under the global type-initializing lock,
 * processes annotations last, and ends when loadAnnotations sets initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class EmptyObjectType {

    /**
     * Volatile so the lock-free reads in get() see writes another thread made while holding the
     * lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private EmptyObjectType() {}

    public static final BObjectType emptyObjectType =
            new BObjectType("$anonType$_0", AiModule.aiModule, 536872961L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, emptyObjectType);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return emptyObjectType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return emptyObjectType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again, since another thread may have finished setup while this one waited.
            if (!initialized) {
                initializing = true;

                BObjectType objectType = emptyObjectType;
                // Setup stores an empty field map and a zero-length method array, so the type ends
                // up with no members.
                objectType.setFields(new LinkedHashMap<>());
                BMethodType[] methods = new BMethodType[0];

                objectType.setMethods(methods);

                TypeInitializer.loadTypeAnnotations(EmptyObjectType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return emptyObjectType;
    }
}
