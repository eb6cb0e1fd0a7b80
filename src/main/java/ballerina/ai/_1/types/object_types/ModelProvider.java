/*
 * Builds the runtime description of the ModelProvider client object type: no fields, no resource
 * methods, two remote methods, and a type-id set holding only its own name. get() fills the type
 * once under the runtime's global type lock. chat takes messages plus optional tools and stop, and
 * generate takes a Prompt plus an optional typedesc. The type counts as ready only after
 * loadAnnotations runs.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.ChatAssistantMessageOrError;
import ballerina.ai.constants.union_types.ChatUserMessageOrArrayUnion;
import ballerina.ai.constants.union_types.ParameterizedAnydataOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ModelProvider
{

  private ModelProvider()
  {
  }

  private static volatile boolean typeInitialized;
  private static volatile boolean typeInitializing;
  /**
   * Declared as BObjectType but built as a BClientType, so get() casts it back to reach
   * client-only setters.
   */
  public static final BObjectType type = new BClientType("ModelProvider", AiModule.aiModule, 671154177);


  //init annotations
  public static void loadAnnotations()
  {
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    typeInitialized = true;
    typeInitializing = false;
  }

  public static BObjectType get()
  {
    if (typeInitialized)
    {
      return type;
    }
    // a re-entrant call while this thread is still building the type gets the partial type
    if (typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
    {
      return type;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try
    {
      if (typeInitialized)
      {
        return type;
      }
      // Set before the nested get() calls on parameter types, so a cycle back to ModelProvider
      // returns the partial type.
      typeInitializing = true;
      // Fields and resource methods are both set as empty collections rather than left null.
      type.setFields(new LinkedHashMap<>());
      ((BClientType) type).setResourceMethods(new ResourceMethodType[]{});
      // Two slots, one for each remote method written below.
      BMethodType[] attachedFunctions = new BMethodType[2];
      $populateModelProvider$attachedFunctions0(attachedFunctions);
      type.setMethods(attachedFunctions);
      BTypeIdSet typeIdSet = new BTypeIdSet();
      typeIdSet.add(AiModule.aiModule, "ModelProvider", true);
      type.setTypeIdSet(typeIdSet);
      TypeInitializer.loadTypeAnnotations(ModelProvider::loadAnnotations);
    }
    finally
    {
      // Unlocked in finally, so the lock is freed even if building throws.
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  public static void $populateModelProvider$attachedFunctions0(BMethodType[] attachedFunctions)
  {
    // Built as BRemoteMethodType, so callers invoke chat as a remote method on the client; tools
    // and stop take their values from the named default functions when omitted.
    attachedFunctions[0] = new BRemoteMethodType("chat",

                                                 AiModule.aiModule,
                                                 type,
                                                 new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("messages", false, null, ChatUserMessageOrArrayUnion.get()), new Parameter("tools", true, "$ModelProvider_ModelProvider_chat_tools", ChatCompletionFunctionsArray.arrayType), new Parameter("stop", true, "$ModelProvider_ModelProvider_chat_stop", StringOrNullType.get())}, null, ChatAssistantMessageOrError.get(), 536870944L, ""),
                                                 536903821L);
    // td is a typedesc of anydata with a default from its named function, and the result union is
    // ParameterizedAnydataOrErrorUnion.
    attachedFunctions[1] = new BRemoteMethodType("generate",

                                                 AiModule.aiModule,
                                                 type,
                                                 new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("prompt", false, null, ballerina.ai._1.constants.type_ref_types.Prompt.get()), new Parameter("td", true, "$ModelProvider_ModelProvider_generate_td", new BTypedescType(PredefinedTypes.TYPE_ANYDATA))}, null, ParameterizedAnydataOrErrorUnion.get(), 536870944L, ""),
                                                 536903821L);
  }
}
