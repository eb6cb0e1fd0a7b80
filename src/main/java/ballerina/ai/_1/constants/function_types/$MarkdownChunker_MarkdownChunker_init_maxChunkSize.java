/*
 * Holds one shared function type in the ai module for a function that takes no arguments, has no
 * rest parameter and returns an int.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MarkdownChunker_MarkdownChunker_init_maxChunkSize{
    /**
     * Created once when the class is first loaded, so every reader gets the same instance.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_INT, 32L, "$MarkdownChunker_MarkdownChunker_init_maxChunkSize");
}
