/*
 * Holds a zero-parameter ai-module function type returning the ArrayOrNull union, under a name
 * distinct from the $init$ variant.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $McpToolKit_McpToolKit_init_permittedTools{
    /**
     * The function type has the same shape as $McpToolKit_$init$_permittedTools, so only the name
     * string tells the two apart.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, ArrayOrNull.get(), 32L, "$McpToolKit_McpToolKit_init_permittedTools");
}
