/*
 * Builds the runtime record descriptor for CodeResponse lazily, with one declared string field,
 * flowId, and anydata as the type of any further fields. get() checks the flags, takes the global
 * type lock, re-checks and fills the descriptor, and then hands loadAnnotations to
 * TypeInitializer, which sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class CodeResponse {

    private CodeResponse() {}

    /**
     * Stays false until loadAnnotations runs, so get() keeps taking the lock until then.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

	/**
	 * Empty at class load and completed in place by the first successful get().
	 */
	public static final BRecordType recordType = new BRecordType("CodeResponse", "CodeResponse", AiModule.aiModule, 0L, false, 6);
    
    public static void loadAnnotations() {
                AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
                initialized = true;
                initializing = false;
     }

    public static BRecordType get() {

        if (initialized) {
            return recordType;
        }

        // Re-entrant lookup while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked under the lock so a thread that waited does not build a second time.
            if (!initialized) {

                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                CodeResponse.recordType.setFields(fields);

                // Setting anydata as the rest field type lets values carry fields beyond flowId.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

    TypeInitializer.loadTypeAnnotations(CodeResponse::loadAnnotations);
                
              }
        } finally {
            // Released in finally so that an exception while building does not leave other types
            // blocked.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {


    fields.put( "flowId" , new BField( PredefinedTypes.TYPE_STRING , "flowId" , 274877907201L ) ) ; 




    }
}
