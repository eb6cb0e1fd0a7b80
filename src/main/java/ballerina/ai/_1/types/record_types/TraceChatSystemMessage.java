/*
 * Registers the TraceChatSystemMessage record type with the runtime. Its three fields, read-only
 * intersection type and annotations are built on the first call to get, under the global
 * type-initializing lock. The role field uses a single-value finite type, so a value matches only
 * when its role equals the system role constant. content and name are both strings, and name
 * carries a different flag value from the other two.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SystemRoleString;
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

public class TraceChatSystemMessage {
     private static volatile boolean initialized;
     private static volatile boolean initializing;
     public static final BRecordType recordType = new BRecordType("TraceChatSystemMessage", "TraceChatSystemMessage", AiModule.aiModule, 0l, true, 6);
    
     private TraceChatSystemMessage () {
         }
    
     public static void loadAnnotations() {
         // Annotations are applied before initialized is set, so a reader on the fast path never
         // sees the type without them.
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
                 recordType.restFieldType = null;
                 recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {ballerina.ai._1.constants.type_ref_types.TraceChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get(), 6, true));
                 TypeInitializer.loadTypeAnnotations(TraceChatSystemMessage::loadAnnotations);
             }
         }
         finally {
             // The unlock sits in finally so an exception while building fields or the immutable
             // type still releases the lock; otherwise every later get that uses this global lock
             // would block.
             TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
         }
         return recordType;
     }
    
     private static void addFields(LinkedHashMap fields) {
         Set roleValues = new LinkedHashSet<>();
         roleValues.add(SystemRoleString.value);
         // The finite type is built from a one-element set, so it admits exactly
         // SystemRoleString.value; the anonymous type name is passed as it stands.
         fields.put("role", new BField(new BFiniteType("$anonType$SYSTEM$_0","SYSTEM", roleValues,6), "role", 274877907201l));
         fields.put("content", new BField(PredefinedTypes.TYPE_STRING, "content", 274877907201l));
         fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041l));
         }
    
     }
