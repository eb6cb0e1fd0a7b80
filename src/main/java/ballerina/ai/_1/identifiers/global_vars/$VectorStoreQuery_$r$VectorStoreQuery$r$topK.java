package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $VectorStoreQuery_$r$VectorStoreQuery$r$topK as a function value, created once at class load.
 */
public class $VectorStoreQuery_$r$VectorStoreQuery$r$topK {
    /**
     * Created when the class first loads, not at each use, so every use of this default shares the
     * same function value.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$VectorStoreQuery_$r$VectorStoreQuery$r$topK$lambda58$,
            ballerina.ai._1.constants.function_types.$VectorStoreQuery_$r$VectorStoreQuery$r$topK.v,
            null,
            true);

    private $VectorStoreQuery_$r$VectorStoreQuery$r$topK() {
    }
}
