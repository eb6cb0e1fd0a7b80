/*
 * Function type that takes a map of json named parameters and returns the union from ArrayOrError.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrError;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getGetResultsTool {
  /**
   * The false flag on BMapType marks the map type as not read-only, so the parameter describes a
   * mutable map of json.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("parameters", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false))}, null, ArrayOrError.get(), 536870944L, "getGetResultsTool");
}
