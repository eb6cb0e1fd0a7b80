/*
 * Builds a parameterless function type in the ai module when the class loads, returning the type
 * from ToolLoadingStrategy.get(). Loading this class resolves that type first; the result is held
 * in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ToolLoadingStrategy;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ToolLoadingStrategy.get(), 32, "$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy");
    }
}
