/*
 * Function type that takes one required step of ExecutionResultUnion and returns
 * ChatResponseUnionType.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatResponseUnionType;
import ballerina.ai.constants.union_types.ExecutionResultUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getOutputOfIteration {
  /**
   * Both the parameter type and the result type come from union-type classes through get(),
   * evaluated when this class initializes.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("step", false, null, ExecutionResultUnion.get())}, null, ChatResponseUnionType.get(), 536870944L, "getOutputOfIteration");
}
