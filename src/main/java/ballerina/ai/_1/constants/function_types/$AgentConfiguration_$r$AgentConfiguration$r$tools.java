package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type that takes no parameters and returns the array type from ToolOrToolKitArray, named
 * for the tools field.
 */
public class $AgentConfiguration_$r$AgentConfiguration$r$tools {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ToolOrToolKitArray.arrayType, 32, "$AgentConfiguration_$r$AgentConfiguration$r$tools");
    }
}
