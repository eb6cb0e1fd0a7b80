/*
 * Function type that takes one required msg argument of the ChatAssistantMessage referenced type
 * and returns FunctionCallOrNullUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai.constants.union_types.FunctionCallOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFirstToolCall {
  /**
   * The parameter array gives the declared order; here msg is the only entry, at position zero.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("msg", false, null, ChatAssistantMessage.get())}, null, FunctionCallOrNullUnion.get(), 536870944L, "getFirstToolCall");
}
