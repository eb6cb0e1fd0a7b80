/*
 * Wraps the tool context lambda from $49tool in a function value typed by $executeTool_context.v,
 * created once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$executeTool_context;
import ballerina.ai.lambdas.$49tool;

import io.ballerina.runtime.internal.values.FPValue;

public class ExecuteToolContextFunction {
    public static FPValue executeToolContextFunction = new FPValue($49tool::$executeTool_context$lambda1$,
            $executeTool_context.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so only the static field is used.
     */
    private ExecuteToolContextFunction() {
    }
}
