package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getSerializedArray_style;
import ballerina.ai.lambdas.HttpUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the serialized array style lambda from HttpUtilsLambdas as a function value, created once
 * at class load.
 */
public class GetSerializedArrayStyleFunction {
    public static FPValue getSerializedArrayStyleFunction = new FPValue(HttpUtilsLambdas::getSerializedArrayStyleLambda,
            $getSerializedArray_style.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetSerializedArrayStyleFunction() {
    }
}
