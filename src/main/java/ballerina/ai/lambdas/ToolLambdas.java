package ballerina.ai.lambdas;

import ballerina.ai._1.tool;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Adapters for tool stream lambdas.
 */
public class ToolLambdas {
    private ToolLambdas() {}

   

    /**
     * args[0] must be a Strand and args[1] a MapValueImpl.
     */
    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return tool.$streamLambda$_77(strand, topic);
    }

    /**
     * The captured tools map is passed before the selector taken from args[1].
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

   

    

    /**
     * Default context of executeTool; args[0] is the Strand and the other slots are the parameters
     * before it, forwarded as they are to the $49tool adapter.
     */
    public static Object executeToolContextLambda(Object[] args) {
         return $49tool.$executeTool_context$lambda1$(args);
    }

    /**
     * Default context of getInputArgumentsOfTool; args[0] is the Strand and the other slots are
     * the parameters before it, forwarded as they are to the $49tool adapter.
     */
    public static Object getInputArgumentsOfToolContextLambda(Object[] args) {
         return $49tool.$getInputArgumentsOfTool_context$lambda0$(args);
    }
}
