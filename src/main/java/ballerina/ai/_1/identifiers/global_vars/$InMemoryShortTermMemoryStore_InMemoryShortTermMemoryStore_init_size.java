package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.$32short_term_memory_store;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default of this parameter as a function value, created once at class load.
 */
public class $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size {
    /**
     * The lambda comes from $32short_term_memory_store, not AiLambdas; the FPValue is created once
     * when this class loads and then shared.
     */
    public static FPValue value = new FPValue($32short_term_memory_store::$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size$lambda0$,
            ballerina.ai._1.constants.function_types.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size.v,
            null,
            true);

    private $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size() {
    }
}
