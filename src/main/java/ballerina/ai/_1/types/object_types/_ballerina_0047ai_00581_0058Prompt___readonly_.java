/*
 * Defines the runtime object type named (ballerina/ai:1:Prompt & readonly), the read-only form of
 * the ai module's prompt: a template object with two read-only array fields, strings and
 * insertions, and no methods. get() fills it lazily under the global type-initialization lock and
 * tags it with the RawTemplate identifier from the object module. It then hands loadAnnotations to
 * TypeInitializer to finish setup.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ReadonlyChunkOrDataArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.ObjectModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Prompt___readonly_ {

   private _ballerina_0047ai_00581_0058Prompt___readonly_() {
   }

   private static volatile boolean initialized = false;
   private static volatile boolean initializing = false;
   public static final BObjectType type;

   public static void loadAnnotations() {
      AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
      initialized = true;
      initializing = false;
   }

   public static BObjectType get() {
      if (initialized) {
         return type;
      } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
         // The lock-owner check lets a nested get() during setup on the same thread return the
         // partial type instead of re-running setup; other threads wait on the lock.
         return type;
      }
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
      try {
         if (!initialized) {
            initializing = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            _ballerina_0047ai_00581_0058Prompt___readonly_.addFields(fields);
            type.setFields(fields);
            // An empty method array is set explicitly, so the type has a zero-length method list
            // rather than none.
            type.setMethods(new BMethodType[0]);

            BTypeIdSet typeIdSet = new BTypeIdSet();
            // The id comes from ObjectModule rather than AiModule, tying this type to the
            // RawTemplate identity.
            typeIdSet.add(ObjectModule.objectModule, "RawTemplate", true);
            type.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Prompt___readonly_::loadAnnotations);
         }
      } finally {
         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
      }
      return type;
   }

   /**
    * Each field type intersects an array type with readonly and supplies the matching readonly
    * array type as its effective type: the string array for strings and the chunk-or-data array
    * for insertions.
    */
   private static void addFields(LinkedHashMap fields) {
      {
         BField field;
         field = new BField((new BIntersectionType("", AiModule.aiModule,
                 new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY},
                 ReadonlyStringArray.arrayType, 6, true)), "strings",
                 274877906977L);
         fields.put("strings", field);
      }
      {
         BField field;
         field = new BField((new BIntersectionType("", AiModule.aiModule,
                 new Type[]{ChunkOrDataArray.arrayType, PredefinedTypes.TYPE_READONLY},
                 ReadonlyChunkOrDataArray.arrayType, 6, true)), "insertions",
                 274877906977L);
         fields.put("insertions", field);
      }
   }

   static {
      type = new BObjectType("(ballerina/ai:1:Prompt & readonly)", AiModule.aiModule, 33L);
   }
}
