/*
 * Defines a function type in the ai module that takes no parameters and returns the Implementation
 * type from the mcp module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.mcp._1.constants.type_ref_types.Implementation;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $McpToolKit_$init$_info{
    /**
     * The return type comes from another module, so that module's type must be available when this
     * field is initialised.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, Implementation.get(), 32L, "$McpToolKit_$init$_info");
}
