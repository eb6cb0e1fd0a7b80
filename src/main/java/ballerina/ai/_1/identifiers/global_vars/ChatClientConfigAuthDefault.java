/*
 * Wraps an AiLambdas method as a zero-argument function value for the auth field of
 * ChatClientConfiguration, declared to return the type that HttpAuthConfigType supplies.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpAuthConfigType;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigAuthDefault {
    /**
     * 32L equals the 0x20 written in the sibling holders, so both spellings give the same flags.
     */
    public static FPValue chatClientConfigAuthFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$auth$lambda50$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, HttpAuthConfigType.get(), 32L, "$r$ChatClientConfiguration$r$auth"),
            null,
            true);
    private ChatClientConfigAuthDefault() {
    }
}
