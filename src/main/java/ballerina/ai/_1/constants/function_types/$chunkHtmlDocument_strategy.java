/*
 * Holds one static descriptor for an AI-module function that takes no arguments and no rest
 * parameter and returns the HtmlChunkStrategyType union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $chunkHtmlDocument_strategy {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, HtmlChunkStrategyType.get(), 32, "$chunkHtmlDocument_strategy");
}
