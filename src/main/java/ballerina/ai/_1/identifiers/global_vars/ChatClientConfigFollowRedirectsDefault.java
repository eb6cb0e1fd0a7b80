/*
 * Supplies the followRedirects field of ChatClientConfiguration with a parameterless function
 * value: the AiLambdas method runs as its body and FollowRedirectsOrNullUnion gives its declared
 * return type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FollowRedirectsOrNullUnion;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigFollowRedirectsDefault {
    /**
     * Built in the static initializer the JVM runs once, so the field holds one shared instance.
     */
    public static FPValue chatClientConfigFollowRedirectsFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$followRedirects$lambda41$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, FollowRedirectsOrNullUnion.get(), 32L, "$r$ChatClientConfiguration$r$followRedirects"),
            null,
            true);
    private ChatClientConfigFollowRedirectsDefault() {
    }
}
