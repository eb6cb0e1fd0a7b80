/*
 * Function type that maps a required string path to the union from SupportedFileTypeOrNull.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.SupportedFileTypeOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFileType {
  /**
   * The return type comes from a shared union class rather than a predefined type, so it is
   * fetched with get() when the class loads.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("path", false, null, PredefinedTypes.TYPE_STRING)}, null, SupportedFileTypeOrNull.get(), 536870944L, "getFileType");
}
