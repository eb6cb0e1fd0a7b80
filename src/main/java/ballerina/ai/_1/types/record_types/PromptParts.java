/*
 * Lazily builds the runtime record type for PromptParts, with two fields and no rest field type.
 * strings is a read-only string array, and insertions is an array of chunk-or-data values. The
 * first get() fills the type under the global type-initializing lock and hands loadAnnotations()
 * to TypeInitializer. That callback applies annotation data and sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class PromptParts {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType promptPartsType;

    private PromptParts() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, promptPartsType);
        loaded = true;
        loading = false;
    }

    static {
        promptPartsType = new BRecordType("PromptParts", "PromptParts", AiModule.aiModule, 0L, true, 6);
    }

    /**
     * Every caller receives the single promptPartsType object, with its fields already set unless
     * the caller is the builder re-entering during addFields.
     */
    public static BRecordType get() {
        if (loaded) {
            return promptPartsType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return promptPartsType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = PromptParts.promptPartsType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // With no rest field type, a PromptParts value is described only by strings and
                // insertions.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(PromptParts::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return promptPartsType;
    }

    private static void addFields(LinkedHashMap fields) {
        // strings is typed as the intersection of the plain string array and readonly, with
        // ReadonlyStringArray's array type as its effective type.
        Type t = StringArray.arrayType;
        fields.put("strings", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{t, PredefinedTypes.TYPE_READONLY}, ReadonlyStringArray.arrayType, 6, true), "strings", 274877907201L));
        // insertions shares the flag value of strings but is not intersected with readonly, so its
        // array type is used as it stands.
        fields.put("insertions", new BField(ChunkOrDataArray.arrayType, "insertions", 274877907201L));
    }
}
