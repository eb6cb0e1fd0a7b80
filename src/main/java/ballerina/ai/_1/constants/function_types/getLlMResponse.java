/*
 * Describes a six-parameter function returning AnydataOrErrorUnion. It takes a chat client object
 * and a CreateChatCompletionRequest from the ai_0046intelligence module, an anydata typedesc, a
 * boolean isOriginallyJsonObject, an int retryCount and a decimal retryInterval.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorUnion;
import ballerina.ai_0046intelligence._1.constants.type_ref_types.CreateChatCompletionRequest;
import ballerina.ai_0046intelligence._1.types.object_types.Client;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class getLlMResponse {
  /**
   * None of the six parameters is defaultable, so a call passes both retry settings explicitly.
   * retryInterval is typed as decimal rather than float, and the typedesc parameter wraps
   * TYPE_ANYDATA as in getExpectedResponseSchema.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("llmClient", false, null, Client.get()), new Parameter("request", false, null, CreateChatCompletionRequest.get()), new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA)), new Parameter("isOriginallyJsonObject", false, null, PredefinedTypes.TYPE_BOOLEAN), new Parameter("retryCount", false, null, PredefinedTypes.TYPE_INT), new Parameter("retryInterval", false, null, PredefinedTypes.TYPE_DECIMAL)}, null, AnydataOrErrorUnion.get(), 536870944L, "getLlMResponse");
}
