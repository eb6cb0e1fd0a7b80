/*
 * Holds one static descriptor for a parameterless AI-module function whose return value is itself
 * a type descriptor: the return type wraps anydata in BTypedescType, so the function yields a
 * typedesc for anydata.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $Wso2ModelProvider_Wso2ModelProvider_generate_td {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA), 32, "$Wso2ModelProvider_Wso2ModelProvider_generate_td");
}
