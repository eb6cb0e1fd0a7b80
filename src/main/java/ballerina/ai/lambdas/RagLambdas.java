/*
 * Adapts rag.$lambda$_6 to the Object[] calling form, casting args[0] to a Strand and args[1] to a
 * MapValueImpl before the call.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.rag;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class RagLambdas {
    private RagLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl anonData= (MapValueImpl) args[1];
         return rag.$lambda$_6(strand, anonData);
    }

   

    
}
