/*
 * Builds the AllOfInputSchema runtime record type on first use. It has an allOf list typed by
 * JsonSubSchemaSetArray, plus description, a json default and nullable. get() fills in the shared
 * recordType under TypeInitializer's global lock, leaves the rest field type null and attaches a
 * read-only intersection type. Completion is left to loadAnnotations. No default-value map is set,
 * because none of its fields has a default.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaSetArray;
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

public class AllOfInputSchema {

    private AllOfInputSchema () {
    }
    /**
     * Volatile so the unlocked fast-path read in get() sees a write made by another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Built empty at class load and filled in place by get(), so the reference stays the same
     * before and after initialization.
     */
    public static final BRecordType recordType =
            new BRecordType("AllOfInputSchema", "AllOfInputSchema", AiModule.aiModule, 1, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Lets a same-thread re-entry return early with the partial type, instead of re-entering
        // the re-entrant lock and building again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked after lock() returns, since a waiting thread may find the work already
            // done.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // No type is given for fields beyond the four declared.
            recordTypeRef.restFieldType = null;
            // The readonly intersection pairs the type_ref_types AllOfInputSchema reference with
            // readonly, and takes _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_ as its
            // effective type.
            recordTypeRef.setImmutableType(
                    new BIntersectionType(
                            "",
                            AiModule.aiModule,
                            new Type[] {
                                    ballerina.ai._1.constants.type_ref_types.AllOfInputSchema.get(),
                                    PredefinedTypes.TYPE_READONLY
                            },
                            _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get(),
                            6,
                            true));
            
            // initialized is set only when TypeInitializer calls loadAnnotations back.
            TypeInitializer.loadTypeAnnotations(AllOfInputSchema::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        // allOf is the only field with 274877907201L here; the other three share 274877911041L,
        // the same split as between clientId and clientSecret in AgentIdAuthConfig.
        fields.put("allOf", new BField(JsonSubSchemaSetArray.arrayType, "allOf", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
