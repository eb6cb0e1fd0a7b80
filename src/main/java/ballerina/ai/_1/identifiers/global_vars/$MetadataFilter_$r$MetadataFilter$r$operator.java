package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MetadataFilter_$r$MetadataFilter$r$operator as a function value, created once at class load.
 */
public class $MetadataFilter_$r$MetadataFilter$r$operator {
    public static FPValue function = new FPValue(AiLambdas::$MetadataFilter_$r$MetadataFilter$r$operator$lambda60$,
            ballerina.ai._1.constants.function_types.$MetadataFilter_$r$MetadataFilter$r$operator.v,
            null,
            true);
    /**
     * Alias of function taken at class load; reassigning function afterwards leaves v pointing at
     * the old FPValue.
     */
    public static FPValue v = function;

    private $MetadataFilter_$r$MetadataFilter$r$operator() {
    }
}
