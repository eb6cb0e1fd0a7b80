package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $TextChunk_$r$TextChunk$r$type as a function value, created once at class load.
 */
public class TextChunkTypeDefault {
    public static FPValue functionValue = new FPValue(args -> $generated0.$TextChunk_$r$TextChunk$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$TextChunk_$r$TextChunk$r$type.v,
            null,
            true);

    private TextChunkTypeDefault() {
    }
}
