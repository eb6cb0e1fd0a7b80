/*
 * Describes the runtime signature for recursive chunking. It takes a Document or a plain string
 * and returns either a chunk array or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.DocumentOrStringUnion;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class chunkDocumentRecursively
{
	/**
	 * Only document is required. maxChunkSize, maxOverlapSize and strategy are each marked true
	 * and paired with their own named default, so callers may leave them out. The referenced get()
	 * calls supply the element types when the class loads.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, DocumentOrStringUnion.get()), new Parameter("maxChunkSize", true, "$chunkDocumentRecursively_maxChunkSize", PredefinedTypes.TYPE_INT), new Parameter("maxOverlapSize", true, "$chunkDocumentRecursively_maxOverlapSize", PredefinedTypes.TYPE_INT), new Parameter("strategy", true, "$chunkDocumentRecursively_strategy", RecursiveChunkStrategyType.get()) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkDocumentRecursively");
}
