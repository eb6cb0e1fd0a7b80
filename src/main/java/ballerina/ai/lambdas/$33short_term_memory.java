/*
 * Static adapters for short_term_memory functions that unpack a boxed argument array and forward
 * it, with slot 0 always cast to Strand. The overflowConfiguration adapters read one extra slot
 * that the store adapters do not, so an array built for the former also satisfies the latter.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.short_term_memory;

import io.ballerina.runtime.internal.scheduling.Strand;

public class $33short_term_memory {

    private $33short_term_memory() {
    }

    public static Object $ShortTermMemory_ShortTermMemory_init_overflowConfiguration$lambda0$(Object[] args) {
        // Slot 1 goes through uncast as Object, which leaves any type check to the delegate.
        return short_term_memory.$ShortTermMemory_ShortTermMemory_init_overflowConfiguration(((Strand) args[0]),
                args[1]);
    }

    public static Object $ShortTermMemory_ShortTermMemory_init_store$lambda1$(Object[] args) {
        return short_term_memory.$ShortTermMemory_ShortTermMemory_init_store(((Strand) args[0]));
    }

    public static Object $ShortTermMemory_$init$_overflowConfiguration$lambda2$(Object[] args) {
        return short_term_memory.$ShortTermMemory_$init$_overflowConfiguration(((Strand) args[0]), args[1]);
    }

    public static Object $ShortTermMemory_$init$_store$lambda3$(Object[] args) {
        return short_term_memory.$ShortTermMemory_$init$_store(((Strand) args[0]));
    }
}
