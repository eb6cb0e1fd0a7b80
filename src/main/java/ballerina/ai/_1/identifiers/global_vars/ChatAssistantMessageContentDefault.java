package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ChatAssistantMessage_$r$ChatAssistantMessage$r$content as a function value, created once at class load.
 */
public class ChatAssistantMessageContentDefault {
    public static FPValue defaultValue = new FPValue(args -> $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content.v,
            null,
            true);

    private ChatAssistantMessageContentDefault() {
    }
}
