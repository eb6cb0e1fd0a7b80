/*
 * Defines an anonymous object type of the ai module whose type id, RawTemplate, belongs to the
 * object module. Its fields are strings and insertions, each a readonly intersection over an array
 * type, plus a map of any-or-error values. get() builds it once under the global type-initializing
 * lock. It sets the fields, a generated init method, an empty method list and the type id, then
 * passes loadAnnotations to loadTypeAnnotations. Here loadAnnotations processes no annotation data
 * and only updates the flags.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.ReadonlyAnydataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.ObjectModule;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

import java.util.LinkedHashMap;

public class RawTemplateObjectType {

    /**
     * Volatile so the lock-free reads in get() see writes another thread made under the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private RawTemplateObjectType() {}

    public static final BObjectType rawTemplateObjectType =
            new BObjectType("$anonType$_6", AiModule.aiModule, 5100275745L);

    /**
     * Runs as the loadTypeAnnotations callback; it applies no annotation data and only marks setup
     * done, which also ends the same-thread re-entrant window.
     */
    public static void loadAnnotations() {
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return rawTemplateObjectType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return rawTemplateObjectType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again, since a waiting thread may find that another thread has already
            // completed setup.
            if (!initialized) {
                initializing = true;

                BObjectType objectType = rawTemplateObjectType;
                // addFields fills this map before setFields stores it; a LinkedHashMap keeps the
                // order strings, insertions, then the map field.
                LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields = new LinkedHashMap<>();
                addFields(fields);
                objectType.setFields(fields);
                // The generated init method takes two parameters, each a map of any-or-error
                // values, and returns nil.
                objectType.setGeneratedInitMethod(
                        new BMethodType("$init$", AiModule.aiModule, rawTemplateObjectType,
                                new BFunctionType(AiModule.aiModule,
                                        new Parameter[] { new Parameter("$map$func$oce$_2", Boolean.valueOf(false).booleanValue(), null,
                                                new BMapType(AnyOrErrorUnion.get(), Boolean.valueOf(false).booleanValue())),
                                                new Parameter("$map$func$oce$_2", Boolean.valueOf(false).booleanValue(), null,
                                                        new BMapType(AnyOrErrorUnion.get(), Boolean.valueOf(false).booleanValue())) },
                                        null, PredefinedTypes.TYPE_NULL,
                                        32L, "")
                                , 9L)
                );
                // The type has no methods apart from the init method.
                BMethodType[] methods = new BMethodType[0];

                objectType.setMethods(methods);

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Registered under the object module rather than the ai module that declares the
                // type, and flagged true.
                typeIdSet.add(ObjectModule.objectModule, "RawTemplate", true);

                objectType.setTypeIdSet(typeIdSet);

                TypeInitializer.loadTypeAnnotations(RawTemplateObjectType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return rawTemplateObjectType;
    }

    private static void addFields(LinkedHashMap<String, io.ballerina.runtime.api.types.Field> linkedMap) {
        // The field type is the intersection of a string array with readonly, and the readonly
        // string array is its effective type.
        linkedMap.put("strings",
                new BField(new BIntersectionType("", AiModule.aiModule,
                        new Type[] { StringArray.arrayType, PredefinedTypes.TYPE_READONLY },
                        ReadonlyStringArray.arrayType, 6,
                        Boolean.valueOf(true).booleanValue()), "strings", 279172874245L));

        // Same shape as strings, with anydata arrays in place of string arrays.
        linkedMap.put("insertions",
                new BField(new BIntersectionType("", AiModule.aiModule,
                        new Type[] { AnydataArray.arrayType, PredefinedTypes.TYPE_READONLY },
                        ReadonlyAnydataArray.arrayType, 6,
                        Boolean.valueOf(true).booleanValue()), "insertions", 279172874245L));

        // A plain map of any-or-error values, not wrapped in a readonly intersection like the two
        // fields above.
        linkedMap.put("$map$objectCtor_function",
                new BField(new BMapType(AnyOrErrorUnion.get(), Boolean.valueOf(false).booleanValue()),
                        "$map$objectCtor_function", 0L));
    }
}
