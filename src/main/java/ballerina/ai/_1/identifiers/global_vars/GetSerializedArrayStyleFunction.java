package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getSerializedArray_style;
import ballerina.ai.lambdas.$51http_utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the serialized array style lambda from $51http_utils as a function value, created once
 * at class load.
 */
public class GetSerializedArrayStyleFunction {
    public static FPValue getSerializedArrayStyleFunction = new FPValue($51http_utils::$getSerializedArray_style$lambda4$,
            $getSerializedArray_style.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetSerializedArrayStyleFunction() {
    }
}
