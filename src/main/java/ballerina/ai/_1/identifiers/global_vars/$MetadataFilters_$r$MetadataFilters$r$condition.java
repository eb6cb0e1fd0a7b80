package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MetadataFilters_$r$MetadataFilters$r$condition as a function value, created once at class load.
 */
public class $MetadataFilters_$r$MetadataFilters$r$condition {
    public static FPValue function = new FPValue(args -> $generated0.$MetadataFilters_$r$MetadataFilters$r$condition((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$MetadataFilters_$r$MetadataFilters$r$condition.v,
            null,
            true);
    public static FPValue v = function;

    private $MetadataFilters_$r$MetadataFilters$r$condition() {
    }
}
