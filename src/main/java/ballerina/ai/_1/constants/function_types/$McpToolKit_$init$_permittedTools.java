/*
 * Holds a parameterless ai-module function type whose result is the type supplied by
 * ArrayOrNull.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $McpToolKit_$init$_permittedTools{
    /**
     * Built once at class initialisation and then shared by every caller that reads this static
     * field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, ArrayOrNull.get(), 32L, "$McpToolKit_$init$_permittedTools");
}
