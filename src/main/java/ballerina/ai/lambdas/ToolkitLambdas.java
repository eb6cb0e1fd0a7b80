/*
 * Adapts seven toolkit stream-lambda functions to the runtime's Object[] calling form. Each method
 * casts args[0] to a Strand and args[1] to a MapValueImpl, then returns the target's result
 * unchanged. lambda1, lambda5 and lambda6 also take a captured MapValue, which they pass to the
 * target between the strand and the per-call map.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.toolkit;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class ToolkitLambdas {
    private ToolkitLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_80(strand, topic);
    }

    /**
     * A missing args[1], or one that is not a map, fails here with an index or cast exception
     * before any toolkit code runs.
     */
    public static Object lambda1(MapValue result,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl memberSubfield= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_81(strand, result, memberSubfield);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_82(strand, topic);
    }

    public static Object lambda3(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_83(strand, topic);
    }

    public static Object lambda4(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_84(strand, topic);
    }

    /**
     * Same shape as lambda1 but calls a different target, so the captured map given to each one
     * must suit that method's own target.
     */
    public static Object lambda5(MapValue result,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl memberSubfield= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_85(strand, result, memberSubfield);
    }

    public static Object lambda6(MapValue result,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl memberSubfield= (MapValueImpl) args[1];
         return toolkit.$streamLambda$_86(strand, result, memberSubfield);
    }

   

    
}
