/*
 * Holds one static descriptor for an AI-module function that takes no parameters and no rest
 * parameter and whose return type is the runtime's predefined decimal type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Wso2ModelProvider_$init$_temperature {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32, "$Wso2ModelProvider_$init$_temperature");
}
