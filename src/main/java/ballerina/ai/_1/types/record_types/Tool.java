/*
 * Builds the runtime record type for Tool lazily and links it to its readonly intersection form.
 * Under the runtime's global type-initializing lock, get() runs these steps in order: it fills the
 * fields, sets a default for constants and leaves the rest field type null. It then attaches the
 * intersection of the Tool type reference and readonly, whose effective type comes from
 * _ballerina_0047ai_00581_0058Tool___readonly_, and finally hands annotations to the runtime
 * callback. The fields include two json maps, a function-typed caller and an
 * ImmutableAuthConfigUnion auth.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai._1.identifiers.global_vars.$Tool_$r$Tool$r$constants;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Tool {

    /**
     * Flips to true in loadAnnotations; until then every get() call goes through the lock.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("Tool", "Tool", AiModule.aiModule, 1l, true, 0);

    private Tool() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A same-thread re-entry during the build returns this partly built type, which is
            // what lets a self-referencing type reference resolve without rebuilding.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked after acquiring the lock because another thread may have completed the
            // build while this one waited.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                recordType.restFieldType = null;
                // immutable form: Tool & readonly
                Type[] types = new Type[2];
                // If resolving this reference calls back into this get() on the same thread, the
                // loading check returns recordType, which already has its fields and defaults
                // because they are set above.
                types[0] = ballerina.ai._1.constants.type_ref_types.Tool.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, types,
                        _ballerina_0047ai_00581_0058Tool___readonly_.get(), 0, true));
                // loaded is set only when the runtime runs this callback, after the readonly form
                // is attached.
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
        // variables and constants are both maps constrained to json, but only constants has a
        // default, and their flag values differ.
        fields.put("variables", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "variables", 274877911041L));
        fields.put("constants", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "constants", 274877906945L));
        // The caller's function type is built fresh here with its own flag value, whereas
        // ToolConfig uses the FunctionTool type reference.
        fields.put("caller", new BField(new BFunctionType(AiModule.aiModule, 550292684801l), "caller", 274877907201L));
        fields.put("auth", new BField(ImmutableAuthConfigUnion.get(), "auth", 274877911041L));
    }

    /**
     * The map is raw-typed. Its keys are field names, and each value is the functionValue
     * registered as that field's default; here constants is the only entry.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("constants", $Tool_$r$Tool$r$constants.functionValue);
    }
}
