/*
 * Builds, once and on demand, the runtime record type for an input schema that lists alternatives
 * under oneOf, with nullable and description fields alongside. The build runs under the global
 * type-initializing lock: the fields are set, no rest field type is given, and an immutable
 * intersection with readonly is attached. loadAnnotations then applies the annotation data and
 * marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaListArray;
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

public class OneOfInputSchema {

    public static final BRecordType recordType = new BRecordType("OneOfInputSchema", "OneOfInputSchema", AiModule.aiModule, 1L, true, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private OneOfInputSchema() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // recursive lookup while this thread is still building the type
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                
                // Leaving restFieldType null differs from the non-input schema records, which set
                // anydata; only oneOf, nullable and description are described.
                recordType.restFieldType = null;
                // The readonly intersection is built from the OneOfInputSchema type reference. A
                // lookup that returns here on the same thread gets the record under construction
                // through the initializing branch.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.OneOfInputSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(OneOfInputSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // oneOf holds a list of JSON sub-schemas; its flag value differs from the one that
        // nullable and description share.
        fields.put("oneOf", new BField(JsonSubSchemaListArray.arrayType, "oneOf", 274877907201L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
    }
}
