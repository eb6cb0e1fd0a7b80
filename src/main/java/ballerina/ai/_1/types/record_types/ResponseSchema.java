/*
 * Builds the ResponseSchema record type at runtime, lazily and once, on one shared BRecordType.
 * get() fills in the schema and isOriginallyJsonObject fields, a default-value function for
 * isOriginallyJsonObject and a null rest field type, all under the global type-initialization
 * lock. It then hands loadAnnotations to TypeInitializer. Annotation data is applied to the type
 * and the loaded flag is raised only when that callback runs. The two volatile flags let later or
 * re-entrant callers skip the setup.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ResponseSchema {
    
    /**
     * Becomes true only inside loadAnnotations, so until that callback has run every get() call
     * falls through to the lock path.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    public static final BRecordType type = new BRecordType("ResponseSchema", "ResponseSchema", AiModule.aiModule, 0, true, 6);
    
    private ResponseSchema() {
        
    }
    
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        initializing = false;
    }
    
    public static BRecordType get() {
        if (loaded) {
            return type;
        }
        else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()){
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, because another thread may have finished the whole
            // setup while this one waited.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            // Fields are set before the default values and the annotations, so both of those later
            // steps find the record's full field map.
            type.setFields(fields);
            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);
            type.setDefaultValues(defaultValues);
            type.restFieldType = null;
            TypeInitializer.loadTypeAnnotations(ResponseSchema::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877907201L;
        fields.put("schema", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "schema", flags));
        long flags1 = 274877906945L;
        fields.put("isOriginallyJsonObject", new BField(PredefinedTypes.TYPE_BOOLEAN, "isOriginallyJsonObject", flags1));
    }
    
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Only isOriginallyJsonObject gets an entry. Its value is a function object, not a plain
        // value, and schema has no default at all.
        defaultValues.put("isOriginallyJsonObject", $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject.function);
    }
}
