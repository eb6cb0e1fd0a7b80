/*
 * Builds, when the class initialises, one shared function type in the ai module for calls that
 * take no arguments and return an int.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $GenericRecursiveChunker_$init$_maxChunkSize {
    /**
     * No parameters and a null rest type; the last argument becomes the type's name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$GenericRecursiveChunker_$init$_maxChunkSize");
}
