/*
 * Builds the runtime record type for an object schema variant whose type field is limited to one
 * value, once and on demand under the global type-initializing lock. get() fills in the fields,
 * sets anydata as the rest type and defers to loadAnnotations, which processes the shared
 * annotation data and sets initialized. Nested field types such as Schema, Discriminator and
 * XmlSchema are built through their own get() calls while the lock is held. If one of them cycles
 * back to this type on the same thread, the initializing flag makes get() return the record under
 * construction.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai.constants.union_types.BooleanOrArrayUnion;
import ballerina.ai.constants.union_types.BooleanOrSchemaUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ObjectSchemaType1 {

    public static final BRecordType recordType = new BRecordType("ObjectSchemaType1", "ObjectSchemaType1", AiModule.aiModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private ObjectSchemaType1() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Once initialized is true, this returns without locking. Otherwise, a thread that already
     * holds the lock and is mid-build gets the partly built record, which breaks cycles between
     * schema types.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // recursive lookup while this thread is still building the type
            return recordType;
        }

        // The finally block releases the lock even if addFields or annotation loading throws.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(ObjectSchemaType1::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The finite type admits only ObjectKey.value, the same single value ObjectInputSchema
        // uses for its type field.
        Set<Object> values = new LinkedHashSet<>();
        values.add(ObjectKey.value);
        // The flag value here matches NumberSchema's type field and differs from every other field
        // in this map.
        fields.put("type", new BField(new BFiniteType("$anonType$OBJECT$_0", "OBJECT", values, 6), "type", 274877907201L));
        fields.put("minProperties", new BField(PredefinedTypes.TYPE_INT, "minProperties", 274877911041L));
        fields.put("maxProperties", new BField(PredefinedTypes.TYPE_INT, "maxProperties", 274877911041L));
        fields.put("required", new BField(BooleanOrArrayUnion.get(), "required", 274877911041L));
        // properties maps to Schema, and Schema.get() is called during the build; if Schema leads
        // back to this record, the initializing branch in get() returns it unfinished.
        fields.put("properties", new BField(new BMapType(Schema.get(), false), "properties", 274877911041L));
        fields.put("additionalProperties", new BField(BooleanOrSchemaUnion.get(), "additionalProperties", 274877911041L));
        fields.put("discriminator", new BField(ballerina.ai._1.constants.type_ref_types.Discriminator.get(), "discriminator", 274877911041L));
        // Never-typed keys keep array and combinator members out of an object schema, even though
        // the anydata rest type would accept undeclared keys.
        fields.put("items", new BField(PredefinedTypes.TYPE_NEVER, "items", 274877911041L));
        fields.put("anyOf", new BField(PredefinedTypes.TYPE_NEVER, "anyOf", 274877911041L));
        fields.put("oneOf", new BField(PredefinedTypes.TYPE_NEVER, "oneOf", 274877911041L));
        fields.put("allOf", new BField(PredefinedTypes.TYPE_NEVER, "allOf", 274877911041L));
        fields.put("not", new BField(PredefinedTypes.TYPE_NEVER, "not", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        // $ref is also never-typed, so a value carrying a $ref key cannot belong to this record.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
