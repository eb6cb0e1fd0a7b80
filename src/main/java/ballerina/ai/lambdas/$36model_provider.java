/*
 * Static adapters that unpack an Object[] of boxed values and call model_provider functions for
 * Wso2ModelProvider, returning the result unchanged. Slot 0 is always the Strand. The
 * generatorConfig adapters read two BStrings and a decimal, and the temperature adapters read the
 * same two BStrings without the decimal, so an array built for the first pair also fits the
 * second.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.model_provider;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class $36model_provider {

    private $36model_provider() {
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig$lambda0$(Object[] args) {
        // Slot 3 goes through TypeChecker.anyToDecimal rather than a cast, so the delegate
        // receives a decimal converted from the boxed value.
        return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]), TypeChecker.anyToDecimal(args[3]));
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_init_temperature$lambda1$(Object[] args) {
        return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_temperature(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]));
    }

    public static Object $Wso2ModelProvider_$init$_generatorConfig$lambda2$(Object[] args) {
        return model_provider.$Wso2ModelProvider_$init$_generatorConfig(((Strand) args[0]), ((BString) args[1]),
                ((BString) args[2]), TypeChecker.anyToDecimal(args[3]));
    }

    public static Object $Wso2ModelProvider_$init$_temperature$lambda3$(Object[] args) {
        return model_provider.$Wso2ModelProvider_$init$_temperature(((Strand) args[0]), ((BString) args[1]),
                ((BString) args[2]));
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_generate_td$lambda4$(Object[] args) {
        // Needs only the Strand and one BObject in slot 1.
        return model_provider.$Wso2ModelProvider_Wso2ModelProvider_generate_td(((Strand) args[0]),
                ((BObject) args[1]));
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_chat_stop$lambda5$(Object[] args) {
        // Slot 1 is passed uncast; slot 2 must be an ArrayValue or null, or the cast throws.
        return model_provider.$Wso2ModelProvider_Wso2ModelProvider_chat_stop(((Strand) args[0]), args[1],
                ((ArrayValue) args[2]));
    }
}
