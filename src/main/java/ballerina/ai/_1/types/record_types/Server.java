/*
 * Lazily builds the Server record type, which has string url and description fields and anydata as
 * its rest field type, so extra anydata fields are allowed. get() fills these in once under the
 * global type-initialization lock, sets no default values, and registers loadAnnotations with
 * TypeInitializer to apply annotations and raise the loaded flag.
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

public class Server {
    
    /**
     * Stays false until loadAnnotations runs, so early callers keep taking the locked path.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    public static final BRecordType type = new BRecordType("Server", "Server", AiModule.aiModule, 1, false, 6);
    
    private Server() {
        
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
            // Covers a thread that blocked on the lock while another finished setup.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            type.setFields(fields);
            // An anydata rest type, where most records here leave it null.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(Server::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877907201L;
        fields.put("url", new BField(PredefinedTypes.TYPE_STRING, "url", flags));
        long flags1 = 274877911041L;
        // description uses a different flag value from url.
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", flags1));
    }
}
