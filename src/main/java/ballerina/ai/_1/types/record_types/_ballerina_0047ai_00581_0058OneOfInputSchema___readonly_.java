/*
 * Builds the runtime record type for the read-only OneOfInputSchema of the ai module once, on
 * demand, and returns that one shared instance. get() takes TypeInitializer's global lock, fills
 * the fields through addFields, and registers loadAnnotations. That method applies the module's
 * annotation data and only then marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaListArray;
import ballerina.ai.constants.array_types.ReadonlyJsonSubSchemaArray;
import ballerina.ai.constants.modules.AiModule;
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

public class _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    /**
     * Created with names and module but no fields; get() supplies the field map later, so this
     * object exists before its fields do.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:OneOfInputSchema & readonly)", "(ballerina/ai:1:OneOfInputSchema & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        $typeInitialized = true;
        $typeLoading = false;
    }

    public static BRecordType get() {
        if ($typeInitialized) {
            return recordType;
        } else if ($typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since another thread may have finished the build while
            // this one waited.
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058OneOfInputSchema___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
    // oneOf is the intersection of the sub-schema list array and readonly, with the read-only
    // array type passed as its effective type.
    Type[] oneOfMemberTypes = new Type[2];
    oneOfMemberTypes[0] = JsonSubSchemaListArray.arrayType;
    oneOfMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("oneOf", new BField(new BIntersectionType("", AiModule.aiModule, oneOfMemberTypes, ReadonlyJsonSubSchemaArray.arrayType, 6, true), "oneOf", 274877907233L));
    fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911073L));
    fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
    }
}
