/*
 * Holds one static descriptor for a parameterless AI-module function that returns a typedesc of
 * TextChunk; each such class creates its own BTypedescType instance around the same TextChunk
 * type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TextChunk;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $chunkMarkdownDocumentInner_textChunkType {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BTypedescType(TextChunk.get()), 32, "$chunkMarkdownDocumentInner_textChunkType");
}
