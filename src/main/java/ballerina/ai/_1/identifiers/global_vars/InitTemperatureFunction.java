package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_$init$_temperature;
import ballerina.ai.lambdas.$36model_provider;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the temperature initializer lambda as a function value, typed by
 * $Wso2ModelProvider_$init$_temperature and built at class load.
 */
public class InitTemperatureFunction {
    public static FPValue initTemperatureFunction = new FPValue($36model_provider::$Wso2ModelProvider_$init$_temperature$lambda3$,
            $Wso2ModelProvider_$init$_temperature.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private InitTemperatureFunction() {
    }
}
