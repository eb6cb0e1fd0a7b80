package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getFormStyleRequest_explode;
import ballerina.ai.lambdas.$51http_utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the form-style request explode lambda from $51http_utils as a function value, created
 * once at class load.
 */
public class GetFormStyleRequestExplodeFunction {
    public static FPValue getFormStyleRequestExplodeFunction = new FPValue($51http_utils::$getFormStyleRequest_explode$lambda5$,
            $getFormStyleRequest_explode.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetFormStyleRequestExplodeFunction() {
    }
}
