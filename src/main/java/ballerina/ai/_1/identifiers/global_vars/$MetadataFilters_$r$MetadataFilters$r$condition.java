package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MetadataFilters_$r$MetadataFilters$r$condition as a function value, created once at class load.
 */
public class $MetadataFilters_$r$MetadataFilters$r$condition {
    public static FPValue function = new FPValue(AiLambdas::$MetadataFilters_$r$MetadataFilters$r$condition$lambda59$,
            ballerina.ai._1.constants.function_types.$MetadataFilters_$r$MetadataFilters$r$condition.v,
            null,
            true);
    /**
     * This line must come after function, because field initialisers run in textual order; placed
     * above it, v would be null.
     */
    public static FPValue v = function;

    private $MetadataFilters_$r$MetadataFilters$r$condition() {
    }
}
