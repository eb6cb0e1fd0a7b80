/*
 * Adapts two memory stream-lambda functions to the runtime's Object[] calling form. Each method
 * casts args[0] to a Strand and args[1] to a MapValueImpl, then returns the target's result
 * unchanged.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.memory;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class MemoryLambdas {
    private MemoryLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return memory.$streamLambda$_73(strand, topic);
    }

    public static Object lambda1(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return memory.$streamLambda$_74(strand, topic);
    }

   

    
}
