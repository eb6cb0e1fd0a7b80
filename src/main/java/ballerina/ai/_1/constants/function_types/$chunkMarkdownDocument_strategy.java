/*
 * Holds one static descriptor for a parameterless AI-module function that returns
 * MarkdownChunkStrategyType; like the other descriptors here, it is assigned once in the class's
 * static initializer.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $chunkMarkdownDocument_strategy {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, MarkdownChunkStrategyType.get(), 32, "$chunkMarkdownDocument_strategy");
}
