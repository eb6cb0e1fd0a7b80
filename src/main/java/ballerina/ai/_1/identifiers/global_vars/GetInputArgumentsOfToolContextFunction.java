package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getInputArgumentsOfTool_context;
import ballerina.ai.lambdas.$49tool;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda that reads input arguments of a tool context, from $49tool, as a function
 * value created at class load.
 */
public class GetInputArgumentsOfToolContextFunction {
    public static FPValue getInputArgumentsOfToolContextFunction = new FPValue($49tool::$getInputArgumentsOfTool_context$lambda0$,
            $getInputArgumentsOfTool_context.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetInputArgumentsOfToolContextFunction() {
    }
}
