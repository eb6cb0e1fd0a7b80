/*
 * Adapts functions in default_model_provider_utils, and one in $generated0, to the runtime's
 * Object[] calling form by casting array elements and calling the target. Every method reads
 * args[0] as the Strand. lambda0, lambda2, lambda3 and lambda5 also cast args[1] to a
 * MapValueImpl. lambda1, lambda4 and lambda7 also receive a captured MapValue before the array and
 * pass it to the target right after the strand.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.default_model_provider_utils;
import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class DefaultModelProviderUtilsLambdas {
    private DefaultModelProviderUtilsLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_61(strand, topic);
    }

    /**
     * A missing args[1], or one that is not a map, fails here with an index or cast exception
     * before the target is called.
     */
    public static Object lambda1(MapValue result,Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl memberSubfield= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_62(strand, result, memberSubfield);
    }

    public static Object lambda2(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_63(strand, topic);
    }

    public static Object lambda3(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_64(strand, topic);
    }

    /**
     * The captured documents map is forwarded before the topic.
     */
    public static Object lambda4(MapValue documents,Object[] args) {
        Strand strand = (Strand) args[0];
                    MapValueImpl topic= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_65(strand, documents, topic);
    }

    public static Object lambda5(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return default_model_provider_utils.$streamLambda$_66(strand, topic);
    }

    public static Object lambda6(Object[] args) {
         // Reads only args[0], so an array of length one is enough, and any later elements are
         // ignored.
         Strand strand = (Strand) args[0];
         return default_model_provider_utils.$annot_func$_648(strand);
    }

    /**
     * Also reads nothing past the strand, so the captured map r is the only data handed to the
     * target in $generated0.
     */
    public static Object lambda7(MapValue r,Object[] args) {
         Strand strand = (Strand) args[0];
         return $generated0.$annot_func$_649(strand, r);
    }

   

    
}
