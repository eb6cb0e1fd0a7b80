package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $TextChunk_$r$TextChunk$r$type as a function value, created once at class load.
 */
public class TextChunkTypeDefault {
    /**
     * Created once when the class loads and shared by every reader; the field is neither final nor
     * copied, so reassigning it changes the value everyone sees.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$TextChunk_$r$TextChunk$r$type$lambda74$,
            ballerina.ai._1.constants.function_types.$TextChunk_$r$TextChunk$r$type.v,
            null,
            true);

    private TextChunkTypeDefault() {
    }
}
