/*
 * Describes handleParseResponseError as a function with one required parameter, chatResponseError,
 * and stores that type in v when the class initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class handleParseResponseError {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        parameters[0] = new Parameter("chatResponseError", false, null, PredefinedTypes.TYPE_ERROR);

        // The parameter and the return both use the predefined error type, so any error value fits
        // in and any error may come back.
        v = new BFunctionType(AiModule.aiModule, parameters, null, PredefinedTypes.TYPE_ERROR, 536870944,
                "handleParseResponseError");
    }
}
