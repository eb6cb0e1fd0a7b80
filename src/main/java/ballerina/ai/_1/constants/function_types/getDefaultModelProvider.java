/*
 * Function type for a no-argument function returning the union from ModelProviderOrErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ModelProviderOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getDefaultModelProvider {
  /**
   * The return union is fetched through get() while this class initializes, before v is assigned.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, ModelProviderOrErrorUnion.get(), 536870944L, "getDefaultModelProvider");
}
