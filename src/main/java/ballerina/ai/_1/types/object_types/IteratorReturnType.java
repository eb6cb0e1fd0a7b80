/*
 * Defines an anonymous iterator object type of the ai module with one method, next, which takes no
 * arguments and returns the union from IteratorResultOrNullUnion. get() builds it once under the
 * global type-initializing lock: it creates a one-slot method array, populateAttachedFunctions0
 * fills it, and setMethods stores it. loadAnnotations then marks setup done.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IteratorResultOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class IteratorReturnType {

    /**
     * Volatile so the unlocked checks in get() see writes made under the lock by another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private IteratorReturnType() {}

    public static final BObjectType iteratorObjectType =
            new BObjectType("$anonType$return$iterator$_0", AiModule.aiModule, 2049L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, iteratorObjectType);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return iteratorObjectType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return iteratorObjectType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again because another thread may have finished setup while this one waited.
            if (!initialized) {
                initializing = true;

                BObjectType objectType = iteratorObjectType;
                objectType.setFields(new LinkedHashMap<>());
                // Sized 1 because populateAttachedFunctions0 writes only slot 0; a smaller array
                // would throw ArrayIndexOutOfBoundsException.
                BMethodType[] methods = new BMethodType[1];
                populateAttachedFunctions0(methods);

                objectType.setMethods(methods);

                TypeInitializer.loadTypeAnnotations(IteratorReturnType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return iteratorObjectType;
    }

    /**
     * Builds next with iteratorObjectType as its owner, an empty parameter array and the union as
     * its return type, which get() resolves at this point.
     */
    public static void populateAttachedFunctions0(BMethodType[] methods) {
        methods[0] = new BMethodType("next", AiModule.aiModule, iteratorObjectType,
                new BFunctionType(AiModule.aiModule,
                        new Parameter[] {}, null, IteratorResultOrNullUnion.get(), 32L
                        , "")
                , 141L);
    }
}
