/*
 * Holds one shared function value, built at class load, that wraps the run-context lambda from
 * $53agent_utils with its declared function type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.lambdas.$53agent_utils;

import io.ballerina.runtime.internal.values.FPValue;

public class $run_context {

    public static FPValue runContextFunction = new FPValue($53agent_utils::$run_context$lambda1$, ballerina.ai._1.constants.function_types.$run_context.v, null, true);

    private $run_context(){}
}
