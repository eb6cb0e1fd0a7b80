/*
 * Holds one static descriptor for an AI-module function with no parameters that returns the union
 * given by StringOrNullType.get(), which is fetched when this class first loads.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Wso2ModelProvider_Wso2ModelProvider_chat_stop {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, StringOrNullType.get(), 32, "$Wso2ModelProvider_Wso2ModelProvider_chat_stop");
}
