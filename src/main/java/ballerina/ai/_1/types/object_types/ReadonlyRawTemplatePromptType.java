/*
 * Builds the runtime object type for a raw template of Prompt intersected with readonly, with the
 * type id RawTemplate from the object module. Both of its fields, strings and insertions, are
 * readonly intersections, and init accepts only a readonly insertions array. The members are
 * filled once by get() under the global type-initializing lock. loadAnnotations then sets
 * initialized so later calls return at once.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.array_types.ReadonlyChunkOrDataArray;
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

public class ReadonlyRawTemplatePromptType {
    /**
     * Written true only by loadAnnotations, after which get() never locks again.
     */
    private static volatile boolean initialized = false;
    /**
     * True during the build; a same-thread re-entry into get() sees it and returns the partially
     * built type.
     */
    private static volatile boolean initializing = false;

    /**
     * Created at class load with only name, module and flags; its fields and methods come later
     * from get().
     */
    public static final BObjectType type = new BObjectType("$rawTemplate$(ballerina/ai:1:Prompt & readonly)$_0", AiModule.aiModule, 268435489L);

    /**
     * Unlike the mutable template types, both fields here are intersections with readonly,
     * including insertions.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("strings", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyStringArray.arrayType, 6, true), "strings", 274877906977L));
        fields.put("insertions", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ChunkOrDataArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyChunkOrDataArray.arrayType, 6, true), "insertions", 274877906977L));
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
            // Rechecked after locking because another thread may have built the type while this
            // one waited.
            if (initialized) {
                return type;
            }

            initializing = true;

            BObjectType objectType = type;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            objectType.setFields(fields);

            // init and $init$ require the insertions argument to already be readonly, typed as the
            // same intersection as the field, and return nil.
            type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, new BIntersectionType("", AiModule.aiModule, new Type[]{ChunkOrDataArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyChunkOrDataArray.arrayType, 6, true))}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));
            type.setInitMethod(new BMethodType("init", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, new BIntersectionType("", AiModule.aiModule, new Type[]{ChunkOrDataArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyChunkOrDataArray.arrayType, 6, true))}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));

            // This type declares no attached methods.
            type.setMethods(new BMethodType[]{});
            BTypeIdSet typeIdSet = new BTypeIdSet();
            // Registers the type under the object module's RawTemplate id.
            typeIdSet.add(ObjectModule.objectModule, "RawTemplate", true);
            type.setTypeIdSet(typeIdSet);

            // Hands annotation processing over last; the callback marks the type initialized.
            TypeInitializer.loadTypeAnnotations(ReadonlyRawTemplatePromptType::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private ReadonlyRawTemplatePromptType() {}
}
