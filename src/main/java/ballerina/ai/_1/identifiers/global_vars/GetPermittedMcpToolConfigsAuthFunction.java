package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getPermittedMcpToolConfigs_auth;
import ballerina.ai.lambdas.$48toolkit;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the lambda for the auth field of permitted MCP tool configs, from $48toolkit, as a
 * function value created at class load.
 */
public class GetPermittedMcpToolConfigsAuthFunction {
    public static FPValue getPermittedMcpToolConfigsAuthFunction = new FPValue($48toolkit::$getPermittedMcpToolConfigs_auth$lambda0$,
            $getPermittedMcpToolConfigs_auth.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetPermittedMcpToolConfigsAuthFunction() {
    }
}
