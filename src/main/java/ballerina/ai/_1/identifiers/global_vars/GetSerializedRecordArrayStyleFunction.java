package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getSerializedRecordArray_style;
import ballerina.ai.lambdas.$51http_utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the serialized record array style lambda from $51http_utils as a function value,
 * created once at class load and then shared.
 */
public class GetSerializedRecordArrayStyleFunction {
    public static FPValue getSerializedRecordArrayStyleFunction = new FPValue($51http_utils::$getSerializedRecordArray_style$lambda2$,
            $getSerializedRecordArray_style.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetSerializedRecordArrayStyleFunction() {
    }
}
