/*
 * Function type that takes one required observation of the AnydataOrErrorTypeUnion union and
 * returns a string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getObservationString {
  /**
   * The third constructor argument is null because the declared function takes no rest parameter
   * beyond observation.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("observation", false, null, AnydataOrErrorTypeUnion.get())}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getObservationString");
}
