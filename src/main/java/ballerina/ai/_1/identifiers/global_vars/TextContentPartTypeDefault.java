package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $TextContentPart_$r$TextContentPart$r$type as a function value, created once at class load.
 */
public class TextContentPartTypeDefault {
    /**
     * Built the same way as TextChunkTypeDefault, pairing lambda77 with its own function type;
     * there is one shared instance per class load.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$TextContentPart_$r$TextContentPart$r$type$lambda77$,
            ballerina.ai._1.constants.function_types.$TextContentPart_$r$TextContentPart$r$type.v,
            null,
            true);

    private TextContentPartTypeDefault() {
    }
}
