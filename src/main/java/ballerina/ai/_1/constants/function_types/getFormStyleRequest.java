/*
 * Function type whose first two parameters match getDeepObjectStyleRequest: a string parent and
 * the same anonymous anyRecord record type. It adds a defaultable boolean explode and returns a
 * string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.$anonType$anyRecord$getDeepObjectStyleRequest$_0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFormStyleRequest {
  /**
   * explode is defaultable, with its value supplied by the function named
   * $getFormStyleRequest_explode, so a call may pass two or three arguments.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("parent", false, null, PredefinedTypes.TYPE_STRING), new Parameter("anyRecord", false, null, $anonType$anyRecord$getDeepObjectStyleRequest$_0.get()), new Parameter("explode", true, "$getFormStyleRequest_explode", PredefinedTypes.TYPE_BOOLEAN)}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getFormStyleRequest");
}
