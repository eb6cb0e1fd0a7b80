/*
 * Defines the TraceDataset record type, with id, name and description strings and a threads array,
 * while extra fields are typed as anydata. Like the other record holders, it fills the shared
 * BRecordType lazily in get under the global type-initializing lock. Unlike them, it builds no
 * read-only intersection type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.RawConversationThreadArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class TraceDataset {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     /**
      * Created empty at class load; get fills it in place, so this reference stays valid
      * throughout.
      */
     public static final BRecordType recordType = new BRecordType("TraceDataset", "TraceDataset", AiModule.aiModule, 0l, false, 6);
    
     private TraceDataset () {
         }
    
     public static void loadAnnotations() {
         AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
         initialized = true;
         initializing = false;
         }
    
     public static BRecordType get() {
         if (initialized) {
             return recordType;
         }
    
         // The thread that is initializing the type may use it before it is complete.
         if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
             return recordType;
         }

         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
         try {
             if (!initialized) {
                 initializing = true;
                 LinkedHashMap fields = new LinkedHashMap<>();
                 addFields(fields);
                 recordType.setFields(fields);
                 // Unlike its siblings, this record gets a rest field type, so fields beyond the
                 // four declared ones are typed as anydata.
                 recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                 TypeInitializer.loadTypeAnnotations(TraceDataset::loadAnnotations);
             }
         }
         finally {
             // The unlock sits in finally so the global lock is freed even when building fails.
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     /**
      * A LinkedHashMap keeps fields in insertion order (id, name, description, threads); putting
      * the same key twice would replace the earlier entry.
      */
     private static void addFields(LinkedHashMap fields) {
         fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201l));
         fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201l));
         fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201l));
         fields.put("threads", new BField(RawConversationThreadArray.arrayType, "threads", 274877907201l));
         }
    
     }
