package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls as a function value, created once at class load.
 */
public class ChatAssistantMessageToolCallsDefault {
    /**
     * Not final and shared: any reassignment swaps the toolCalls default for every reader from
     * then on.
     */
    public static FPValue defaultValue = new FPValue(AiLambdas::$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls$lambda89$,
            ballerina.ai._1.constants.function_types.$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls.v,
            null,
            true);

    private ChatAssistantMessageToolCallsDefault() {
    }
}
