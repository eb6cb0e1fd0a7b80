package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MediaType_$r$MediaType$r$schema as a function value, created once at class load.
 */
public class $MediaType_$r$MediaType$r$schema {
    public static FPValue function = new FPValue(args -> $generated0.$MediaType_$r$MediaType$r$schema((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$MediaType_$r$MediaType$r$schema.v,
            null,
            true);

    private $MediaType_$r$MediaType$r$schema() {
    }
}
