/*
 * Builds the runtime record type for a numeric schema once, on first demand, and returns the same
 * BRecordType instance after that. get() takes the global type-initializing lock and fills in the
 * fields through addFields. It then sets anydata as the rest field type and registers
 * loadAnnotations with TypeInitializer. loadAnnotations applies the shared annotation data and
 * only then marks the type initialized. The two volatile flags let callers skip the lock once the
 * type is built, and let a recursive lookup on the building thread receive the partly built type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NumberOrFloatLiteralUnion;
import ballerina.ai.constants.union_types.IntOrFloatUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NumberSchema {

    /**
     * Created eagerly but empty: fields, rest type and annotations are attached later by get(), so
     * reading this field directly before get() has run sees a record with no fields.
     */
    public static final BRecordType recordType = new BRecordType("NumberSchema", "NumberSchema", AiModule.aiModule, 1L, false, 6);
    /**
     * Set only by loadAnnotations, so a type whose fields are already in place still reports false
     * until the annotation step has run.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of a build until loadAnnotations finishes; together with the lock-owner
     * check in get(), it detects re-entry on the building thread.
     */
    private static volatile boolean initializing = false;

    private NumberSchema() {}

    /**
     * Runs as the last build step, handed to TypeInitializer.loadTypeAnnotations; because the
     * flags flip here, the fast path in get() sees the type as done only after processAnnotations
     * returns.
     */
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

        // Threads other than the builder block here; once they acquire the lock, the initialized
        // re-check stops a second build if the first one has finished.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                
                // LinkedHashMap keeps insertion order, so the record's fields follow the order in
                // which addFields puts them.
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                
                // With anydata as the rest type, keys not listed in addFields are accepted as
                // extra fields, which is why the never-typed entries in addFields matter.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(NumberSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The type field carries a different flag value from every other field in this map; keep
        // that difference when adding or editing fields.
        fields.put("type", new BField(NumberOrFloatLiteralUnion.get(), "type", 274877907201L));
        fields.put("format", new BField(PredefinedTypes.TYPE_STRING, "format", 274877911041L));
        fields.put("minimum", new BField(IntOrFloatUnion.get(), "minimum", 274877911041L));
        fields.put("maximum", new BField(IntOrFloatUnion.get(), "maximum", 274877911041L));
        fields.put("exclusiveMinimum", new BField(PredefinedTypes.TYPE_BOOLEAN, "exclusiveMinimum", 274877911041L));
        fields.put("exclusiveMaximum", new BField(PredefinedTypes.TYPE_BOOLEAN, "exclusiveMaximum", 274877911041L));
        fields.put("multipleOf", new BField(IntOrFloatUnion.get(), "multipleOf", 274877911041L));
        // A never-typed field can hold no value, so keys like properties, items, the combinators
        // and $ref are kept out even though the anydata rest type would otherwise admit them.
        fields.put("properties", new BField(PredefinedTypes.TYPE_NEVER, "properties", 274877911041L));
        fields.put("items", new BField(PredefinedTypes.TYPE_NEVER, "items", 274877911041L));
        fields.put("anyOf", new BField(PredefinedTypes.TYPE_NEVER, "anyOf", 274877911041L));
        fields.put("oneOf", new BField(PredefinedTypes.TYPE_NEVER, "oneOf", 274877911041L));
        fields.put("allOf", new BField(PredefinedTypes.TYPE_NEVER, "allOf", 274877911041L));
        fields.put("not", new BField(PredefinedTypes.TYPE_NEVER, "not", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        // XmlSchema.get() may build another type while this thread holds the lock and initializing
        // is still true.
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
