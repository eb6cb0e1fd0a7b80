/*
 * Builds the runtime object type for a second raw template of the same shape, named with suffix
 * _2, with the type id RawTemplate from the object module. It has readonly strings and writable
 * chunk-or-data insertions. The fields, init methods and type id are set on the first get() under
 * the global type-initializing lock, and loadAnnotations completes the build by setting
 * initialized.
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

public class RawTemplatePromptType2 {
    private static volatile boolean initialized = false;
    /**
     * Raised before building so that a call back into get() from the same thread, while it holds
     * the lock, returns early.
     */
    private static volatile boolean initializing = false;

    public static final BObjectType type = new BObjectType("$rawTemplate$Prompt$_2", AiModule.aiModule, 268435457L);

    /**
     * Two fields in this order: strings as a readonly string-array intersection, insertions as a
     * mutable chunk-or-data array.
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
            // A second test under the lock covers a thread that waited while another finished the
            // build.
            if (initialized) {
                return type;
            }

            initializing = true;

            BObjectType objectType = type;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            objectType.setFields(fields);

            // The generated $init$ and the init method share one signature: insertions in, nil
            // out.
            type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, ChunkOrDataArray.arrayType)}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));
            type.setInitMethod(new BMethodType("init", AiModule.aiModule, type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("insertions", false, null, ChunkOrDataArray.arrayType)}, null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));

            // No attached methods are declared for this template type.
            type.setMethods(new BMethodType[]{});
            BTypeIdSet typeIdSet = new BTypeIdSet();
            // The id comes from the object module's RawTemplate rather than the ai module.
            typeIdSet.add(ObjectModule.objectModule, "RawTemplate", true);
            type.setTypeIdSet(typeIdSet);

            // Done after all members are set; the callback flips initialized and clears
            // initializing.
            TypeInitializer.loadTypeAnnotations(RawTemplatePromptType2::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private RawTemplatePromptType2() {}
}
