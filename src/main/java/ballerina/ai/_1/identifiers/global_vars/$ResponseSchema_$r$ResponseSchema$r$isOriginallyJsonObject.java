package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject as a function value, created once at class load.
 */
public class $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject {
    public static FPValue function = new FPValue(args -> $generated0.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject.v,
            null,
            true);

    private $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject() {
    }
}
