/*
 * Builds the runtime record type for ToolConfig lazily, together with its readonly intersection
 * form, in the same order as Tool. It sets the fields, then the defaults, then a null rest field
 * type, then the intersection, then hands annotations to the runtime callback. The caller field is
 * typed by the FunctionTool type reference. parameters is typed by JsonMapOrNullUnion, with a
 * default from $ToolConfig_$r$ToolConfig$r$parameters. All of this runs under the runtime's global
 * type-initializing lock, and every get() call returns the same recordType instance.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai._1.identifiers.global_vars.$ToolConfig_$r$ToolConfig$r$parameters;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolConfig {

    /**
     * Becomes true only in loadAnnotations; from then on get() returns without locking.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolConfig", "ToolConfig", AiModule.aiModule, 1l, true, 0);

    private ToolConfig() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A same-thread call arriving mid-build gets the partly filled type rather than
            // repeating the build.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The second check under the lock stops a thread that waited from rebuilding a
            // finished type.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                // Defaults are installed before the intersection is built, so a same-thread call
                // back into get() while resolving the readonly form already sees them.
                recordType.setDefaultValues(defaultValues);
                recordType.restFieldType = null;
                // immutable form: ToolConfig & readonly
                Type[] types = new Type[2];
                // Resolved while the lock is held; if this reaches ToolConfig.get() again on this
                // thread, the loading check returns the current recordType.
                types[0] = ballerina.ai._1.constants.type_ref_types.ToolConfig.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, types,
                        _ballerina_0047ai_00581_0058ToolConfig___readonly_.get(), 0, true));
                // loaded stays false until the runtime invokes this callback.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        // parameters is the only field with a default, and its flag value differs from the other
        // four fields.
        fields.put("parameters", new BField(JsonMapOrNullUnion.get(), "parameters", 274877906945L));
        fields.put("caller", new BField(FunctionTool.get(), "caller", 274877907201L));
        fields.put("auth", new BField(ImmutableAuthConfigUnion.get(), "auth", 274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Keyed by field name; the value is the functionValue registered as the parameters
        // default.
        defaultValues.put("parameters", $ToolConfig_$r$ToolConfig$r$parameters.functionValue);
    }
}
