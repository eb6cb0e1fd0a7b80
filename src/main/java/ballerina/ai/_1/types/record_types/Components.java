/*
 * Builds the runtime record descriptor for Components lazily, with six optional-style map fields,
 * each mapping names to a union type. get() takes the global type lock with a flag re-check, fills
 * the fields, sets anydata as the rest field type and hands loadAnnotations to TypeInitializer.
 * Each union's get() is called while this lock is held, so a union that leads back into
 * Components.get() on the same thread receives the partial descriptor through the initializing
 * check.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PathItemOrReferenceUnion;
import ballerina.ai.constants.union_types.HeaderReferenceUnion;
import ballerina.ai.constants.union_types.ResponseReferenceUnion;
import ballerina.ai.constants.union_types.SchemaUnion4;
import ballerina.ai.constants.union_types.ParameterReferenceUnion;
import ballerina.ai.constants.union_types.RequestBodyReferenceUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Components {

    private Components() {}

    /**
     * Set only by loadAnnotations, and read without the lock on every get().
     */
    private static volatile boolean initialized = false;

    /**
     * Lets a nested same-thread get() return the partly built record while the union lookups in
     * addFields run.
     */
    private static volatile boolean initializing = false;

	/**
	 * Created with 1L and false, a combination that differs from both the chat message records and
	 * Code.
	 */
	public static final BRecordType recordType = new BRecordType("Components", "Components", AiModule.aiModule, 1L, false, 6);
    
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

                // Must be set before addFields, because the six union lookups there run inside
                // this build.
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                Components.recordType.setFields(fields);

                // Keys beyond the six declared maps are allowed, with anydata as their type.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

    // initialized becomes true only once this callback has run loadAnnotations.
    TypeInitializer.loadTypeAnnotations(Components::loadAnnotations);
                
              }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {


    // Each map field wraps its union in a new BMapType, and all six share the same flag value.
    fields.put( "schemas" , new BField( new BMapType(SchemaUnion4.get(),false) , "schemas" , 274877911041L ) ) ; 


    fields.put( "responses" , new BField( new BMapType(ResponseReferenceUnion.get(),false) , "responses" , 274877911041L ) ) ; 


    fields.put( "parameters" , new BField( new BMapType(ParameterReferenceUnion.get(),false) , "parameters" , 274877911041L ) ) ; 


    fields.put( "requestBodies" , new BField( new BMapType(RequestBodyReferenceUnion.get(),false) , "requestBodies" , 274877911041L ) ) ; 


    fields.put( "headers" , new BField( new BMapType(HeaderReferenceUnion.get(),false) , "headers" , 274877911041L ) ) ; 


    // The last entry added, so pathItems comes last in the descriptor's field order.
    fields.put( "pathItems" , new BField( new BMapType(PathItemOrReferenceUnion.get(),false) , "pathItems" , 274877911041L ) ) ; 




    }
}
