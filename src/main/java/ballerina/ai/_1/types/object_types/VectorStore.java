/*
 * Builds and caches the runtime object type for the ai module's VectorStore. A static initializer
 * creates an empty BObjectType. get() then fills in an empty field map, three method signatures
 * and a type id under the runtime's global type-initialization lock. Finally it hands
 * loadAnnotations to TypeInitializer to attach annotation data. The shell exists before get() runs
 * so that method signatures can point back to VectorStore.type while it is still being populated.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.VectorEntryArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.VectorStoreQuery;
import ballerina.ai.constants.union_types.VectorMatchArrayOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class VectorStore {

   private VectorStore() {
   }

   private static volatile boolean initialized = false;
   private static volatile boolean initializing = false;
   public static final BObjectType type;

   public static void loadAnnotations() {
      AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
      // initialized is set only here, so get() keeps taking the locked path until the annotations
      // have been processed.
      initialized = true;
      initializing = false;
   }

   public static BObjectType get() {
      if (initialized) {
         return type;
      } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
         // A nested get() on the thread that holds the lock mid-setup returns the partly built
         // type instead of re-entering setup; other threads fall through and block on the lock.
         return type;
      }
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
      try {
         // Re-checked under the lock so a thread that waited while another finished does not
         // rebuild fields and methods.
         if (!initialized) {
            initializing = true;
            type.setFields(new LinkedHashMap<>());
            // The array has three slots, which the populate method fills at indexes 0 to 2; adding
            // or removing a method means changing both the size here and the populate method.
            BMethodType[] attachedFunctions = new BMethodType[3];
            VectorStore.$populateVectorStore$attachedFunctions0(attachedFunctions);
            type.setMethods(attachedFunctions);
            BTypeIdSet typeIdSet = new BTypeIdSet();
            typeIdSet.add(AiModule.aiModule, "VectorStore", true);
            type.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(VectorStore::loadAnnotations);
         }
      } finally {
         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
      }
      return type;
   }

   /**
    * Each block allocates a new one-element parameter array and stores one signature. add(entries)
    * and delete(ids) return error-or-nil, and query(query) returns a match array or an error.
    */
   public static void $populateVectorStore$attachedFunctions0(BMethodType[] attachedFunctions) {
      Parameter[] parameters;

      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("entries", false, null, VectorEntryArray.arrayType);
         attachedFunctions[0] = new BMethodType("add", AiModule.aiModule, VectorStore.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                         536870944L, ""),
                 536871053L);
      }
      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("query", false, null, VectorStoreQuery.get());
         attachedFunctions[1] = new BMethodType("query", AiModule.aiModule, VectorStore.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, VectorMatchArrayOrErrorUnion.get(),
                         536870944L, ""),
                 536871053L);
      }
      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("ids", false, null, StringOrArrayUnion.get());
         attachedFunctions[2] = new BMethodType("delete", AiModule.aiModule, VectorStore.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                         536870944L, ""),
                 536871053L);
      }
   }

   static {
      type = new BObjectType("VectorStore", AiModule.aiModule, 671088641L);
   }
}
