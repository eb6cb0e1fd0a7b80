/*
 * Describes the signature of the inner HTML chunking step. It takes settings that are already
 * resolved and returns the same chunk-array-or-error union as the outer HTML function.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai.constants.union_types.ChunkArrayOrErrorUnion;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class chunkHtmlDocumentInner
{
	/**
	 * chunkSize, overlapSize and chunkStrategy are all required, so a caller must supply concrete
	 * values for them. Only textChunkType has a named default; it is a typedesc bounded by
	 * TextChunk, which limits the chunk record type the caller can ask for.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("document", false, null, Document.get()), new Parameter("chunkSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("overlapSize", false, null, PredefinedTypes.TYPE_INT), new Parameter("chunkStrategy", false, null, HtmlChunkStrategyType.get()), new Parameter("textChunkType", true, "$chunkHtmlDocumentInner_textChunkType", new BTypedescType(TextChunk.get())) }, null, ChunkArrayOrErrorUnion.get(), 536870944L, "chunkHtmlDocumentInner");
}
