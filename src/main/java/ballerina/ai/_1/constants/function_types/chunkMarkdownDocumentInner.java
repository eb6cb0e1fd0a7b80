/*
 * Describes the signature of the inner Markdown chunking step. It takes settings that are already
 * resolved and shares ChunkArrayOrErrorUnion with the outer Markdown function as its result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class chunkMarkdownDocumentInner
{
	/**
	 * The first four parameters are required, and chunkStrategy uses the Markdown strategy type.
	 * textChunkType is the only defaultable parameter; it is a typedesc bounded by TextChunk, so
	 * callers can pick a chunk record type no wider than TextChunk.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, Document.get()), new Parameter("chunkSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("overlapSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("chunkStrategy", false, null, MarkdownChunkStrategyType.get()), new Parameter("textChunkType", true, "$chunkMarkdownDocumentInner_textChunkType", new BTypedescType(TextChunk.get())) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkMarkdownDocumentInner");
}
