/*
 * Holds a zero-argument function type that returns a decimal, with the same shape as
 * $TokenCache_$init$_clockSkew but under its own name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $TokenCache_TokenCache_init_clockSkew {
    /**
     * It is created inline, so v is ready as soon as this class initializes.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            PredefinedTypes.TYPE_DECIMAL, 32L,
            "$TokenCache_TokenCache_init_clockSkew");
}
