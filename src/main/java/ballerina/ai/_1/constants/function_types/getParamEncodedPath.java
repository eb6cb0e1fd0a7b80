/*
 * Function type that takes an HttpTool and a JsonMapOrNullUnion of parameters and returns
 * StringOrHttpParameterErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpTool;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai.constants.union_types.StringOrHttpParameterErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getParamEncodedPath {
  /**
   * Both parameters are required and have no default-function names, so every call of the declared
   * function supplies a tool and a parameters value.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("tool", false, null, HttpTool.get()), new Parameter("parameters", false, null, JsonMapOrNullUnion.get())}, null, StringOrHttpParameterErrorUnion.get(), 536870944L, "getParamEncodedPath");
}
