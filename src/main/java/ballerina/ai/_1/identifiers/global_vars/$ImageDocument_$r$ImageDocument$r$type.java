package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ImageDocument_$r$ImageDocument$r$type as a function value, created once at class load.
 */
public class $ImageDocument_$r$ImageDocument$r$type {
    /**
     * The type class is fully qualified because it shares this class's simple name; the FPValue is
     * created once and shared.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$ImageDocument_$r$ImageDocument$r$type$lambda73$,
            ballerina.ai._1.constants.function_types.$ImageDocument_$r$ImageDocument$r$type.v,
            null,
            true);

    private $ImageDocument_$r$ImageDocument$r$type() {
    }
}
