package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getPermittedMcpToolConfigs_auth;
import ballerina.ai.lambdas.ToolkitLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda for the auth field of permitted MCP tool configs, from ToolkitLambdas, as a
 * function value created at class load.
 */
public class GetPermittedMcpToolConfigsAuthFunction {
    public static FPValue getPermittedMcpToolConfigsAuthFunction = new FPValue(ToolkitLambdas::getPermittedMcpToolConfigsAuthLambda,
            $getPermittedMcpToolConfigs_auth.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetPermittedMcpToolConfigsAuthFunction() {
    }
}
