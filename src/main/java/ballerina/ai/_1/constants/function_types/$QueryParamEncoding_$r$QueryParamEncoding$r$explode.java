/*
 * Holds an ai-module function type for a function that takes no parameters and returns a boolean.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $QueryParamEncoding_$r$QueryParamEncoding$r$explode{
    /**
     * Created when the class loads and reused by every caller, because the field is static and
     * assigned only here.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$QueryParamEncoding_$r$QueryParamEncoding$r$explode");
}
