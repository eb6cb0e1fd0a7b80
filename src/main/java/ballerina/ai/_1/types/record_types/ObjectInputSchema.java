/*
 * Builds, once and on demand, the runtime record type for an object-shaped input schema whose type
 * field is fixed to a single value. get() follows the same locked, flag-guarded build as the
 * sibling schema records. In addition, it installs a default for type, leaves the rest field type
 * unset instead of anydata, and attaches an immutable intersection type with readonly. The
 * annotation step in loadAnnotations is what finally marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.$ObjectInputSchema_$r$ObjectInputSchema$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ObjectInputSchema {

    public static final BRecordType recordType = new BRecordType("ObjectInputSchema", "ObjectInputSchema", AiModule.aiModule, 1L, true, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private ObjectInputSchema() {}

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
                
                // Defaults are installed after the fields; addDefaultValues supplies one only for
                // type.
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                
                // No rest field type is set here, whereas NumberSchema and the other non-input
                // schemas use anydata, so only the fields from addFields are described.
                recordType.restFieldType = null;
                // The immutable form intersects the ObjectInputSchema type reference with
                // readonly. If that reference's get() reaches back into this method on the same
                // thread, the initializing branch returns the record being built instead of
                // building it again.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.ObjectInputSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(ObjectInputSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The value set holds exactly one member, ObjectKey.value, so the finite type accepts only
        // that value for type.
        Set<Object> values = new LinkedHashSet<>();
        values.add(ObjectKey.value);
        // The flag value for type here differs both from the one on the other fields in this map
        // and from the one NumberSchema gives its type field.
        fields.put("type", new BField(new BFiniteType("$anonType$OBJECT$_0", "OBJECT", values, 6), "type", 274877906945L));
        fields.put("required", new BField(StringArray.arrayType, "required", 274877911041L));
        // Each properties entry maps to a JsonSubSchema; JsonSubSchema.get() runs during this
        // build while the lock is held.
        fields.put("properties", new BField(new BMapType(JsonSubSchema.get(), false), "properties", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // The default for type is whatever the global's function field holds; the record stores
        // that object rather than a computed value.
        defaultValues.put("type", $ObjectInputSchema_$r$ObjectInputSchema$r$type.function);
    }
}
