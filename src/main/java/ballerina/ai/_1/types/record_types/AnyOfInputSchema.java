/*
 * Builds the AnyOfInputSchema runtime record type on first use. It has an anyOf list typed by
 * JsonSubSchemaArray, plus description, a json default and nullable. get() fills in the shared
 * recordType under TypeInitializer's global lock, leaves the rest field type null and adds a
 * read-only intersection type, with no default values. initialized becomes true only when
 * TypeInitializer calls loadAnnotations.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyOfInputSchema {

    private AnyOfInputSchema () {
    }
    /**
     * Both flags are volatile because get() reads them before taking the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created empty at class load, so the same instance can be referenced before its fields exist.
     */
    public static final BRecordType recordType =
            new BRecordType("AnyOfInputSchema", "AnyOfInputSchema", AiModule.aiModule, 1, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Re-entry on the building thread returns the partial type; without this, the re-entrant
        // lock would let the build recurse.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock may find the build already finished.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // No type is set for fields beyond the four declared.
            recordTypeRef.restFieldType = null;
            // The readonly form intersects the type_ref_types AnyOfInputSchema reference with
            // readonly, using _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_ as the
            // effective type.
            recordTypeRef.setImmutableType(
                    new BIntersectionType(
                            "",
                            AiModule.aiModule,
                            new Type[] {
                                    ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema.get(),
                                    PredefinedTypes.TYPE_READONLY
                            },
                            _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get(),
                            6,
                            true));
            
            // The build is completed by this callback, not by get() itself.
            TypeInitializer.loadTypeAnnotations(AnyOfInputSchema::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        // anyOf uses JsonSubSchemaArray, where AllOfInputSchema's allOf uses
        // JsonSubSchemaSetArray. Its flag constant differs from that of the other three fields.
        fields.put("anyOf", new BField(JsonSubSchemaArray.arrayType, "anyOf", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
