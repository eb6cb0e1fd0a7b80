package ballerina.ai.lambdas;

import ballerina.ai._1.model_provider;

import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Adapter for a model_provider lambda.
 */
public class ModelProviderLambdas {
    private ModelProviderLambdas() {}

   

    /**
     * args[1] is forwarded uncast, so any value type is accepted.
     */
    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; Object sourceStruct= args[1];
         return model_provider.$lambda$_5(strand, sourceStruct);
    }

    

    

    /**
     * Default temperature of the Wso2ModelProvider initializer; args[0] is the Strand and the
     * other slots are the parameters before it, forwarded as they are to the $36model_provider
     * adapter.
     */
    public static Object initTemperatureLambda(Object[] args) {
         return $36model_provider.$Wso2ModelProvider_$init$_temperature$lambda3$(args);
    }

    /**
     * Default generatorConfig of the Wso2ModelProvider initializer; args[0] is the Strand and the
     * other slots are the parameters before it, forwarded as they are to the $36model_provider
     * adapter.
     */
    public static Object initGeneratorConfigLambda(Object[] args) {
         return $36model_provider.$Wso2ModelProvider_$init$_generatorConfig$lambda2$(args);
    }

    /**
     * Default stop sequence of ModelProvider chat; args[0] is the Strand and the other slots are
     * the parameters before it, forwarded as they are to the $45model_provider adapter.
     */
    public static Object chatStopLambda(Object[] args) {
         return $45model_provider.$ModelProvider_ModelProvider_chat_stop$lambda1$(args);
    }

    /**
     * Default target typedesc of ModelProvider generate; args[0] is the Strand and the other slots
     * are the parameters before it, forwarded as they are to the $45model_provider adapter.
     */
    public static Object generateTdLambda(Object[] args) {
         return $45model_provider.$ModelProvider_ModelProvider_generate_td$lambda0$(args);
    }
}
