package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $QueryParamEncoding_$r$QueryParamEncoding$r$explode as a function value, created once at class load.
 */
public class QueryParamEncodingExplodeDefault {
    public static FPValue function = new FPValue(args -> $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$explode((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$QueryParamEncoding_$r$QueryParamEncoding$r$explode.v,
            null,
            true);

    private QueryParamEncodingExplodeDefault() {
    }
}
