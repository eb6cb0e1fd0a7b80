/*
 * Holds the default for the forwarded field of ChatClientConfiguration as a function value over an
 * AiLambdas method, declared with no parameters and the built-in string return type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigForwardedDefault {
    public static FPValue chatClientConfigForwardedFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$forwarded$lambda46$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, PredefinedTypes.TYPE_STRING, 32L, "$r$ChatClientConfiguration$r$forwarded"),
            null,
            true);
    /**
     * Private, since only the static field is meant to be read.
     */
    private ChatClientConfigForwardedDefault() {
    }
}
