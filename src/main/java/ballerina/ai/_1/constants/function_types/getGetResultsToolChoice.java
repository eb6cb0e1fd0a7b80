/*
 * Function type with no parameters whose return type, ChatCompletionNamedToolChoice, comes from
 * the ai_0046intelligence module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionNamedToolChoice;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getGetResultsToolChoice {
  /**
   * Although the result type belongs to another module, the function type itself is owned by
   * AiModule.aiModule.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, ChatCompletionNamedToolChoice.get(), 536870944L, "getGetResultsToolChoice");
}
