package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getToken_clientSecret;
import ballerina.ai.lambdas.$50token;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the token client secret lambda from $50token as a function value, created once at
 * class load.
 */
public class GetTokenClientSecretFunction {
    public static FPValue getTokenClientSecretFunction = new FPValue($50token::$getToken_clientSecret$lambda0$,
            $getToken_clientSecret.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetTokenClientSecretFunction() {
    }
}
