/*
 * Adapts two short_term_memory stream-lambda functions to the runtime's Object[] calling form.
 * Each method casts args[0] to a Strand and args[1] to a MapValueImpl, then returns the target's
 * result unchanged.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.short_term_memory;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class ShortTermMemoryLambdas {
    private ShortTermMemoryLambdas() {}

   

    public static Object copyMessageFieldStreamFunction(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return short_term_memory.$streamLambda$_75(strand, topic);
    }

    /**
     * Takes a captured elements map ahead of the array and passes it to the target between the
     * strand and the per-call map.
     */
    public static Object appendToSystemOrInteractiveFunction(MapValue elements,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl memberSubfield= (MapValueImpl) args[1];
         return short_term_memory.$streamLambda$_76(strand, elements, memberSubfield);
    }

   

    
}
