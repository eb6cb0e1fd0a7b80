package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ArrayInputSchema_$r$ArrayInputSchema$r$type as a function value, created once at class load.
 */
public class ArrayInputSchemaType {
    public static FPValue function = new FPValue(args -> $generated0.$ArrayInputSchema_$r$ArrayInputSchema$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$ArrayInputSchema_$r$ArrayInputSchema$r$type.v,
            null,
            true);

    private ArrayInputSchemaType() {
    }
}
