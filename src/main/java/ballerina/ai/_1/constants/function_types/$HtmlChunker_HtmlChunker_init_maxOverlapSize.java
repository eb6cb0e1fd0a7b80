/*
 * Exposes one function type of the ai module for a zero-argument call returning the predefined int
 * type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HtmlChunker_HtmlChunker_init_maxOverlapSize {
    /**
     * Only the name string separates this from $HtmlChunker_$init$_maxOverlapSize; module,
     * parameters, return type and flags are identical.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$HtmlChunker_HtmlChunker_init_maxOverlapSize");
}
