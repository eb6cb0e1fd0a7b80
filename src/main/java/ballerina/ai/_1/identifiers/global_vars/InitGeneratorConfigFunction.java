package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_$init$_generatorConfig;
import ballerina.ai.lambdas.$36model_provider;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the generator config initializer lambda as a function value, typed by
 * $Wso2ModelProvider_$init$_generatorConfig and built at class load.
 */
public class InitGeneratorConfigFunction {
    public static FPValue initGeneratorConfigFunction = new FPValue($36model_provider::$Wso2ModelProvider_$init$_generatorConfig$lambda2$,
            $Wso2ModelProvider_$init$_generatorConfig.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private InitGeneratorConfigFunction() {
    }
}
