/*
 * Builds the runtime type for the readonly intersection of an anonymous record with a string field
 * name and a field arguments that holds a readonly map of readonly json. The static block creates
 * the record type with no fields. get() adds the fields once under TypeInitializer's global lock,
 * then passes loadAnnotations to TypeInitializer.loadTypeAnnotations. The two volatile flags
 * connect these steps: initialized turns true only in loadAnnotations, and from then on get()
 * returns without locking. ParamsRecord115ReadonlyType.get() reads this type for its params field.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NameArgumentsRecord116ReadonlyType {
    /**
     * The readonly form of the anonymous record type `$anonType$_116`.
     */


    private static volatile boolean initialized = false;
    /**
     * initializing is true from the start of the field build in get() until loadAnnotations clears
     * it.
     */
    private static volatile boolean initializing = false;

    private NameArgumentsRecord116ReadonlyType() {
    }

    /**
     * The type is marked ready only after its annotations are processed, so a caller on the fast
     * path of get() never gets it without them.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type;

    static {
        type = new BRecordType(
                "(ballerina/ai:1:$anonType$_116 & readonly)",
                "(ballerina/ai:1:$anonType$_116 & readonly)",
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
            // This returns the object before its fields may be set, so a nested lookup on the same
            // thread does not start a second build of the same fields.
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // A thread that waited at lock() while another thread finished initializing sees
            // initialized true here and skips the build.
            if (!initialized) {
                initializing = true;

                // The LinkedHashMap keeps the fields in insertion order: name first, then
                // arguments.
                LinkedHashMap fieldMap = new LinkedHashMap<>();
                addFields(fieldMap);
                type.setFields(fieldMap);
                type.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(NameArgumentsRecord116ReadonlyType::loadAnnotations);
            }
        } finally {
            // Unlocking in finally means an exception during the build does not leave the global
            // lock held and block lookups of other types.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        fieldMap.put(
                "name",
                new BField(
                        PredefinedTypes.TYPE_STRING,
                        "name",
                        288
                )
        );
        // arguments is the intersection of map<json> and readonly. Its effective type is a
        // readonly map whose constraint is the intersection json & readonly, which resolves to
        // TYPE_READONLY_JSON. Both intersections are given an empty name.
        fieldMap.put(
                "arguments",
                new BField(
                        new BIntersectionType(
                              ""
                             , AiModule.aiModule
                              ,
                             new Type[]{
                                 new BMapType(PredefinedTypes.TYPE_JSON, false),
                                 PredefinedTypes.TYPE_READONLY,
                             }, new BMapType(
                                         new BIntersectionType(
                                               ""
                                              , AiModule.aiModule
                                               ,
                                              new Type[]{
                                                  PredefinedTypes.TYPE_JSON,
                                                  PredefinedTypes.TYPE_READONLY,
                                              }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON, 7, true
                                         ),
                                             true
                                     ), 6, true
                        ),
                        "arguments",
                        288
                )
        );
    }
}
