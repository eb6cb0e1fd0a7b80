/*
 * Defines a parameterless ai-module function type whose result is the union supplied by
 * EncodingStyleUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.EncodingStyleUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $QueryParamEncoding_$r$QueryParamEncoding$r$style{
    /**
     * The union is fetched while this class initialises, so EncodingStyleUnion must be ready to
     * return it by then.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, EncodingStyleUnion.get(), 32L, "$QueryParamEncoding_$r$QueryParamEncoding$r$style");
}
