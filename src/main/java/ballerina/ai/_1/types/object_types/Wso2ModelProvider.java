/*
 * Defines the runtime client-object type for the ai module's Wso2ModelProvider, created empty by
 * the static initializer and filled lazily by get() under the global type-initialization lock.
 * Setup stores three fields and registers $init$ and init with the same five parameters. It then
 * attaches the remote chat and generate methods plus three non-remote helpers whose signatures
 * take messages or function calls and return the intelligence module's chat-completion types. The
 * type is tagged with both Wso2ModelProvider and ModelProvider, and loadAnnotations finishes setup
 * and marks it initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.ChatCompletionRequestMessageArrayType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ConnectionConfig;
import ballerina.ai._1.constants.type_ref_types.GeneratorConfig;
import ballerina.ai.constants.union_types.ParameterizedAnydataOrErrorUnion;
import ballerina.ai.constants.union_types.ChatAssistantMessageOrError;
import ballerina.ai.constants.union_types.ChatUserMessageOrArrayUnion;
import ballerina.ai.constants.union_types.ChatUserOrSystemMessageUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.FunctionCallOrLlmErrorType;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types.GeneratorConfigReadonly;
import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionFunctionCall;
import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionRequestMessage;
import ballerina.ai_0046intelligence._1.types.object_types.Client;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Wso2ModelProvider {

   private Wso2ModelProvider() {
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
         // initialized is set only by loadAnnotations, so calls pass the first check until
         // annotations are processed. A call from the thread already holding the lock mid-setup
         // gets the partly built type.
         return type;
      }
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
      try {
         // Checked again after acquiring the lock so a thread that queued behind a finished
         // initialization skips setup.
         if (!initialized) {
            initializing = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            Wso2ModelProvider.addFields(fields);
            type.setFields(fields);

            {
               Parameter[] parameters = new Parameter[5];
               parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
               parameters[1] = new Parameter("accessToken", false, null, PredefinedTypes.TYPE_STRING);
               // temperature and generatorConfig are defaultable: the true flag marks them
               // optional, and the string names the function that supplies the value when the
               // caller omits it.
               parameters[2] = new Parameter("temperature", true,
                       "$Wso2ModelProvider_Wso2ModelProvider_init_temperature", PredefinedTypes.TYPE_DECIMAL);
               // The parameter type is the intersection of GeneratorConfig and readonly, with
               // GeneratorConfigReadonly given as its effective type. The same construction is
               // repeated for init and for the field, each building its own BIntersectionType.
               parameters[3] = new Parameter("generatorConfig", true,
                       "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig",
                       (new BIntersectionType("", AiModule.aiModule,
                               new Type[]{GeneratorConfig.get(), PredefinedTypes.TYPE_READONLY},
                               GeneratorConfigReadonly.get(),
                               6, true)));
               parameters[4] =
                       new Parameter("connectionConfig", false, null, ConnectionConfig.get());
               type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, Wso2ModelProvider.type,
                       new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                               536870944L, ""),
                       9L));
            }
            {
               // These are the same five parameters as $init$, kept identical, so a change to one
               // constructor parameter has to be made in both blocks.
               Parameter[] parameters = new Parameter[5];
               parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
               parameters[1] = new Parameter("accessToken", false, null, PredefinedTypes.TYPE_STRING);
               parameters[2] = new Parameter("temperature", true,
                       "$Wso2ModelProvider_Wso2ModelProvider_init_temperature", PredefinedTypes.TYPE_DECIMAL);
               parameters[3] = new Parameter("generatorConfig", true,
                       "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig",
                       (new BIntersectionType("", AiModule.aiModule,
                               new Type[]{GeneratorConfig.get(), PredefinedTypes.TYPE_READONLY},
                               GeneratorConfigReadonly.get(),
                               6, true)));
               parameters[4] =
                       new Parameter("connectionConfig", false, null, ConnectionConfig.get());
               type.setInitMethod(new BMethodType("init", AiModule.aiModule, Wso2ModelProvider.type,
                       new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(),
                               536870944L, ""),
                       536870921L));
            }

            ((BClientType) type).setResourceMethods(new ResourceMethodType[0]);

            // Five slots, matching indexes 0 to 4 written by the populate method: the two remote
            // methods come first, then the three helpers. The BClientType cast just before holds
            // because the static initializer constructs type that way.
            BMethodType[] attachedFunctions = new BMethodType[5];
            Wso2ModelProvider.$populateWso2ModelProvider$attachedFunctions0(attachedFunctions);
            type.setMethods(attachedFunctions);

            BTypeIdSet typeIdSet = new BTypeIdSet();
            typeIdSet.add(AiModule.aiModule, "Wso2ModelProvider", true);
            // ModelProvider is added alongside the type's own identifier, so the type carries both
            // ids.
            typeIdSet.add(AiModule.aiModule, "ModelProvider", true);
            type.setTypeIdSet(typeIdSet);
            TypeInitializer.loadTypeAnnotations(Wso2ModelProvider::loadAnnotations);
         }
      } finally {
         TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
      }
      return type;
   }

   /**
    * Fields go in insertion order: llmClient typed by the intelligence module's Client, then
    * temperature as a decimal, then generatorConfig as read-only GeneratorConfig. All three use
    * the same flag value.
    */
   private static void addFields(LinkedHashMap fields) {
      {
         BField field;
         field =
                 new BField(Client.get(), "llmClient", 274877907972L);
         fields.put("llmClient", field);
      }
      {
         BField field;
         field = new BField(
                 PredefinedTypes.TYPE_DECIMAL, "temperature", 274877907972L);
         fields.put("temperature", field);
      }
      {
         BField field;
         field = new BField((new BIntersectionType("", AiModule.aiModule,
                 new Type[]{GeneratorConfig.get(), PredefinedTypes.TYPE_READONLY},
                 GeneratorConfigReadonly.get(),
                 6, true)), "generatorConfig",
                 274877907972L);
         fields.put("generatorConfig", field);
      }
   }

   public static void $populateWso2ModelProvider$attachedFunctions0(BMethodType[] attachedFunctions) {
      Parameter[] parameters;

      {
         // chat takes the messages (a user message or an array of them), the function tool list
         // and an optional stop value of string-or-nil, whose default comes from the named
         // function. It returns an assistant message or an error.
         parameters = new Parameter[3];
         parameters[0] = new Parameter("messages", false, null, ChatUserMessageOrArrayUnion.get());
         parameters[1] = new Parameter("tools", false, null, ChatCompletionFunctionsArray.arrayType);
         parameters[2] = new Parameter("stop", true,
                 "$Wso2ModelProvider_Wso2ModelProvider_chat_stop", StringOrNullType.get());
         attachedFunctions[0] = new BRemoteMethodType("chat", AiModule.aiModule, Wso2ModelProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ChatAssistantMessageOrError.get(),
                         536870944L, ""),
                 536903693L);
      }
      {
         // generate takes a prompt and a defaultable typedesc<anydata> named td, and its return
         // type is ParameterizedAnydataOrErrorUnion.
         parameters = new Parameter[2];
         parameters[0] = new Parameter("prompt", false, null,
                 ballerina.ai._1.constants.type_ref_types.Prompt.get());
         parameters[1] = new Parameter("td", true,
                 "$Wso2ModelProvider_Wso2ModelProvider_generate_td", new BTypedescType(PredefinedTypes.TYPE_ANYDATA));
         attachedFunctions[1] = new BRemoteMethodType("generate", AiModule.aiModule, Wso2ModelProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ParameterizedAnydataOrErrorUnion.get(),
                         536870944L, ""),
                 536903695L);
      }
      {
         // The three helpers below are plain BMethodType entries, not remote methods, and share
         // one flag value that differs from the remote ones.
         parameters = new Parameter[1];
         parameters[0] = new Parameter("messages", false, null, ChatUserMessageOrArrayUnion.get());
         attachedFunctions[2] = new BMethodType("mapToChatCompletionRequestMessage", AiModule.aiModule,
                 Wso2ModelProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ChatCompletionRequestMessageArrayType.type,
                         536870944L, ""),
                 536871948L);
      }
      {
         parameters = new Parameter[1];
         parameters[0] = new Parameter("functionCall", false, null, ChatCompletionFunctionCall.get());
         attachedFunctions[3] = new BMethodType("mapToFunctionCall", AiModule.aiModule, Wso2ModelProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, FunctionCallOrLlmErrorType.get(),
                         536870944L, ""),
                 536871948L);
      }
      {
         // mapUserOrSystemMessage takes a single user-or-system message and returns one
         // ChatCompletionRequestMessage, whereas mapToChatCompletionRequestMessage returns an
         // array for the whole messages argument.
         parameters = new Parameter[1];
         parameters[0] = new Parameter("message", false, null, ChatUserOrSystemMessageUnion.get());
         attachedFunctions[4] = new BMethodType("mapUserOrSystemMessage", AiModule.aiModule, Wso2ModelProvider.type,
                 new BFunctionType(AiModule.aiModule, parameters, null, ChatCompletionRequestMessage.get(),
                         536870944L, ""),
                 536871948L);
      }
   }

   static {
      type = new BClientType("Wso2ModelProvider", AiModule.aiModule, 939589633L);
   }
}
