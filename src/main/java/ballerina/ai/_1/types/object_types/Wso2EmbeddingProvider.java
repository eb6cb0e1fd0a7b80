/*
 * Defines the runtime client-object type for the ai module's Wso2EmbeddingProvider, built lazily
 * in get() under the global type-initialization lock. Setup adds one field holding the embedding
 * Client and registers both the generated $init$ and init with the same three parameters:
 * serviceUrl, accessToken and connectionConfig. It then sets an empty resource-method list and
 * attaches two remote methods, embed and batchEmbed. The type carries two identifiers,
 * EmbeddingProvider and Wso2EmbeddingProvider. Annotations are applied last through
 * loadAnnotations, which is also what marks the type initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai._1.constants.type_ref_types.ConnectionConfig;
import ballerina.ai.constants.union_types.EmbeddingVectorUnion;
import ballerina.ai.constants.union_types.EmbeddingArrayOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai_0046intelligence._1.types.object_types.Client;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Wso2EmbeddingProvider {

   private Wso2EmbeddingProvider() {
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
         // A nested get() on the thread that holds the lock during setup returns the partial type
         // rather than starting setup again.
         return type;
      }
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
      try {
         if (!initialized) {
            initializing = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            Wso2EmbeddingProvider.addFields(fields);
            type.setFields(fields);

            {
               // $init$ and init below are built from separate parameter arrays with identical
               // contents, so a change to a constructor parameter has to be made in both blocks.
               Parameter[] parameters = new Parameter[3];
               parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
               parameters[1] = new Parameter("accessToken", false, null, PredefinedTypes.TYPE_STRING);
               parameters[2] =
                       new Parameter("connectionConfig", false, null, ConnectionConfig.get());
               type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, Wso2EmbeddingProvider.type,
                       new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                               536870944L, ""),
                       9L));
            }
            {
               Parameter[] parameters = new Parameter[3];
               parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
               parameters[1] = new Parameter("accessToken", false, null, PredefinedTypes.TYPE_STRING);
               parameters[2] =
                       new Parameter("connectionConfig", false, null, ConnectionConfig.get());
               type.setInitMethod(new BMethodType("init", AiModule.aiModule, Wso2EmbeddingProvider.type,
                       new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                               536870944L, ""),
                       536870921L));
            }

            ((BClientType) type).setResourceMethods(new ResourceMethodType[0]);

            // Resource methods were just set to an empty array through a cast that holds because
            // the static initializer creates type as a BClientType. These two slots match the
            // embed and batchEmbed entries written by the populate method.
            BMethodType[] attachedFunctions = new BMethodType[2];
            Wso2EmbeddingProvider.$populateWso2EmbeddingProvider$attachedFunctions0(attachedFunctions);
            type.setMethods(attachedFunctions);

            BTypeIdSet typeIdSet = new BTypeIdSet();
            // Both identifiers are added, so the type is tagged with the general EmbeddingProvider
            // id as well as its own.
            typeIdSet.add(AiModule.aiModule, "EmbeddingProvider", true);
            typeIdSet.add(AiModule.aiModule, "Wso2EmbeddingProvider", true);
            type.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(Wso2EmbeddingProvider::loadAnnotations);
         }
      } finally {
         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
      }
      return type;
   }

   /**
    * Takes a raw LinkedHashMap keyed by field name, which keeps fields in insertion order; here
    * there is a single embeddingClient field typed by the intelligence module's Client.
    */
   private static void addFields(LinkedHashMap fields) {
      {
         BField field;
         field = new BField(
                 Client.get(), "embeddingClient", 274877907972L);
         fields.put("embeddingClient", field);
      }
   }

   /**
    * embed takes one chunk and returns an embedding-or-error union. batchEmbed takes a chunk array
    * and returns an embedding-array-or-error union. Both are registered as remote methods.
    */
   public static void $populateWso2EmbeddingProvider$attachedFunctions0(BMethodType[] attachedFunctions) {
      Parameter[] parameters;

      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("chunk", false, null, Chunk.get());
         attachedFunctions[0] = new BRemoteMethodType("embed", AiModule.aiModule, Wso2EmbeddingProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, EmbeddingVectorUnion.get(),
                         536870944L, ""),
                 536903693L);
      }
      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("chunks", false, null, ChunkArray.arrayType);
         attachedFunctions[1] = new BRemoteMethodType("batchEmbed", AiModule.aiModule, Wso2EmbeddingProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, EmbeddingArrayOrErrorUnion.get(),
                         536870944L, ""),
                 536903693L);
      }
   }

   static {
      type = new BClientType("Wso2EmbeddingProvider", AiModule.aiModule,
              939589633L);
   }
}
