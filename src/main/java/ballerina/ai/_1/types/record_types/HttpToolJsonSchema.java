/*
 * Lazily builds the runtime record type with several fields: properties, of an anonymous record
 * type; type, limited to a single value; and required, description, default and nullable, typed
 * string array, string, json and boolean. get() sets the fields, then a default-value map for
 * type, under TypeInitializer's global lock. It leaves annotation loading to loadAnnotations,
 * which sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.identifiers.global_vars.$r$HttpToolJsonSchema$r$type;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class HttpToolJsonSchema {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HttpToolJsonSchema", "HttpToolJsonSchema", AiModule.aiModule, 0L, true, 6);;


    private HttpToolJsonSchema() {
    }

    public static void loadAnnotations(){
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (initialized) {
                return recordType;
            }

            initializing = true;

            BRecordType recordType = HttpToolJsonSchema.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            // Fields are set before default values, so every key in the default-value map names a
            // field already present.
            recordType.setFields(fields);

            // Raw LinkedHashMap keyed by field name; its one value is a function value from
            // $r$HttpToolJsonSchema$r$type rather than a plain constant.
            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);

            recordType.setDefaultValues(defaultValues);
            recordType.restFieldType = null;

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpToolJsonSchema::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("properties", new BField($anonType$properties$HttpToolJsonSchema$_0.get(), "properties", 274877907201L));
        // The finite type's value set has one member, ObjectKey.value, so type accepts only that
        // value.
        Set<Object> $anonType$OBJECT$_0$values = new LinkedHashSet<>();
        $anonType$OBJECT$_0$values.add(ObjectKey.value);
        // Unlike the other field types, this finite type is named $anonType$OBJECT$_0 with label
        // OBJECT and is built anew each time addFields runs.
        fields.put("type", new BField( new BFiniteType("$anonType$OBJECT$_0", "OBJECT", $anonType$OBJECT$_0$values, 6), "type", 274877906945L));
        fields.put("required", new BField(StringArray.arrayType, "required", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
    private static void addDefaultValues(LinkedHashMap defaultValues){
        // Only type gets a default, and the stored entry is the function value object itself.
        defaultValues.put("type", $r$HttpToolJsonSchema$r$type.functionValue);
    }

}
