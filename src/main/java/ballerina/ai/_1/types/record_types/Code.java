/*
 * Builds the runtime record descriptor for Code lazily: one declared field, authData, plus
 * anydata-typed rest fields. get() uses the shared double-checked build under the global type lock
 * and then passes loadAnnotations to TypeInitializer. No read-only intersection type is attached
 * here.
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

public class Code {

    private Code() {}

    /**
     * Set in loadAnnotations, and checked without locking at the top of get().
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

	/**
	 * Constructed with 0L and false, unlike the 1L and true of the chat message records.
	 */
	public static final BRecordType recordType = new BRecordType("Code", "Code", AiModule.aiModule, 0L, false, 6);
    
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
            if (!initialized) {

                // Guards against a same-thread call back into get(), for example from the authData
                // type lookup, repeating the build.
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                Code.recordType.setFields(fields);

                // Fields beyond authData are accepted with anydata as their type.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

    TypeInitializer.loadTypeAnnotations(Code::loadAnnotations);
                
              }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {


    // authData's type comes from its own lazily built anonymous type, so that type's get() runs
    // while this lock is held.
    fields.put( "authData" , new BField( $anonType$authData$Code$_0.get() , "authData" , 274877907201L ) ) ; 




    }
}
