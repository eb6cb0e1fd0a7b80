/*
 * Holds the one shared runtime type for the agent configuration record and completes it on the
 * first get(). The build follows the same order as the other record types here: fields, then no
 * rest field, then annotations through TypeInitializer. Most field types come from other types'
 * get() methods. verbose uses the predefined boolean type, and tools takes a ready array type from
 * ToolOrToolKitArray.arrayType rather than a getter.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.union_types.ToolLoadingStrategy;
import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.InferToolCountUnion;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of AgentConfiguration: the system prompt, model, tools, optional memory,
 * iteration limit, verbosity, tool loading strategy and optional credential of an agent. tools,
 * maxIter, verbose and toolLoadingStrategy take their defaults from the generated default
 * functions.
 */
public class AgentConfiguration {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Both name strings are the plain record name, unlike the anonymous records in this package,
     * which pass a record description and a generated-style label.
     */
    public static final BRecordType recordType = new BRecordType("AgentConfiguration", "AgentConfiguration", AiModule.aiModule, 1L, true, 0);

    private AgentConfiguration() {
    }

    /**
     * Runs only after get() has set the fields, since the annotation data is processed against
     * recordType as it stands at that point.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(AgentConfiguration::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("systemPrompt", new BField(ballerina.ai._1.constants.type_ref_types.SystemPrompt.get(), "systemPrompt", 274877907201L));
        fields.put("model", new BField(ballerina.ai._1.constants.type_ref_types.ModelProvider.get(), "model", 274877907201L));
        // tools reads the static ToolOrToolKitArray.arrayType field directly rather than calling a
        // get(), so it takes whatever that field holds when this line runs.
        fields.put("tools", new BField(ToolOrToolKitArray.arrayType, "tools", 274877907201L));
        fields.put("memory", new BField(ballerina.ai._1.constants.type_ref_types.Memory.get(), "memory", 274877911041L));
        // maxIter is typed by the union InferToolCountUnion, not by the predefined int type.
        fields.put("maxIter", new BField(InferToolCountUnion.get(), "maxIter", 274877907201L));
        fields.put("verbose", new BField(PredefinedTypes.TYPE_BOOLEAN, "verbose", 274877907201L));
        fields.put("toolLoadingStrategy", new BField(ToolLoadingStrategy.get(), "toolLoadingStrategy", 274877907201L));
        // credential and memory use 274877911041L, unlike the six others; in the record type
        // strings of this package, that value goes with fields written with '?'.
        fields.put("credential", new BField(ballerina.ai._1.constants.type_ref_types.Credential.get(), "credential", 274877911041L));
    }
}
