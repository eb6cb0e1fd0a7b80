/*
 * Builds the runtime object type for a raw template whose type id is RawTemplate from the object
 * module. The template holds a readonly strings array and an insertions array of chunk-or-data
 * values. get() fills in the fields and init methods only once, under the global type-initializing
 * lock. initialized, set by loadAnnotations, then lets later calls skip the lock.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.ObjectModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RawTemplatePromptType1 {
    private static volatile boolean initialized = false;
    /**
     * Marks a build under way, so that a nested get() on the lock-holding thread returns the
     * partial type.
     */
    private static volatile boolean initializing = false;

    public static final BObjectType type = new BObjectType("$rawTemplate$Prompt$_1", AiModule.aiModule, 268435457L);

    /**
     * Insertion order here is the field order; strings is a readonly intersection while insertions
     * is a plain array.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("strings", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyStringArray.arrayType, 6, true), "strings", 274877906945L));
        fields.put("insertions", new BField(ChunkOrDataArray.arrayType, "insertions", 274877906945L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotations, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, since another thread may have completed the build while
            // this one was blocked.
            if (initialized) {
                return type;
            }

            initializing = true;

            BObjectType objectType = type;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            objectType.setFields(fields);

            // Both $init$ and init take only the insertions array and return nil; strings is not a
            // parameter.
            type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, ChunkOrDataArray.arrayType)}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));
            type.setInitMethod(new BMethodType("init", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, ChunkOrDataArray.arrayType)}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));

            // The type has no attached methods, so an empty array is set.
            type.setMethods(new BMethodType[]{});
            BTypeIdSet typeIdSet = new BTypeIdSet();
            // The id is RawTemplate in the object module, not this type's own name in the ai
            // module.
            typeIdSet.add(ObjectModule.objectModule, "RawTemplate", true);
            type.setTypeIdSet(typeIdSet);

            // Annotation processing comes last; its loadAnnotations callback is the only place
            // that sets initialized.
            TypeInitializer.loadTypeAnnotations(RawTemplatePromptType1::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private RawTemplatePromptType1() {}
}
