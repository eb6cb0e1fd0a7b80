/*
 * Describes, as a Ballerina runtime function type in the ai module, a function that takes a string
 * parent and an anonymous record anyRecord and returns a string. The type is built once, when the
 * class loads.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.$anonType$anyRecord$getDeepObjectStyleRequest$_0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getDeepObjectStyleRequest {
  /**
   * The null third argument means the function has no rest parameter. Both parameters are
   * required, so their default-function names are null.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("parent", false, null, PredefinedTypes.TYPE_STRING), new Parameter("anyRecord", false, null, $anonType$anyRecord$getDeepObjectStyleRequest$_0.get())}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getDeepObjectStyleRequest");
}
