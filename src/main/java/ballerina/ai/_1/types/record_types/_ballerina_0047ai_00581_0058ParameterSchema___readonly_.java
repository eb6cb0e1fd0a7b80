/*
 * Lazily builds the runtime record type for the read-only ParameterSchema of the ai module: one
 * parameter with its location, encoding options and JSON sub-schema. The first get() call holds
 * TypeInitializer's global lock while addFields fills nine fields, then hands loadAnnotations to
 * TypeInitializer. The type counts as initialized only once that method has applied the annotation
 * data.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai.constants.union_types.EncodingStyleUnion;
import ballerina.ai.constants.union_types.PathOrQueryString;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.union_types._ballerina_0047ai_00581_0058JsonSubSchema___readonly_;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058ParameterSchema___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    /**
     * The shared instance returned by every get() call: the half-built one during loading and the
     * finished one after.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:ParameterSchema & readonly)", "(ballerina/ai:1:ParameterSchema & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058ParameterSchema___readonly_() {

    }

    public static void loadAnnotations() {
        // Runs after setFields in get(), so the annotations are applied to a type whose fields
        // already exist.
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
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ParameterSchema___readonly_::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception from addFields or a nested get() does not leave
            // the lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
    // location and schema take a different flag value from the seven other fields; the numbers are
    // passed to BField as they are.
    fields.put("location", new BField(PathOrQueryString.get(), "location", 274877907233L));
    fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
    fields.put("required", new BField(PredefinedTypes.TYPE_BOOLEAN, "required", 274877911073L));
    fields.put("style", new BField(EncodingStyleUnion.get(), "style", 274877911073L));
    fields.put("explode", new BField(PredefinedTypes.TYPE_BOOLEAN, "explode", 274877911073L));
    fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911073L));
    fields.put("allowEmptyValue", new BField(PredefinedTypes.TYPE_BOOLEAN, "allowEmptyValue", 274877911073L));
    fields.put("mediaType", new BField(PredefinedTypes.TYPE_STRING, "mediaType", 274877911073L));
    // schema combines JsonSubSchema with readonly. The read-only JsonSubSchema union is fetched
    // through its own get() while this thread holds the lock.
    Type[] schemaMemberTypes = new Type[2];
    schemaMemberTypes[0] = JsonSubSchema.get();
    schemaMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("schema", new BField(new BIntersectionType("", AiModule.aiModule, schemaMemberTypes, _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(), 6, true), "schema", 274877907233L));
    }
}
