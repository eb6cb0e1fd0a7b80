/*
 * Function type that takes a required FunctionTool named functionPointer and returns a map whose
 * values are any.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getParameterTypes {
  /**
   * The return type is built inline as a non-read-only BMapType over TYPE_ANY instead of coming
   * from a shared union class, so a new map type object is created when this class loads.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("functionPointer", false, null, FunctionTool.get())}, null, new BMapType(PredefinedTypes.TYPE_ANY, false), 536870944L, "getParameterTypes");
}
