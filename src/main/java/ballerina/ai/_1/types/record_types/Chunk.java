/*
 * Builds the runtime record descriptor for Chunk once, on demand, with a string type field, an
 * anydata content field and a metadata field typed by the Metadata type reference. get() follows
 * the shared pattern of a flag fast path, a same-thread re-entry check, then the global lock with
 * a re-check. Under the lock it fills the fields, clears the rest field type, attaches a read-only
 * intersection type and hands loadAnnotations to TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Chunk {

    private Chunk() {}

    /**
     * Becomes true in loadAnnotations, which lets later get() calls skip the lock.
     */
    private static volatile boolean initialized = false;

    /**
     * True while a build is under way and cleared again in loadAnnotations.
     */
    private static volatile boolean initializing = false;

	/**
	 * Public and final, so callers can hold it before it is populated by get().
	 */
	public static final BRecordType recordType = new BRecordType("Chunk", "Chunk", AiModule.aiModule, 1L, true, 6);
    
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

                // Set before addFields, because the Metadata lookup may re-enter this get() on the
                // same thread.
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                Chunk.recordType.setFields(fields);

                // Clearing the rest field type leaves undeclared fields without a type.
                recordType.restFieldType = null;

                // Intersects Chunk's type reference with readonly to form the immutable variant,
                // after the fields are in place.
                recordType.setImmutableType((new BIntersectionType("", AiModule.aiModule,
                        new Type[] { ballerina.ai._1.constants.type_ref_types.Chunk.get(), PredefinedTypes.TYPE_READONLY },
                        _ballerina_0047ai_00581_0058Chunk___readonly_.get(), 6, true)));


    // loadAnnotations runs through this callback and is what sets initialized.
    TypeInitializer.loadTypeAnnotations(Chunk::loadAnnotations);
                
              }
        } finally {
            // The unlock in finally runs on both normal and exceptional exit.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {


    fields.put( "type" , new BField( PredefinedTypes.TYPE_STRING , "type" , 274877907201L ) ) ; 


    // metadata uses a different flag value from type and content.
    fields.put( "metadata" , new BField( ballerina.ai._1.constants.type_ref_types.Metadata.get() , "metadata" , 274877911041L ) ) ; 


    fields.put( "content" , new BField( PredefinedTypes.TYPE_ANYDATA , "content" , 274877907201L ) ) ; 




    }
}
