/*
 * Builds the ArrayInputSchema runtime record type on first use. Its type field is a finite type
 * whose only value is ArrayString.value, items takes the JsonSubSchema reference type, and default
 * is a json array. get() fills in the shared recordType under TypeInitializer's global lock with
 * these fields, a default for type, a null rest field type and a read-only intersection type. It
 * then leaves completion to loadAnnotations, which alone sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.identifiers.global_vars.ArrayInputSchemaType;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ArrayInputSchema {

    private ArrayInputSchema () {
    }
    /**
     * Volatile because get() checks them without holding the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created empty at class load and completed in place, so early references see the finished
     * type.
     */
    public static final BRecordType recordType =
            new BRecordType("ArrayInputSchema", "ArrayInputSchema", AiModule.aiModule, 1, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Re-entry on the building thread returns the partial type; otherwise the re-entrant
            // lock would let the build recurse.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                // Another thread may have completed the build during the wait.
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // Only type gets an entry in this map.
            Map defaultValues = new LinkedHashMap<>();
            
            addDefaultValues(defaultValues);
            
            recordTypeRef.setDefaultValues(defaultValues);
            
            // No type is given to fields beyond the five declared.
            recordTypeRef.restFieldType = null;
            // The readonly form pairs the type_ref_types ArrayInputSchema reference with readonly
            // and uses _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_ as its effective
            // type.
            recordTypeRef.setImmutableType(
                    new BIntersectionType(
                            "",
                            AiModule.aiModule,
                            new Type[] {
                                    ballerina.ai._1.constants.type_ref_types.ArrayInputSchema.get(),
                                    PredefinedTypes.TYPE_READONLY
                            },
                            _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get(),
                            6,
                            true));
            
            // The build is marked done only when TypeInitializer calls loadAnnotations.
            TypeInitializer.loadTypeAnnotations(ArrayInputSchema::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        // The set holds exactly one element, so the finite type built from it admits only
        // ArrayString.value.
        Set<Object> typeValues = new LinkedHashSet<>();
        typeValues.add(ArrayString.value);
        
        // A new BFiniteType named $anonType$ARRAY$_0 is created on every build and used only by
        // this field.
        fields.put("type", new BField(new BFiniteType("$anonType$ARRAY$_0", "ARRAY", typeValues, 6), "type", 274877906945L));
        // JsonSubSchema.get() runs while the global lock is held, so a path that leads back to
        // this type returns through the re-entry check.
        fields.put("items", new BField(JsonSubSchema.get(), "items", 274877907201L));
        fields.put("default", new BField(JsonArray.arrayType, "default", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }

    private static void addDefaultValues(Map defaultValues) {
        // type is the only defaulted field; items, default, description and nullable have no
        // entry.
        defaultValues.put("type", ArrayInputSchemaType.function);
    }
}
