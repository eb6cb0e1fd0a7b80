/*
 * Defines the TrimOverflowHandlerConfiguration record type, whose only field is the int trimCount,
 * with a default supplied by a function value. get builds the fields first, then the default-value
 * map, then the read-only intersection. It then hands loadAnnotations to TypeInitializer, all
 * while holding the global type-initializing lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class TrimOverflowHandlerConfiguration {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     public static final BRecordType recordType = new BRecordType("TrimOverflowHandlerConfiguration", "TrimOverflowHandlerConfiguration", AiModule.aiModule, 1l, true, 6);
    
     private TrimOverflowHandlerConfiguration () {
         }
    
     public static void loadAnnotations() {
         AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
         // Set only here, after annotations are processed, so the unlocked fast path in get sees a
         // fully built type.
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
                 // Defaults are keyed by field name, so the key used in addDefaultValues must
                 // match the one in addFields for the runtime to pair them.
                 LinkedHashMap defaultValues = new LinkedHashMap<>();
                 addDefaultValues(defaultValues);
                 recordType.setDefaultValues(defaultValues);
                 recordType.restFieldType = null;
                 // The inner get() does not rebuild or deadlock: initializing is already true and
                 // this thread holds the lock, so the early reentrancy check returns the partly
                 // built recordType.
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.get(), 6, true));
                 TypeInitializer.loadTypeAnnotations(TrimOverflowHandlerConfiguration::loadAnnotations);
             }
         }
         finally {
             // The unlock sits in finally so an exception from the default map or intersection
             // setup still releases the shared lock.
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         // trimCount's flag value differs from the fields of the other records; it is also the
         // only field in them with a default.
         fields.put("trimCount", new BField(PredefinedTypes.TYPE_INT, "trimCount", 274877906945l));
         }
    
     private static void addDefaultValues(LinkedHashMap fields) {
         // Maps trimCount to a function value rather than a literal, so the default is produced by
         // code rather than stored as a value here.
         fields.put("trimCount", $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount.functionValue);
         }
    
     }
