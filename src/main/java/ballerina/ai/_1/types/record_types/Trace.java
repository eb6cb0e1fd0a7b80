/*
 * Describes the Trace record type to the Ballerina runtime. A single BRecordType is created when
 * the class loads, and get fills in its fields, immutable form and annotations the first time it
 * is called. get guards that work with the global type-initializing lock and two volatile flags,
 * so only one thread builds the type. The building thread can still obtain the unfinished object
 * if a nested type asks for it. addFields supplies eight fields in declaration order, and
 * loadAnnotations, handed to TypeInitializer, attaches annotation data and marks the type ready.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatAssistantMessageOrError;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Trace {
     /**
      * Set only by loadAnnotations and read without the lock on the fast path of get; volatile
      * makes that write visible to every other thread.
      */
     private static volatile boolean initialized;
     /**
      * True while the building thread is inside the locked block, so that thread can get the
      * partial type on a nested call instead of rebuilding it.
      */
     private static volatile boolean initializing;
     /**
      * Built eagerly with no fields; callers receive this same instance before and after get
      * completes it, so holding an early reference is fine.
      */
     public static final BRecordType recordType = new BRecordType("Trace", "Trace", AiModule.aiModule, 1l, true, 0);
    
     private Trace () {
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
             // Re-checked under the lock because another thread may have finished building while
             // this one waited in lock().
             if (!initialized) {
                 initializing = true;
                 LinkedHashMap fields = new LinkedHashMap<>();
                 addFields(fields);
                 recordType.setFields(fields);
                 recordType.restFieldType = null;
                 // The type-ref Trace is a different class with the same simple name as this one,
                 // hence the full package path.
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {ballerina.ai._1.constants.type_ref_types.Trace.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Trace___readonly_.get(), 0, true));
                 TypeInitializer.loadTypeAnnotations(Trace::loadAnnotations);
             }
         }
         finally {
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201l));
         fields.put("userMessage", new BField(ballerina.ai._1.constants.type_ref_types.ChatUserMessage.get(), "userMessage", 274877907201l));
         fields.put("iterations", new BField(IterationArray.arrayType, "iterations", 274877907201l));
         fields.put("output", new BField(ChatAssistantMessageOrError.get(), "output", 274877907201l));
         // toolCalls carries a different flag value from the other seven fields.
         fields.put("toolCalls", new BField(FunctionCallArray2.arrayType, "toolCalls", 274877911041l));
         fields.put("tools", new BField(ToolSchemaArray.arrayType, "tools", 274877907201l));
         fields.put("startTime", new BField(Utc.get(), "startTime", 274877907201l));
         fields.put("endTime", new BField(Utc.get(), "endTime", 274877907201l));
         }
    
     }
