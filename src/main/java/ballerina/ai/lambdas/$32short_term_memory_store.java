/*
 * Static adapters over short_term_memory_store functions: each unpacks an Object[] argument array,
 * casts slot 0 to Strand and returns the delegate's result as it is.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.short_term_memory_store;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $32short_term_memory_store {

    private $32short_term_memory_store() {
    }

    /**
     * Reads only slot 0 and ignores any extra slots, so the same array shape as the size adapter
     * below works here.
     */
    public static Object $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size$lambda0$(Object[] args) {
        return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size(
                ((Strand) args[0]));
    }

    public static Object $InMemoryShortTermMemoryStore_$init$_size$lambda1$(Object[] args) {
        return short_term_memory_store.$InMemoryShortTermMemoryStore_$init$_size(((Strand) args[0]));
    }

    /**
     * Needs two slots, the Strand and a BString in slot 1; an array of length one throws
     * ArrayIndexOutOfBoundsException before the delegate runs.
     */
    public static Object $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count$lambda2$(Object[] args) {
        return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count(
                ((Strand) args[0]), ((BString) args[1]));
    }
}
