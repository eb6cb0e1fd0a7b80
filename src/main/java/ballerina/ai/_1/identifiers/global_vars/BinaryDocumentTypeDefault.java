package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $BinaryDocument_$r$BinaryDocument$r$type as a function value, created once at class load.
 */
public class BinaryDocumentTypeDefault {
    /**
     * Callers read this as defaultValue. The lambda and the function type are fixed at class load
     * and never rebuilt.
     */
    public static FPValue defaultValue = new FPValue(AiLambdas::$BinaryDocument_$r$BinaryDocument$r$type$lambda70$,
            ballerina.ai._1.constants.function_types.$BinaryDocument_$r$BinaryDocument$r$type.v,
            null,
            true);

    private BinaryDocumentTypeDefault() {
    }
}
