/*
 * Registers the TraceChatUserMessage record type: a role fixed to the user role constant, a string
 * content and a string name. get completes the pre-created BRecordType once, under the global
 * type-initializing lock. It sets the fields, leaves no rest field type, attaches the read-only
 * intersection and then passes loadAnnotations to TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TraceChatUserMessage {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     public static final BRecordType recordType = new BRecordType("TraceChatUserMessage", "TraceChatUserMessage", AiModule.aiModule, 0l, true, 6);
    
     private TraceChatUserMessage () {
         }
    
     public static void loadAnnotations() {
         AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
         initialized = true;
         // Cleared after initialized is set, so by the time the reentrancy check stops matching,
         // the fast path already returns the finished type.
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
             // A thread that waited on the lock while another built the type finds initialized
             // true here and returns without repeating the work.
             if (!initialized) {
                 initializing = true;
                 LinkedHashMap fields = new LinkedHashMap<>();
                 addFields(fields);
                 recordType.setFields(fields);
                 recordType.restFieldType = null;
                 // The type-ref TraceChatUserMessage is a separate class sharing this simple name,
                 // hence the full package path.
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get(), 6, true));
                 TypeInitializer.loadTypeAnnotations(TraceChatUserMessage::loadAnnotations);
             }
         }
         finally {
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         Set roleValues = new LinkedHashSet<>();
         roleValues.add(UserRoleConstant.value);
         // The single-element set makes role accept only UserRoleConstant.value; any other role
         // string fails to match this record.
         fields.put("role", new BField(new BFiniteType("$anonType$USER$_0","USER", roleValues,6), "role", 274877907201l));
         fields.put("content", new BField(PredefinedTypes.TYPE_STRING, "content", 274877907201l));
         fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041l));
         }
    
     }
