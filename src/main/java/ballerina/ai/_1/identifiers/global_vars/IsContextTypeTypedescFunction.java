package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$isContextType_contextTypedesc;
import ballerina.ai.lambdas.UtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda that checks a context type typedesc, from UtilsLambdas, as a function value
 * created at class load.
 */
public class IsContextTypeTypedescFunction {
    public static FPValue isContextTypeTypedescFunction = new FPValue(UtilsLambdas::isContextTypeTypedescLambda,
            $isContextType_contextTypedesc.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private IsContextTypeTypedescFunction() {
    }
}
