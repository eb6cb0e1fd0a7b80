/*
 * Defines the VectorEntry record type, with an id string plus embedding and chunk fields whose
 * types come from the Embedding and Chunk type-ref holders. The record is completed lazily in get
 * under the global type-initializing lock, together with its read-only intersection type.
 * loadAnnotations then attaches annotations and marks it initialized.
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

public class VectorEntry {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     /**
      * Exists before get runs but has no fields until the first completed build.
      */
     public static final BRecordType recordType = new BRecordType("VectorEntry", "VectorEntry", AiModule.aiModule, 1l, true, 6);
    
     private VectorEntry () {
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
             // Only the thread that set initializing and still holds the lock takes this path;
             // other threads wait on lock() instead.
             return recordType;
         }

         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
         try {
             if (!initialized) {
                 initializing = true;
                 LinkedHashMap fields = new LinkedHashMap<>();
                 addFields(fields);
                 recordType.setFields(fields);
                 recordType.restFieldType = null;
                 // Full package path because this file's own class is also named VectorEntry.
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {ballerina.ai._1.constants.type_ref_types.VectorEntry.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058VectorEntry___readonly_.get(), 6, true));
                 TypeInitializer.loadTypeAnnotations(VectorEntry::loadAnnotations);
             }
         }
         finally {
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         // id carries a different flag value from embedding and chunk, the same value name and
         // toolCalls use in the sibling records.
         fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911041l));
         // Embedding.get() runs while this thread holds the lock; if that chain asks for
         // VectorEntry again, it receives the partial record through the reentrancy check.
         fields.put("embedding", new BField(Embedding.get(), "embedding", 274877907201l));
         fields.put("chunk", new BField(ballerina.ai._1.constants.type_ref_types.Chunk.get(), "chunk", 274877907201l));
         }
    
     }
