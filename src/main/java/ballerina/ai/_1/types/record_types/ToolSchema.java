/*
 * Builds the runtime record type for ToolSchema lazily and attaches its readonly intersection
 * form. Under the runtime's global type-initializing lock, get() fills two string fields and a
 * parametersSchema map constrained to json. It sets no defaults and no rest field type, then
 * attaches the intersection of the ToolSchema type reference and readonly, whose effective type
 * comes from _ballerina_0047ai_00581_0058ToolSchema___readonly_. Annotations follow through the
 * runtime callback. The record and intersection constructors here pass 6 where Tool and ToolConfig
 * pass 0.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolSchema {

    /**
     * Turns true only in loadAnnotations; until then get() goes through the lock.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolSchema", "ToolSchema", AiModule.aiModule, 1l, true, 6);

    private ToolSchema() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Same-thread re-entry during the build returns the partly filled type, which lets the
            // type reference below resolve without recursion.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock so that a thread which waited finds the finished type and
            // skips the build.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // immutable form: ToolSchema & readonly
                Type[] types = new Type[2];
                // If this resolves back into ToolSchema.get() on the same thread, the loading
                // check returns recordType, whose fields are already set above.
                types[0] = ballerina.ai._1.constants.type_ref_types.ToolSchema.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                // The intersection is attached only after the fields exist, and before the
                // annotation callback marks the type loaded.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, types,
                        _ballerina_0047ai_00581_0058ToolSchema___readonly_.get(), 6, true));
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
        // parametersSchema carries a different flag value from name and description.
        fields.put("parametersSchema", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "parametersSchema", 274877911041L));
    }
}
