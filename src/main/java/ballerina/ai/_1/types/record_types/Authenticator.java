/*
 * Lazily builds the runtime record type for an authenticator entry that has a single
 * authenticatorId string field and accepts extra anydata fields. get() returns at once when
 * initialized is set. Otherwise it takes the global type-initialising lock, fills the fields, and
 * hands loadAnnotations to TypeInitializer; that callback applies the module annotation data and
 * sets initialized.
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

/**
 * Type Authenticator.
 * 
 */
public class Authenticator {

    private Authenticator() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("Authenticator", 
                                                                    "Authenticator", 
                                                                    AiModule.aiModule, 
                                                                    0L, 
                                                                    false, 
                                                                    6);
        
    /**
     * initialized is set only by loadAnnotations, so until that callback runs, every get() call
     * goes through the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);

        initialized = true;
        initializing = false;
    }      
                
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A same-thread call made while the build is in progress gets the partly built type back,
        // which keeps re-entry from starting a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // A thread that waited on the lock re-checks here and skips the build if it has
            // already finished.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // Fields other than authenticatorId are accepted when their values are anydata.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                // Annotation loading comes last, after setFields.
                TypeInitializer.loadTypeAnnotations(Authenticator::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("authenticatorId", new BField(PredefinedTypes.TYPE_STRING, "authenticatorId", 274877907201L));
    }
}
