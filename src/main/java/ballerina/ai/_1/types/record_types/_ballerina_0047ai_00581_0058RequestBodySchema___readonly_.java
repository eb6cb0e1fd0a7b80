/*
 * Lazily builds the runtime record type for the read-only RequestBodySchema of the ai module, made
 * of a description, a media type and a JSON sub-schema. The first get() call holds
 * TypeInitializer's global lock while addFields fills the three fields, then passes
 * loadAnnotations to TypeInitializer. Later calls return the same cached instance.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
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

public class _ballerina_0047ai_00581_0058RequestBodySchema___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:RequestBodySchema & readonly)", "(ballerina/ai:1:RequestBodySchema & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058RequestBodySchema___readonly_() {

    }

    /**
     * Called back through TypeInitializer.loadTypeAnnotations rather than directly, and it is the
     * only place in this class that sets $typeInitialized.
     */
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
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                // addFields calls get() on other types, which can lead back here on this thread;
                // $typeLoading, set just above, makes such a call return early.
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058RequestBodySchema___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * The LinkedHashMap keeps the fields in insertion order: description, mediaType, schema.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
    fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
    fields.put("mediaType", new BField(PredefinedTypes.TYPE_STRING, "mediaType", 274877911073L));
    // schema is built the same way as in ParameterSchema: JsonSubSchema intersected with readonly,
    // with the read-only JsonSubSchema union as the effective type. It also takes a flag value
    // unlike the other two fields.
    Type[] schemaMemberTypes = new Type[2];
    schemaMemberTypes[0] = JsonSubSchema.get();
    schemaMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("schema", new BField(new BIntersectionType("", AiModule.aiModule, schemaMemberTypes, _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(), 6, true), "schema", 274877907233L));
    }
}
