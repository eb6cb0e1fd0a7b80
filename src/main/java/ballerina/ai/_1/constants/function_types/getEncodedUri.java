/*
 * Function type for one required anydata argument named value and a string result; callers read it
 * through the static field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getEncodedUri {
  /**
   * TYPE_ANYDATA lets the declared parameter accept any anydata value, from strings to nested maps
   * and arrays.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("value", false, null, PredefinedTypes.TYPE_ANYDATA)}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getEncodedUri");
}
