package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.$43short_term_memory_store;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default of this parameter as a function value, created once at class load.
 */
public class $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count {
    /**
     * The body comes from $43short_term_memory_store, not AiLambdas. The field is not final, so
     * reassigning it changes the default for every later reader.
     */
    public static FPValue value = new FPValue($43short_term_memory_store::$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count$lambda0$,
            ballerina.ai._1.constants.function_types.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count.v,
            null,
            true);

    private $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count() {
    }
}
