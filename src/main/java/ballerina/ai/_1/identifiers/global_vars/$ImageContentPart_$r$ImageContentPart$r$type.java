package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ImageContentPart_$r$ImageContentPart$r$type as a function value, created once at class load.
 */
public class $ImageContentPart_$r$ImageContentPart$r$type {
    /**
     * The field is named functionValue; the type class shares this class's simple name, which is
     * why the argument uses its full name.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$ImageContentPart_$r$ImageContentPart$r$type$lambda76$,
            ballerina.ai._1.constants.function_types.$ImageContentPart_$r$ImageContentPart$r$type.v,
            null,
            true);

    private $ImageContentPart_$r$ImageContentPart$r$type() {
    }
}
