/*
 * Function type that takes one required FunctionTool argument named toolFunction and returns a
 * string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFunctionName {
  /**
   * FunctionTool.get() runs while this class initializes, so that referenced type is loaded before
   * v is assigned.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("toolFunction", false, null, FunctionTool.get())}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getFunctionName");
}
