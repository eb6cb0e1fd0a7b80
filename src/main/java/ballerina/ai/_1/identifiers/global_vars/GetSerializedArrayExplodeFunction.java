package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getSerializedArray_explode;
import ballerina.ai.lambdas.$51http_utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the serialized array explode lambda from $51http_utils as a function value, created
 * once at class load.
 */
public class GetSerializedArrayExplodeFunction {
    public static FPValue getSerializedArrayExplodeFunction = new FPValue($51http_utils::$getSerializedArray_explode$lambda3$,
            $getSerializedArray_explode.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetSerializedArrayExplodeFunction() {
    }
}
