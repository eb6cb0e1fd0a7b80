/*
 * Defines a function type with no parameters that returns a Ballerina decimal, built for the ai
 * module when the class initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $TokenCache_$init$_clockSkew {
    /**
     * Its decimal return type matches the timeout function type.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            PredefinedTypes.TYPE_DECIMAL, 32L,
            "$TokenCache_$init$_clockSkew");
}
