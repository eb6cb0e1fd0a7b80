/*
 * Defines a parameterless function type returning mcp's Implementation type, and its name string
 * tells it apart from the same-shaped McpToolKit $init$ info type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.mcp._1.constants.type_ref_types.Implementation;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $McpToolKit_McpToolKit_init_info{
    /**
     * Callers identify it by the name passed last, since its parameters and return type match
     * another type exactly.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, Implementation.get(), 32L, "$McpToolKit_McpToolKit_init_info");
}
