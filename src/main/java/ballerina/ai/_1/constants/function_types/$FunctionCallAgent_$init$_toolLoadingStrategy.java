/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from ToolLoadingStrategy.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ToolLoadingStrategy;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $FunctionCallAgent_$init$_toolLoadingStrategy {
    /**
     * ToolLoadingStrategy.get() runs once, during class initialization, and the result is stored
     * in v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ToolLoadingStrategy.get(), 32L, "$FunctionCallAgent_$init$_toolLoadingStrategy");
}
