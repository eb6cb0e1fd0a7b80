/*
 * Holds a shared ai-module function type whose signature has no parameters, no rest parameter and
 * an int return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HtmlChunker_$init$_maxOverlapSize {
    /**
     * The 32L flag value is forwarded to BFunctionType as given.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$HtmlChunker_$init$_maxOverlapSize");
}
