/*
 * Creates a no-parameter function type in the ai module whose return type is the
 * JsonMapOrNullUnion type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ToolConfig_$r$ToolConfig$r$parameters {
    /**
     * JsonMapOrNullUnion.get() runs once, during static initialization.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            JsonMapOrNullUnion.get(), 32L,
            "$ToolConfig_$r$ToolConfig$r$parameters");
}
