/*
 * Unpacks a two-element Object array, a Strand and then a BString, and forwards it to one
 * short_term_memory_store method, returning its result unchanged; the private constructor blocks
 * outside instantiation.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.short_term_memory_store;

public class $43short_term_memory_store {
    private $43short_term_memory_store() {}

    public static java.lang.Object $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count$lambda0$(java.lang.Object[] args) {
        return short_term_memory_store.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]));
    }

}
