package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $MetadataFilter_$r$MetadataFilter$r$operator as a function value, created once at class load.
 */
public class $MetadataFilter_$r$MetadataFilter$r$operator {
    public static FPValue function = new FPValue(args -> $generated0.$MetadataFilter_$r$MetadataFilter$r$operator((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$MetadataFilter_$r$MetadataFilter$r$operator.v,
            null,
            true);
    public static FPValue v = function;

    private $MetadataFilter_$r$MetadataFilter$r$operator() {
    }
}
