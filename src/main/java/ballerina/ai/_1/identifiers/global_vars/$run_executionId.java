/*
 * Exposes the execution-id lambda from $53agent_utils as a single static function value, typed by
 * the matching function_types constant and created at class load.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.lambdas.$53agent_utils;

import io.ballerina.runtime.internal.values.FPValue;

public class $run_executionId {

    public static FPValue runExecutionIdFunction = new FPValue($53agent_utils::$run_executionId$lambda0$, ballerina.ai._1.constants.function_types.$run_executionId.v, null, true);

    private $run_executionId(){}
}
