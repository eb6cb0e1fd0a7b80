/*
 * Adapts model_provider.$lambda$_5 to the Object[] calling form. args[1] is passed on without a
 * cast, so a value of any type reaches the target.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.model_provider;

import io.ballerina.runtime.internal.scheduling.Strand;

public class ModelProviderLambdas {
    private ModelProviderLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; Object sourceStruct= args[1];
         return model_provider.$lambda$_5(strand, sourceStruct);
    }

    

    
}
