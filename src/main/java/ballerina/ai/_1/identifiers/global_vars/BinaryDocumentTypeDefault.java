package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $BinaryDocument_$r$BinaryDocument$r$type as a function value, created once at class load.
 */
public class BinaryDocumentTypeDefault {
    public static FPValue defaultValue = new FPValue(args -> $generated0.$BinaryDocument_$r$BinaryDocument$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$BinaryDocument_$r$BinaryDocument$r$type.v,
            null,
            true);

    private BinaryDocumentTypeDefault() {
    }
}
