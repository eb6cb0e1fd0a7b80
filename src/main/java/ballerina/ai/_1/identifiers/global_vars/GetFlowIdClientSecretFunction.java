package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getFlowId_clientSecret;
import ballerina.ai.lambdas.$50token;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the flow id client secret lambda from $50token as a function value, created once at
 * class load.
 */
public class GetFlowIdClientSecretFunction {
    public static FPValue getFlowIdClientSecretFunction = new FPValue($50token::$getFlowId_clientSecret$lambda1$,
            $getFlowId_clientSecret.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetFlowIdClientSecretFunction() {
    }
}
