package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$isContextType_contextTypedesc;
import ballerina.ai.lambdas.$47utils;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda that checks a context type typedesc, from $47utils, as a function value
 * created at class load.
 */
public class IsContextTypeTypedescFunction {
    public static FPValue isContextTypeTypedescFunction = new FPValue($47utils::$isContextType_contextTypedesc$lambda0$,
            $isContextType_contextTypedesc.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private IsContextTypeTypedescFunction() {
    }
}
