/*
 * Describes the runtime signature for chunking a Markdown Document, which returns either a chunk
 * array or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class chunkMarkdownDocument
{
	/**
	 * Both size limits are required, and only strategy falls back to a named default. The strategy
	 * type is the Markdown-specific one, so HTML or recursive strategy values do not fit this
	 * parameter.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, Document.get()), new Parameter("maxChunkSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("maxOverlapSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("strategy", true, "$chunkMarkdownDocument_strategy", MarkdownChunkStrategyType.get()) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkMarkdownDocument");
}
