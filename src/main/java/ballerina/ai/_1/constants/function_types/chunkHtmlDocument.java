/*
 * Describes the runtime signature for chunking an HTML Document, which returns either a chunk
 * array or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class chunkHtmlDocument
{
	/**
	 * Unlike the recursive signature, this one makes maxChunkSize and maxOverlapSize required.
	 * Only strategy falls back to a named default, and the null rest type rules out extra
	 * arguments.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, Document.get()), new Parameter("maxChunkSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("maxOverlapSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("strategy", true, "$chunkHtmlDocument_strategy", HtmlChunkStrategyType.get()) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkHtmlDocument");
}
