package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getInputArgumentsOfTool_context;
import ballerina.ai.lambdas.ToolLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda that reads input arguments of a tool context, from ToolLambdas, as a function
 * value created at class load.
 */
public class GetInputArgumentsOfToolContextFunction {
    public static FPValue getInputArgumentsOfToolContextFunction = new FPValue(ToolLambdas::getInputArgumentsOfToolContextLambda,
            $getInputArgumentsOfTool_context.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetInputArgumentsOfToolContextFunction() {
    }
}
