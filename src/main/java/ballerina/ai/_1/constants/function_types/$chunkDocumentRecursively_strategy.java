/*
 * Holds one static descriptor for a parameterless AI-module function whose return type is the
 * RecursiveChunkStrategyType union, resolved through its get() accessor when this class
 * initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $chunkDocumentRecursively_strategy {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, RecursiveChunkStrategyType.get(), 32, "$chunkDocumentRecursively_strategy");
}
