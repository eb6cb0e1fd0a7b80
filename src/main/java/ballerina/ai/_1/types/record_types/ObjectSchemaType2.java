/*
 * Builds the runtime record type for an object schema variant in which type is never-typed, so
 * values of this variant have no type key. The build is lazy, happens once and runs under the
 * global type-initializing lock, like the other schema records. get() fills in the fields, sets
 * anydata as the rest type and registers loadAnnotations, which applies the annotation data and
 * marks the type initialized. The flag value that ObjectSchemaType1 gives its type field sits on
 * properties here.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai.constants.union_types.BooleanOrArrayUnion;
import ballerina.ai.constants.union_types.BooleanOrSchemaUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ObjectSchemaType2 {

    public static final BRecordType recordType = new BRecordType("ObjectSchemaType2", "ObjectSchemaType2", AiModule.aiModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private ObjectSchemaType2() {}

    /**
     * initialized is set only after processAnnotations returns, so the lock-free fast path in
     * get() never hands out a type whose annotations are still being applied.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Returns without locking once initialized. A second thread arriving mid-build waits on the
     * lock and skips the build if initialized has been set by then.
     */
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
                
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(ObjectSchemaType2::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // type is never-typed here, so a value with a type key cannot fit this variant; this is
        // the main point where it differs from ObjectSchemaType1.
        fields.put("type", new BField(PredefinedTypes.TYPE_NEVER, "type", 274877911041L));
        // properties takes the flag value that the type field has in ObjectSchemaType1 and
        // NumberSchema; every other field in this map uses the common value.
        fields.put("properties", new BField(new BMapType(Schema.get(), false), "properties", 274877907201L));
        fields.put("minProperties", new BField(PredefinedTypes.TYPE_INT, "minProperties", 274877911041L));
        fields.put("maxProperties", new BField(PredefinedTypes.TYPE_INT, "maxProperties", 274877911041L));
        fields.put("required", new BField(BooleanOrArrayUnion.get(), "required", 274877911041L));
        // additionalProperties includes Schema through BooleanOrSchemaUnion, so building it may
        // build Schema while the lock is held.
        fields.put("additionalProperties", new BField(BooleanOrSchemaUnion.get(), "additionalProperties", 274877911041L));
        fields.put("discriminator", new BField(ballerina.ai._1.constants.type_ref_types.Discriminator.get(), "discriminator", 274877911041L));
        // items, the combinators and $ref are never-typed, which keeps them out of this variant
        // despite the anydata rest type.
        fields.put("items", new BField(PredefinedTypes.TYPE_NEVER, "items", 274877911041L));
        fields.put("anyOf", new BField(PredefinedTypes.TYPE_NEVER, "anyOf", 274877911041L));
        fields.put("oneOf", new BField(PredefinedTypes.TYPE_NEVER, "oneOf", 274877911041L));
        fields.put("allOf", new BField(PredefinedTypes.TYPE_NEVER, "allOf", 274877911041L));
        fields.put("not", new BField(PredefinedTypes.TYPE_NEVER, "not", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
