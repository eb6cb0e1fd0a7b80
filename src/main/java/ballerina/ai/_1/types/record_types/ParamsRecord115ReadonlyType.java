/*
 * Builds the runtime type for the readonly intersection of an anonymous record whose single field,
 * params, is itself a readonly record. It uses the same lazy scheme as
 * NameArgumentsRecord116ReadonlyType: the static block creates an empty type, get() adds the
 * fields once under TypeInitializer's global lock, and the loadAnnotations callback alone sets
 * initialized. Building params calls NameArgumentsRecord116ReadonlyType.get() while this thread
 * holds that lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ParamsRecord115ReadonlyType {
    /**
     * The readonly form of the anonymous record type `$anonType$_115`.
     */


    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private ParamsRecord115ReadonlyType() {
    }

    /**
     * initialized is set only here, so get() keeps taking the lock until the annotations have been
     * applied.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type;

    static {
        type = new BRecordType(
                "(ballerina/ai:1:$anonType$_115 & readonly)",
                "(ballerina/ai:1:$anonType$_115 & readonly)",
                AiModule.aiModule
                 ,
                2080L,
                true,
                6);
    }


    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // Re-entrant call from the thread that is still initializing this type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // The type returned here may still have no fields. Returning it stops a nested lookup
            // on this thread from starting a second build.
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // This is checked again under the lock because another thread may have completed the
            // build while this one waited.
            if (!initialized) {
                initializing = true;

                LinkedHashMap fieldMap = new LinkedHashMap<>();
                addFields(fieldMap);
                type.setFields(fieldMap);
                type.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ParamsRecord115ReadonlyType::loadAnnotations);
            }
        } finally {
            // The lock is released in finally, so a failed build does not keep other type lookups
            // waiting.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // params is the intersection of NameArgumentsRecord116.get() and readonly, with the type
        // from NameArgumentsRecord116ReadonlyType as its effective type. That readonly record type
        // is therefore requested, and built if needed, before the params field is stored.
        fieldMap.put(
                "params",
                new BField(
                        new BIntersectionType(
                              ""
                             , AiModule.aiModule
                              ,
                             new Type[]{
                                 NameArgumentsRecord116.get(),
                                 PredefinedTypes.TYPE_READONLY,
                             }, NameArgumentsRecord116ReadonlyType.get(), 6, true
                        ),
                        "params",
                        288
                )
        );
    }
}
