/*
 * Turns the AiLambdas method behind the cookieConfig field of ChatClientConfiguration into a
 * parameterless function value whose declared return type comes from CookieConfigOrNullUnion.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CookieConfigOrNullUnion;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigCookieConfigDefault {
    public static FPValue chatClientConfigCookieConfigFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$cookieConfig$lambda51$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, CookieConfigOrNullUnion.get(), 32L, "$r$ChatClientConfiguration$r$cookieConfig"),
            null,
            true);
    /**
     * The private constructor keeps the class from being instantiated; callers read only the
     * static field.
     */
    private ChatClientConfigCookieConfigDefault() {
    }
}
