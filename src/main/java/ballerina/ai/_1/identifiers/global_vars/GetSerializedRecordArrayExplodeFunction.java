package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getSerializedRecordArray_explode;
import ballerina.ai.lambdas.HttpUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the serialized record array explode lambda from HttpUtilsLambdas as a function value,
 * created once at class load and then shared.
 */
public class GetSerializedRecordArrayExplodeFunction {
    public static FPValue getSerializedRecordArrayExplodeFunction = new FPValue(HttpUtilsLambdas::getSerializedRecordArrayExplodeLambda,
            $getSerializedRecordArray_explode.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetSerializedRecordArrayExplodeFunction() {
    }
}
