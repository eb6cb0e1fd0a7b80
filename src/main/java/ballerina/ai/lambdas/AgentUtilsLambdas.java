/*
 * Adapts four agent_utils stream-lambda functions to the runtime's Object[] calling form. Each
 * method casts args[0] to a Strand and args[1] to a MapValueImpl, then returns the target's result
 * unchanged. A shorter array or a different element type fails with Java's usual index or cast
 * exception before the target runs.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.agent_utils;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class AgentUtilsLambdas {
    private AgentUtilsLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return agent_utils.$streamLambda$_57(strand, topic);
    }

    public static Object lambda1(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return agent_utils.$streamLambda$_58(strand, topic);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return agent_utils.$streamLambda$_59(strand, topic);
    }

    public static Object lambda3(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return agent_utils.$streamLambda$_60(strand, topic);
    }

   

    
}
