/*
 * Builds a function type that takes no arguments and returns the Context object type from the ai
 * object types.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ToolStore_ToolStore_execute_context {
    /**
     * Context.get() is evaluated when this class is first initialized.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            Context.get(), 32L,
            "$ToolStore_ToolStore_execute_context");
}
