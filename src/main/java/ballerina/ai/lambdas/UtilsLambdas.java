/*
 * Adapts four utils functions to the runtime's Object[] calling form, and every method reads the
 * Strand from args[0]. lambda0 and lambda1 cast args[1] to a MapValueImpl, and lambda1 also
 * forwards a captured map after the strand. lambda2 and lambda3 cast args[1] to Boolean instead.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.utils;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class UtilsLambdas {
    private UtilsLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return utils.$streamLambda$_87(strand, topic);
    }

    public static Object lambda1(MapValue result,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl filteringThread= (MapValueImpl) args[1];
         return utils.$streamLambda$_88(strand, result, filteringThread);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0];
                    // A non-Boolean args[1] fails this cast before $lambda$_12 runs.
                    Boolean verdict= (Boolean) args[1];
         return utils.$lambda$_12(strand, verdict);
    }

    public static Object lambda3(Object[] args) {
         Strand strand = (Strand) args[0];
                    Boolean verdict= (Boolean) args[1];
         return utils.$lambda$_13(strand, verdict);
    }

   

    
}
