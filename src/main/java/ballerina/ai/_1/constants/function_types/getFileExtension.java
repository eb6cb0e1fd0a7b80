/*
 * Function type with a single required string path parameter and a string result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFileExtension {
  /**
   * The last string argument is the function name recorded in the type; here it matches the class
   * name getFileExtension.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("path", false, null, PredefinedTypes.TYPE_STRING)}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getFileExtension");
}
