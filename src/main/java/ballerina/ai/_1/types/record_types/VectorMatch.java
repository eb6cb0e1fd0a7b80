/*
 * Defines the VectorMatch record type, which has the same id, embedding and chunk fields as
 * VectorEntry plus a float similarityScore. The type object is created empty at class load and
 * completed once in get, under the global type-initializing lock. get adds the fields, sets no
 * rest field type, attaches a read-only intersection and passes loadAnnotations to
 * TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class VectorMatch {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     /**
      * Shared instance handed out by every call to get, whether or not building has finished.
      */
     public static final BRecordType recordType = new BRecordType("VectorMatch", "VectorMatch", AiModule.aiModule, 1l, true, 6);
    
     private VectorMatch () {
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
             // A thread that waited on the lock finds the work already done and skips straight to
             // the unlock and return.
             if (!initialized) {
                 initializing = true;
                 LinkedHashMap fields = new LinkedHashMap<>();
                 addFields(fields);
                 recordType.setFields(fields);
                 recordType.restFieldType = null;
                 // The type-ref VectorMatch class has the same simple name as this one, so it is
                 // written with its full package path.
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {ballerina.ai._1.constants.type_ref_types.VectorMatch.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058VectorMatch___readonly_.get(), 6, true));
                 TypeInitializer.loadTypeAnnotations(VectorMatch::loadAnnotations);
             }
         }
         finally {
             // The unlock sits in finally so the global lock is released even when a field type's
             // get throws.
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         // Inserted first, so in the ordered map similarityScore precedes id, embedding and chunk.
         fields.put("similarityScore", new BField(PredefinedTypes.TYPE_FLOAT, "similarityScore", 274877907201l));
         fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911041l));
         fields.put("embedding", new BField(Embedding.get(), "embedding", 274877907201l));
         fields.put("chunk", new BField(ballerina.ai._1.constants.type_ref_types.Chunk.get(), "chunk", 274877907201l));
         }
    
     }
