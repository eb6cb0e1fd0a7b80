/*
 * Holds one static descriptor for an AI-module function with no parameters or rest parameter that
 * returns decimal, built with the same arguments as the $init$ temperature descriptor apart from
 * the name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Wso2ModelProvider_Wso2ModelProvider_init_temperature {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32, "$Wso2ModelProvider_Wso2ModelProvider_init_temperature");
}
