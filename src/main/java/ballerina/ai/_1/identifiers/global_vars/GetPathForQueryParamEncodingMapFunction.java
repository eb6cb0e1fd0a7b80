package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getPathForQueryParam_encodingMap;
import ballerina.ai.lambdas.$51http_utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda for the query parameter encoding map path, from $51http_utils, as a function
 * value created at class load.
 */
public class GetPathForQueryParamEncodingMapFunction {
    public static FPValue getPathForQueryParamEncodingMapFunction = new FPValue($51http_utils::$getPathForQueryParam_encodingMap$lambda0$,
            $getPathForQueryParam_encodingMap.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetPathForQueryParamEncodingMapFunction() {
    }
}
