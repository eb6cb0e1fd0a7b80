/*
 * Adapts two vector_store functions that take only a strand to the Object[] calling form. Each
 * method reads args[0] as a Strand and ignores any later elements.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.vector_store;

import io.ballerina.runtime.internal.scheduling.Strand;

public class VectorStoreLambdas {
    private VectorStoreLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0];
         return vector_store.$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric(strand);
    }

    public static Object lambda1(Object[] args) {
         Strand strand = (Strand) args[0];
         return vector_store.$InMemoryVectorStore_$init$_similarityMetric(strand);
    }

   

    
}
