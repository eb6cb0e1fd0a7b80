/*
 * Lazily builds the Responses record type, whose one declared field, default, and whose rest field
 * type both come from ResponseReferenceUnion. Extra fields are therefore typed by the same union
 * as default. get() does this under the global type-initialization lock and registers
 * loadAnnotations with TypeInitializer, which applies annotation data and raises the loaded flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ResponseReferenceUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Responses {
    
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    /**
     * Created eagerly with no fields, so other types can hold a reference to it before get() has
     * filled it in.
     */
    public static final BRecordType type = new BRecordType("Responses", "Responses", AiModule.aiModule, 1, false, 6);
    
    private Responses() {
        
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
            // A waiting thread may find setup already finished once it gets the lock.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            type.setFields(fields);
            // Unlike the closed records here, a non-null rest type is set, so fields beyond
            // default are typed by the union.
            type.restFieldType = ResponseReferenceUnion.get();
            TypeInitializer.loadTypeAnnotations(Responses::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877911041L;
        fields.put("default", new BField(ResponseReferenceUnion.get(), "default", flags));
    }
}
