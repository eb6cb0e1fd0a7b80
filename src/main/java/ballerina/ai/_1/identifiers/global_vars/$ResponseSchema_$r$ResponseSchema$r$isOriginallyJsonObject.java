package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject as a function value, created once at class load.
 */
public class $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject {
    /**
     * Created when this class first initialises; the function_types class it reads is loaded then
     * too, before this field is assigned.
     */
    public static FPValue function = new FPValue(AiLambdas::$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject$lambda78$,
            ballerina.ai._1.constants.function_types.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject.v,
            null,
            true);

    private $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject() {
    }
}
