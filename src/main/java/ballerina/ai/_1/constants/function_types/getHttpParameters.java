/*
 * Describes a four-parameter function returning HttpParametersOrErrorUnion. It takes a map of
 * HttpTool values, a string HTTP method, an HttpInput value and a boolean writeOperation flag.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpInput;
import ballerina.ai._1.constants.type_ref_types.HttpTool;
import ballerina.ai.constants.union_types.HttpParametersOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getHttpParameters {
  /**
   * All four parameters are required. The first is a newly built, non-read-only map type whose
   * values are HttpTool, so the declared function receives the whole tool map rather than a single
   * tool.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpTools", false, null, new BMapType(HttpTool.get(), false)), new Parameter("httpMethod", false, null, PredefinedTypes.TYPE_STRING), new Parameter("httpInput", false, null, HttpInput.get()), new Parameter("writeOperation", false, null, PredefinedTypes.TYPE_BOOLEAN)}, null, HttpParametersOrErrorUnion.get(), 536870944L, "getHttpParameters");
}
