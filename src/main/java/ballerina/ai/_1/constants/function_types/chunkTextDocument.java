/*
 * Describes the signature for chunking plain text. It accepts a text document or an existing chunk
 * and returns either a chunk array or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai.constants.union_types.TextDocumentOrChunkUnion;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class chunkTextDocument
{
	/**
	 * chunkStrategy reuses RecursiveChunkStrategyType, the same strategy type as
	 * chunkDocumentRecursively. Sizes and strategy are required, and only textChunkType, a
	 * typedesc bounded by TextChunk, falls back to a named default.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, TextDocumentOrChunkUnion.get()), new Parameter("chunkSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("overlapSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("chunkStrategy", false, null, RecursiveChunkStrategyType.get()), new Parameter("textChunkType", true, "$chunkTextDocument_textChunkType", new BTypedescType(TextChunk.get())) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkTextDocument");
}
