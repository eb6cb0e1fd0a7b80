/*
 * Holds a shared ai-module function type describing a function with no parameters that returns an
 * int.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $RetryConfig_$r$RetryConfig$r$count{
    /**
     * Depends only on the predefined int type, so its initialisation needs no other class from
     * this module.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_INT, 32L, "$RetryConfig_$r$RetryConfig$r$count");
}
