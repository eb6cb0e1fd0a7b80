/*
 * Holds a shared ai-module function type for a zero-argument function, with no rest parameter,
 * that returns a boolean.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject{
    /**
     * The empty Parameter array and the null rest type leave the function with no parameters of
     * any kind.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject");
}
