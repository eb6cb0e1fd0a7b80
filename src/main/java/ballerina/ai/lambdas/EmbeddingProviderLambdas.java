/*
 * Adapts embedding_provider.$lambda$_2 to the runtime's Object[] calling form, casting args[0] to
 * a Strand and args[1] to a MapValueImpl before the call.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.embedding_provider;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class EmbeddingProviderLambdas {
    private EmbeddingProviderLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl anonData= (MapValueImpl) args[1];
         return embedding_provider.$lambda$_2(strand, anonData);
    }

    

    
}
