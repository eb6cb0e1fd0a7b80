package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$getToken_clientSecret;
import ballerina.ai.lambdas.TokenLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the token client secret lambda from TokenLambdas as a function value, created once at
 * class load.
 */
public class GetTokenClientSecretFunction {
    public static FPValue getTokenClientSecretFunction = new FPValue(TokenLambdas::getTokenClientSecretLambda,
            $getToken_clientSecret.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private GetTokenClientSecretFunction() {
    }
}
