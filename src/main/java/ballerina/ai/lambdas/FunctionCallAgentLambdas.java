/*
 * Adapts six function_call_agent functions to the runtime's Object[] calling form. Each method
 * casts args[0] to a Strand and args[1] to the type its target expects, then returns the target's
 * result unchanged. lambda3 and lambda5 also receive a captured MapValue and pass it to the target
 * between the strand and the per-call value.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.function_call_agent;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class FunctionCallAgentLambdas {
    private FunctionCallAgentLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl anonData= (MapValueImpl) args[1];
         return function_call_agent.$lambda$_3(strand, anonData);
    }

    public static Object lambda1(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return function_call_agent.$streamLambda$_67(strand, topic);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return function_call_agent.$streamLambda$_68(strand, topic);
    }

    /**
     * The captured environment map is passed before the per-call topic.
     */
    public static Object lambda3(MapValue captured, Object[] args) {
        Strand strand = (Strand) args[0];
                    MapValueImpl topic= (MapValueImpl) args[1];
         return function_call_agent.$streamLambda$_69(strand, captured, topic);
    }

    public static Object lambda4(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return function_call_agent.$streamLambda$_70(strand, topic);
    }

    /**
     * Unlike the other methods here, this one needs args[1] to be a BString rather than a map. Any
     * other value fails the cast before $lambda$_4 runs.
     */
    public static Object lambda5(MapValue bindings,Object[] args) {
         Strand strand = (Strand) args[0];
                    BString metadata= (BString) args[1];
         return function_call_agent.$lambda$_4(strand, bindings, metadata);
    }

   

    
}
