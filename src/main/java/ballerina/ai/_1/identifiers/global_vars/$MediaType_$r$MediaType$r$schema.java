package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MediaType_$r$MediaType$r$schema as a function value, created once at class load.
 */
public class $MediaType_$r$MediaType$r$schema {
    /**
     * The static initialiser runs once per class loader, so repeated reads return the identical
     * FPValue object.
     */
    public static FPValue function = new FPValue(AiLambdas::$MediaType_$r$MediaType$r$schema$lambda65$,
            ballerina.ai._1.constants.function_types.$MediaType_$r$MediaType$r$schema.v,
            null,
            true);

    private $MediaType_$r$MediaType$r$schema() {
    }
}
