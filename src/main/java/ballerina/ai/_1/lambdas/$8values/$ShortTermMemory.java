package ballerina.ai._1.lambdas.$8values;

import ballerina.ai._1.short_term_memory;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Static adapters for the short_term_memory lambdas of ShortTermMemory; args[0] must be a Strand,
 * otherwise the cast throws.
 */
public class $ShortTermMemory {

    private $ShortTermMemory() {
    }

    /**
     * Stream input stage: only the first two array slots are read, and args[1] must be a
     * MapValueImpl.
     */
    public static Object $streamLambda$_20$lambda0$(Object[] args) {
        // A null args[1] passes the cast and reaches short_term_memory as null.
        return short_term_memory.$streamLambda$_20((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_21$lambda1$(Object[] args) {
        // Same two-slot contract as lambda0, delegating to $streamLambda$_21.
        return short_term_memory.$streamLambda$_21((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Mapping function handed to array map; args[1] is the element and stays untyped.
     */
    public static Object $lambda$_8$lambda2$(Object[] args) {
        // There is no cast on args[1], so an element of any type reaches $lambda$_8 unchanged.
        return short_term_memory.$lambda$_8((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], args[1]);
    }

    public static Object $lambda$_9$lambda3$(Object[] args) {
        // Same untyped-element contract as lambda2, for $lambda$_9.
        return short_term_memory.$lambda$_9((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], args[1]);
    }

    /**
     * The captured handler configuration comes first; args[1] must be the ArrayValue of messages.
     */
    public static Object $lambda$_7$lambda4$(MapValue handlerConfig, Object[] args) {
        // handlerConfig is declared as MapValue but must be a MapValueImpl at run time, otherwise
        // the cast throws; a non-array args[1] throws the same way.
        return short_term_memory.$lambda$_7((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) handlerConfig),
            ((io.ballerina.runtime.internal.values.ArrayValue) args[1]));
    }
}
