/*
 * Function type that takes a FunctionTool, a non-read-only map of json input values and a
 * defaultable Context object, and returns AnydataOrContextArrayOrErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai.constants.union_types.AnydataOrContextArrayOrErrorUnion;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getInputArgumentsOfTool {
  /**
   * context is the only defaultable parameter and is filled by the function named
   * $getInputArgumentsOfTool_context when omitted. tool and inputValues must always be passed.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("tool", false, null, FunctionTool.get()), new Parameter("inputValues", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false)), new Parameter("context", true, "$getInputArgumentsOfTool_context", Context.get())}, null, AnydataOrContextArrayOrErrorUnion.get(), 536870944L, "getInputArgumentsOfTool");
}
