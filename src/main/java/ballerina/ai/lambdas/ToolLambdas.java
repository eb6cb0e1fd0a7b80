/*
 * Adapts three tool stream-lambda functions to the runtime's Object[] calling form. Each method
 * casts args[0] to a Strand and args[1] to a MapValueImpl, then returns the target's result
 * unchanged.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.tool;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class ToolLambdas {
    private ToolLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return tool.$streamLambda$_77(strand, topic);
    }

    /**
     * The captured tools map goes to the target after the strand and before the per-call selector
     * map.
     */
    public static Object lambda1(MapValue tools,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl selector= (MapValueImpl) args[1];
         return tool.$streamLambda$_78(strand, tools, selector);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return tool.$streamLambda$_79(strand, topic);
    }

   

    
}
