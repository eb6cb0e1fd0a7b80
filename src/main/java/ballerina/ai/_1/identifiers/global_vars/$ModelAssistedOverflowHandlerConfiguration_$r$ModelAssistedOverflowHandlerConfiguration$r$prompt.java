/*
 * Wraps a lambda from AiLambdas in one function value, typed by the function-type constant of the
 * same name, so every caller shares a single instance.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt as a function value, created once at class load.
 */
public class $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt {
    /**
     * Built in the static initializer, so the first access to this class creates it, and every
     * later read returns that same FPValue.
     */
    public static FPValue function = new FPValue(AiLambdas::$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt$lambda56$,
            ballerina.ai._1.constants.function_types.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt.v,
            null,
            true);

    /**
     * The private constructor stops instantiation, so the static field is the only way in.
     */
    private $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt() {
    }
}
