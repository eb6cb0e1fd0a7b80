package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ChatAssistantMessage_$r$ChatAssistantMessage$r$content as a function value, created once at class load.
 */
public class ChatAssistantMessageContentDefault {
    /**
     * The body and its declared type are paired once here, and changing one without the other
     * makes them disagree.
     */
    public static FPValue defaultValue = new FPValue(AiLambdas::$ChatAssistantMessage_$r$ChatAssistantMessage$r$content$lambda90$,
            ballerina.ai._1.constants.function_types.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content.v,
            null,
            true);

    private ChatAssistantMessageContentDefault() {
    }
}
