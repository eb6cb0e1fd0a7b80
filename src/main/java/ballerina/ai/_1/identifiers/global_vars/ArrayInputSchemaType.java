package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ArrayInputSchema_$r$ArrayInputSchema$r$type as a function value, created once at class load.
 */
public class ArrayInputSchemaType {
    /**
     * Built once at class load and shared. The function type is read from function_types, which
     * must already be set by then.
     */
    public static FPValue function = new FPValue(AiLambdas::$ArrayInputSchema_$r$ArrayInputSchema$r$type$lambda63$,
            ballerina.ai._1.constants.function_types.$ArrayInputSchema_$r$ArrayInputSchema$r$type.v,
            null,
            true);

    private ArrayInputSchemaType() {
    }
}
