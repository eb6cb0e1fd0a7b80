/*
 * Lazily builds the runtime record type for ParameterSchema, which has nine fields and no rest
 * field type. It also attaches a read-only counterpart, an intersection of the ParameterSchema
 * type reference with readonly. As in the other record classes, the static initializer creates the
 * bare type and get() fills it once under the global type-initializing lock. loadAnnotations()
 * then applies annotation data and marks the type loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai.constants.union_types.EncodingStyleUnion;
import ballerina.ai.constants.union_types.PathOrQueryString;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ParameterSchema {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType parameterSchemaType;

    private ParameterSchema() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, parameterSchemaType);
        loaded = true;
        loading = false;
    }

    static {
        // Unlike Operation or Parameter, the constructor gets true here, and get() sets no rest
        // field type for this record.
        parameterSchemaType = new BRecordType("ParameterSchema", "ParameterSchema", AiModule.aiModule, 1L, true, 6);
    }

    public static BRecordType get() {
        if (loaded) {
            return ParameterSchema.parameterSchemaType;
        }
        // Building the immutable type below calls the ParameterSchema type reference's get(). If
        // that leads back here on the same thread, this check returns the instance already being
        // filled.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ParameterSchema.parameterSchemaType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = parameterSchemaType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // With no rest field type, only the nine fields above are described.
                recordType.restFieldType = null;
                // The effective type of the read-only intersection comes from
                // _ballerina_0047ai_00581_0058ParameterSchema___readonly_.get(), and both it and
                // the type reference are loaded here while the lock is held.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.ParameterSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ParameterSchema___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(ParameterSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ParameterSchema.parameterSchemaType;
    }

    private static void addFields(LinkedHashMap fields) {
        // location and schema use a different flag value from the other seven fields.
        fields.put("location", new BField(PathOrQueryString.get(), "location", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("required", new BField(PredefinedTypes.TYPE_BOOLEAN, "required", 274877911041L));
        fields.put("style", new BField(EncodingStyleUnion.get(), "style", 274877911041L));
        fields.put("explode", new BField(PredefinedTypes.TYPE_BOOLEAN, "explode", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("allowEmptyValue", new BField(PredefinedTypes.TYPE_BOOLEAN, "allowEmptyValue", 274877911041L));
        fields.put("mediaType", new BField(PredefinedTypes.TYPE_STRING, "mediaType", 274877911041L));
        // schema is typed through the JsonSubSchema reference, loaded by its get() during this
        // build.
        fields.put("schema", new BField(JsonSubSchema.get(), "schema", 274877907201L));
    }
}
