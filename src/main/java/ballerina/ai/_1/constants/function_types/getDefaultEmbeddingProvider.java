/*
 * Holds the runtime function type for a no-argument function whose result is the union from
 * EmbeddingProviderOrErrorUnion, built when this class first initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.EmbeddingProviderOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getDefaultEmbeddingProvider {
  /**
   * An empty parameter array, not null, describes a function that takes no arguments.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, EmbeddingProviderOrErrorUnion.get(), 536870944L, "getDefaultEmbeddingProvider");
}
